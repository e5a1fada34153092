/*
 * Implements the add-product-to-category binding: it locates the layout's views once, then keeps
 * tvTip's text in step with chooseNumber. Setting chooseNumber or calling invalidateAll marks bits
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the object's lock and, when either bit is set, formats the add_to_pids_tip string resource with
 * the current number into tvTip. The lock guards only the flag word; the text work runs outside
 * it.
 */
package com.velsanex.pinit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.KeyBoardConstraintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentAddProductToCategoryBindingImpl extends FragmentAddProductToCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slots 0 and 1 are missing
        // here, so the root and tvTip are the views found by tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 2);
        sViewsWithIds.put(R.id.tv_left, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.cl_product, 5);
        sViewsWithIds.put(R.id.product_recyclerView, 6);
        sViewsWithIds.put(R.id.ll_create_category, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.category_recyclerview, 9);
    }

    public FragmentAddProductToCategoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 10-slot array (slots 0 to 9), and the
        // private constructor casts each slot into the matching base-class field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAddProductToCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable objects are tracked, which is
        // also why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (com.velsanex.pinit.widget.KeyBoardConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to find these two views, now that they are held in
        // fields.
        this.keylayout.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // Sets flag 1, so the first binding pass writes tvTip even before any chooseNumber is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag instead of OR-ing it, which drops any pending bit; bit 1 alone
                // still passes the 0x3 mask in executeBindings, so a full pass runs anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is handled; for any other id nothing changes and false is
        // returned.
        if (13 == variableId) {
            setChooseNumber((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChooseNumber(@Nullable Integer ChooseNumber) {
        this.mChooseNumber = ChooseNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable matches, so property listeners
        // see it before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer chooseNumber = mChooseNumber;
        java.lang.String javaLangStringTvTipAndroidStringAddToPidsTipChooseNumber = null;
        // Example: right after construction the flags are 0x2, and after setChooseNumber they are
        // 0x1; 0x2 & 0x3 and 0x1 & 0x3 are both nonzero, so either case rebuilds the text. A null
        // chooseNumber is still passed to String.format as the argument.
        if ((dirtyFlags & 0x3L) != 0) {
            javaLangStringTvTipAndroidStringAddToPidsTipChooseNumber = java.lang.String.format(tvTip.getResources().getString(R.string.add_to_pids_tip), chooseNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, javaLangStringTvTipAndroidStringAddToPidsTipChooseNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): chooseNumber
        flag 1 (0x2L): null
    flag mapping end*/
}
