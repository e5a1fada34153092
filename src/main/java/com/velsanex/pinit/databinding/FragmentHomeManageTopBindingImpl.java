/*
 * Binds a HomeFragmentFunctionControl to a small top bar. tvCenter shows the control's selected
 * tip. tvChooseSwith shows the choose_none string while everything is selected and choose_all
 * otherwise. setFunctionControl, or a property-change notice from the observed control, sets bits
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the object lock, then rewrites only the text views whose bits are set. Bit 0x1 marks a new
 * control, 0x2 the selected tip, 0x4 the select-all state and 0x8 a full invalidation.
 */
package com.velsanex.pinit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.HomeFragmentFunctionControl;

public class FragmentHomeManageTopBindingImpl extends FragmentHomeManageTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists views that have an id but no binding expression. tv_cancel is reached through slot
        // 3 of the array that mapBindings fills, and that slot is what the private constructor
        // hands on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }

    public FragmentHomeManageTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 and 2 are the text views whose tags are
        // cleared below, and 3 is tv_cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeManageTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the one updateRegistration uses for
        // the function control.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these bound views.
        this.clManageTop.setTag(null);
        this.tvCenter.setTag(null);
        this.tvChooseSwith.setTag(null);
        setRootTag(root);
        // Forces a first full bind. This replaces the all-ones starting value of mDirtyFlags with
        // 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both update masks in executeBindings (0xb and 0xd)
                // include it, so both text views are rewritten.
                mDirtyFlags = 0x8L;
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
        // Only id 1 is accepted, and a value of another type fails the cast with
        // ClassCastException. Any other id returns false, so the caller can tell the value was
        // ignored.
        if (1 == variableId) {
            setFunctionControl((HomeFragmentFunctionControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunctionControl(@Nullable HomeFragmentFunctionControl FunctionControl) {
        // Moves the slot-0 listener to the new control so its property changes reach
        // onFieldChange. A null control just leaves the slot with nothing to observe.
        updateRegistration(0, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionControl((HomeFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFunctionControl(HomeFragmentFunctionControl FunctionControl, int fieldId) {
        // Field 0 means every property changed and marks the whole control. Field 21 marks only
        // the selected tip (0x2) and field 30 only the select-all state (0x4). Any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside the lock means a change that arrives while the
            // views are being set leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragmentFunctionControl functionControl = mFunctionControl;
        java.lang.String functionControlGetSelectedTip = null;
        java.lang.String tvChooseSwithInIsSelectAllJavaLangStringResourcesGetStringTipChooseNoneJavaLangStringResourcesGetStringTipChooseAll = null;
        boolean functionControlIsSelectAll = false;

        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xbL) != 0) {

                        // With a null control the tip stays null, so tvCenter is cleared, and
                        // select-all stays false.
                        if (functionControl != null) {
                            // read functionControl.selectedTip
                            functionControlGetSelectedTip = functionControl.getSelectedTip();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (functionControl != null) {
                            // read functionControl.selectAll
                            functionControlIsSelectAll = functionControl.isSelectAll();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(functionControlIsSelectAll) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // Example: isSelectAll() returning true gives the choose_none string;
                        // false, or a null control, gives choose_all.
                        tvChooseSwithInIsSelectAllJavaLangStringResourcesGetStringTipChooseNoneJavaLangStringResourcesGetStringTipChooseAll = ((functionControlIsSelectAll) ? (tvChooseSwith.getResources().getString(R.string.choose_none)) : (tvChooseSwith.getResources().getString(R.string.choose_all)));
                }
        }
        // Example: a notice for field 21 alone leaves dirtyFlags at 0x2. Then only this block runs
        // and tvChooseSwith is not touched.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.tvCenter, functionControlGetSelectedTip);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvChooseSwith, tvChooseSwithInIsSelectAllJavaLangStringResourcesGetStringTipChooseNoneJavaLangStringResourcesGetStringTipChooseAll);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
