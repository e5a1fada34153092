/*
 * Binds a product to the large product card, giving the product's image, title, category and
 * description each their own dirty bit, so a change of one product field rewrites only its view.
 * setProduct and observed field changes set bits under the lock and request a rebind.
 * executeBindings takes and clears the bits, calls only the getters the set bits need, then writes
 * the views. A null product leaves every read value null, so each text is set to null and the
 * image loader still runs with the placeholder.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class LayoutItemProductBigBindingImpl extends LayoutItemProductBigBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 10 hold views that have ids but no binding expression; slots 0 to 4 are the
        // root and the bound views, which mapBindings finds through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.guideline_h1, 6);
        sViewsWithIds.put(R.id.guideline_v1, 7);
        sViewsWithIds.put(R.id.guideline_v2, 8);
        sViewsWithIds.put(R.id.backgourd, 9);
        sViewsWithIds.put(R.id.img_label, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public LayoutItemProductBigBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the six id-only views listed above, plus the root and the four bound
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutItemProductBigBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[9]
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the views that take expressions: the image, the three texts and
        // the root.
        this.imgProduct.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategory.setTag(null);
        this.tvDescribe.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x20 bit alone is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        // Id 59 is this layout's only variable; any other id returns false.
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
        // Observed as local field 0, which matches the single local field passed to the base
        // constructor.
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
        // Field id 0 marks the whole product dirty; ids 65, 7, 51 and 19 mark only the image,
        // title, category and description bits, and any other id returns false.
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
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step keeps a change made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsanex.pinit.model.data.entity.ProductBean product = mProduct;
        java.lang.String productFrontPath = null;
        java.lang.String productName = null;
        java.lang.String prefix = null;
        java.lang.String productDescription = null;
        java.lang.String productCategory = null;

        // 0x3f is every bit. Each inner mask adds one field bit to 0x1 and 0x20: 0x23 for the
        // image, 0x25 for the title, 0x29 for the category and 0x31 for the description. For
        // example, a change of field 51 sets 0x8, and only 0x29 & 0x8 is nonzero, so only the
        // category is read and written.
        if ((dirtyFlags & 0x3fL) != 0) {
                // prefix and productFrontPath are read together because loadImageCrop takes both.
                if ((dirtyFlags & 0x23L) != 0 && product != null) {
                    // read product.prefix
                    prefix = product.getPrefix();
                    // read product.productFrontPath
                    productFrontPath = product.getProductFrontPath();
                }
                if ((dirtyFlags & 0x25L) != 0 && product != null) {
                    // read product.productName
                    productName = product.getProductName();
                }
                if ((dirtyFlags & 0x29L) != 0 && product != null) {
                    // read product.productCategory
                    productCategory = product.getProductCategory();
                }
                if ((dirtyFlags & 0x31L) != 0 && product != null) {
                    // read product.productDescription
                    productDescription = product.getProductDescription();
                }
        }

        if ((dirtyFlags & 0x23L) != 0) {
            // Runs even when product is null, passing a null path and prefix along with the
            // placeholder drawable.
            com.velsanex.pinit.presenter.DatabindingAdapter.loadImageCrop(this.imgProduct, productFrontPath, getDrawableFromResource(this.imgProduct, R.drawable.placeholder), prefix);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, productCategory);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescribe, productDescription);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, productName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: product
        0x2L: product field that drives the image
        0x4L: product field that drives the title
        0x8L: product field that drives the category
        0x10L: product field that drives the description
        0x20L: invalidate all
    flag mapping end*/
}
