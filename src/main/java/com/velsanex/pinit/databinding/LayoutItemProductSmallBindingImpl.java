/*
 * Binds a product to the small product item, giving the image and the filter circle's selected
 * state a dirty bit each, so a change of one product field updates only its view. setProduct and
 * observed field changes set bits under the lock and request a rebind. executeBindings takes and
 * clears the bits, then reads and writes only what they cover.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class LayoutItemProductSmallBindingImpl extends LayoutItemProductSmallBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view has an id without an expression, so every slot is found through tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public LayoutItemProductSmallBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the product image at 1 and the filter circle at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemProductSmallBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.velsanex.pinit.widget.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.imgFilter.setTag(null);
        this.imgProduct.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is this layout's invalidate-all bit, and both masks in executeBindings
                // include it.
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
        // Observed as local field 0, which onFieldChange routes to onChangeProduct.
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
        // Field id 0 marks the whole product; 65 marks the image and 68 the selection, and any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 68) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsanex.pinit.model.data.entity.ProductBean product = mProduct;
        java.lang.String productFrontPath = null;
        boolean productSelected = false;
        java.lang.String prefix = null;

        // 0xb is the product, the image bit and invalidate all; 0xd is the product, the selection
        // bit and invalidate all. For example, a change of field 68 sets 0x4, so only the 0xd
        // branch runs and the image is not reloaded.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xbL) != 0 && product != null) {
                    // read product.prefix
                    prefix = product.getPrefix();
                    // read product.productFrontPath
                    productFrontPath = product.getProductFrontPath();
                }
                // With a null product, productSelected stays false and the circle is set
                // unselected.
                if ((dirtyFlags & 0xdL) != 0 && product != null) {
                    // read product.productSelected
                    productSelected = product.isProductSelected();
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            com.velsanex.pinit.presenter.DatabindingAdapter.setSeleted(this.imgFilter, productSelected);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Even with a null product, the loader is still called with a null path and prefix and
            // the placeholder drawable.
            com.velsanex.pinit.presenter.DatabindingAdapter.loadImageCrop(this.imgProduct, productFrontPath, getDrawableFromResource(this.imgProduct, R.drawable.placeholder), prefix);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: product
        0x2L: product field that drives the image
        0x4L: product field that drives the selection
        0x8L: invalidate all
    flag mapping end*/
}
