/*
 * Binds a ProductBean's productCreateDate into the single TextView of layout_item_product_title.
 * Setting the product, or a change notification from it, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock and writes the
 * date text.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutItemProductTitleBindingImpl extends LayoutItemProductTitleBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutItemProductTitleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the root LinearLayout at index 0 and the TextView at index 1. There
        // are no included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemProductTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag. It replaces, rather than adds to, any pending
                // bits, and executeBindings handles it like any change to the product.
                mDirtyFlags = 0x4L;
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
        // variable id of "product"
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
        // Slot 0 routes the new product's change notifications to onFieldChange with localFieldId
        // 0, replacing the previous product's listener.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.velsanex.pinit.model.data.entity.ProductBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.velsanex.pinit.model.data.entity.ProductBean Product, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // product.productCreateDate
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives while
            // the view is being written sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productProductCreateDate = null;
        com.velsanex.pinit.model.data.entity.ProductBean product = mProduct;

        // 0x7 covers all three flags, so any pending bit rereads the date. With a null product the
        // date stays null, and null is passed to the TextView.
        if ((dirtyFlags & 0x7L) != 0) {



                if (product != null) {
                    // read product.productCreateDate
                    productProductCreateDate = product.getProductCreateDate();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productProductCreateDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): product.productCreateDate
        flag 2 (0x4L): null
    flag mapping end*/
}
