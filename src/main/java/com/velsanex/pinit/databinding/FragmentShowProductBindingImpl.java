/*
 * Binds a product to the show-product screen. The product's name, category and description fill
 * the title, category and description text views. The other views are only looked up and exposed
 * as fields. Setting a product, or receiving a change event from it, only records dirty bits in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under the
 * object lock and rewrites just the text views whose bits are set. Bit 0x10 is the full-refresh
 * bit that invalidateAll uses.
 */
package com.velsanex.pinit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class FragmentShowProductBindingImpl extends FragmentShowProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.img_label, 5);
        sViewsWithIds.put(R.id.ll_release_pc, 6);
        sViewsWithIds.put(R.id.ll_edit, 7);
        sViewsWithIds.put(R.id.rl_webview, 8);
        sViewsWithIds.put(R.id.rl_share, 9);
        sViewsWithIds.put(R.id.pop_menu, 10);
        sViewsWithIds.put(R.id.img_weixin, 11);
        sViewsWithIds.put(R.id.img_qq, 12);
        sViewsWithIds.put(R.id.img_pengyouquan, 13);
        sViewsWithIds.put(R.id.img_weibo, 14);
        sViewsWithIds.put(R.id.img_qq_zone, 15);
        sViewsWithIds.put(R.id.img_email, 16);
        sViewsWithIds.put(R.id.img_share, 17);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentShowProductBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one slot for each indexed view from 0 (the root)
        // through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentShowProductBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the number of observed field slots, matching the single slot 0 that
        // updateRegistration and onFieldChange use for the product.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.velsanex.pinit.widget.PopMenu) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find the root and the three bound text
        // views.
        this.mboundView0.setTag(null);
        this.tvCategory.setTag(null);
        this.tvDescribe.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the three text views are written even before any
        // product is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 alone is enough because every mask tested in
                // executeBindings (0x13, 0x15, 0x19) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, including the 0x10 bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 59 is accepted; any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (59 == variableId) {
            setProduct((com.velsanex.pinit.model.data.entity.ProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.velsanex.pinit.model.data.entity.ProductBean Product) {
        // Registers the new product in observed slot 0 so that its property changes arrive through
        // onFieldChange.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 marks the whole product as changed. It is in all three masks, so a new
            // product refreshes every text view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under the same id 59 that setVariable accepts.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so events from any other slot fall through
                // and return false.
                return onChangeProduct((com.velsanex.pinit.model.data.entity.ProductBean) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property id from the product into a dirty bit: 0 (all properties) sets 0x1, 7
     * sets 0x2, 51 sets 0x4 and 19 sets 0x8, and the flag mapping below ties these to name,
     * category and description. Other ids are ignored. For example, id 51 sets 0x4, and since 0x4
     * & 0x13 and 0x4 & 0x19 are both zero, only tvCategory is rewritten on the next pass.
     */
    private boolean onChangeProduct(com.velsanex.pinit.model.data.entity.ProductBean Product, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the bits and clears them under the lock. A change that arrives while the
            // views are being updated then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        java.lang.String productCategory = null;
        // The product is read once into a local. If it is null, all three strings stay null and
        // the text views are set to null text.
        com.velsanex.pinit.model.data.entity.ProductBean product = mProduct;
        java.lang.String productDescription = null;

        // 0x1f covers every defined bit, so this block runs for any dirty state.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x13L) != 0) {
                    if (product != null) {
                        // read Product.productName
                        productName = product.getProductName();
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (product != null) {
                        // read Product.productCategory
                        productCategory = product.getProductCategory();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (product != null) {
                        // read Product.productDescription
                        productDescription = product.getProductDescription();
                    }
                }
        }
        // Each view is updated under the same mask used to read its value, e.g. 0x15 = product
        // (0x1) | category (0x4) | full refresh (0x10).
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, productCategory);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescribe, productDescription);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, productName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): product.productName
        flag 2 (0x4L): product.productCategory
        flag 3 (0x8L): product.productDescription
        flag 4 (0x10L): null
    flag mapping end*/
}
