/*
 * Binds a product-editing layout to a ProductBean and a category string. Setters and
 * property-change callbacks set bits in a shared dirty mask, and executeBindings later takes a
 * snapshot of that mask and writes only the affected values into the views. setProduct registers
 * the bean as observed local field 0, so its property changes come back through onFieldChange and
 * onChangeProduct. Bit 0x1 marks a new product, 0x2 a new category, 0x4, 0x8 and 0x10 single
 * product properties, and 0x20 a full refresh. Every write to the mask is synchronized on the
 * binding.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class FragmentEditProductBindingImpl extends FragmentEditProductBinding {

    /**
     * There are no included layouts, so mapBindings receives null for the includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the 22-entry bindings array. Slots 6 to 21 hold views found
        // only by id; slots 0 to 5 hold the root and the tagged views that carry bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 6);
        sViewsWithIds.put(R.id.ll_back, 7);
        sViewsWithIds.put(R.id.img_back, 8);
        sViewsWithIds.put(R.id.rl_release, 9);
        sViewsWithIds.put(R.id.view_top, 10);
        sViewsWithIds.put(R.id.rl_pic, 11);
        sViewsWithIds.put(R.id.cardView, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.tv_belong_category, 14);
        sViewsWithIds.put(R.id.rl_choose_category, 15);
        sViewsWithIds.put(R.id.tv_product_name, 16);
        sViewsWithIds.put(R.id.view_bottom, 17);
        sViewsWithIds.put(R.id.tv_describe, 18);
        sViewsWithIds.put(R.id.rl_pins, 19);
        sViewsWithIds.put(R.id.tv_tag, 20);
        sViewsWithIds.put(R.id.ll_pins, 21);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Starts as -1L, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows the mask to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditProductBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views under root in one pass and fills a 22-slot array, then hands that array
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentEditProductBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the product, at index 0, is observed.
        // The array slots are cast in the order the base constructor expects.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.velsanex.pinit.widget.KeyboardLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.editDescribe.setTag(null);
        this.editProductName.setTag(null);
        this.imgProduct.setTag(null);
        this.keylayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCategory.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then schedules the first full
        // bind with mask 0x20.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x3d, 0x31, 0x29, 0x25 and 0x22),
                // so the next pass rewrites every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; executeBindings resets the
            // mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 59 (product) and 76 (category) are accepted. Any other id returns
        // false and stores nothing. A value of the wrong type throws ClassCastException at the
        // cast.
        if (59 == variableId) {
            setProduct((com.velsanex.pinit.model.data.entity.ProductBean) variable);
        }
        else if (76 == variableId) {
            setCategory((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.velsanex.pinit.model.data.entity.ProductBean Product) {
        // Registering the new bean first means its property changes reach onFieldChange as local
        // field 0.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // 0x1 appears in every product mask, so a new bean re-reads all four product values.
            // notifyPropertyChanged(59) then informs observers of this binding, and requestRebind
            // schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setCategory(@Nullable java.lang.String Category) {
        this.mCategory = Category;
        synchronized(this) {
            // 0x2 appears only in mask 0x22, so a new category rewrites tvCategory alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.velsanex.pinit.model.data.entity.ProductBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.velsanex.pinit.model.data.entity.ProductBean Product, int fieldId) {
        // fieldId 0 means the whole bean changed and maps to 0x1. Ids 7, 65 and 19 map to 0x4, 0x8
        // and 0x10, which executeBindings pairs with productName, with the prefix and front-path
        // image, and with productDescription. Returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 65) {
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
            // The snapshot and the reset happen under the same lock, so a change that arrives
            // during this pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsanex.pinit.model.data.entity.ProductBean product = mProduct;
        java.lang.String category = mCategory;
        // All four values start as null. With a null product, both name views and the description
        // are cleared, and a null path is passed to the image loader.
        java.lang.String productProductDescription = null;
        java.lang.String productPrefix = null;
        java.lang.String productProductName = null;
        java.lang.String productProductFrontPath = null;

        // 0x3d covers every bit except the category bit 0x2, so a change to the category alone
        // skips reading the bean.
        if ((dirtyFlags & 0x3dL) != 0) {

                if (product != null) {
                    // Example: after only fieldId 19 fires, dirtyFlags is 0x10. 0x10 & 0x31 is
                    // nonzero, but 0x10 & 0x29 and 0x10 & 0x25 are zero, so only the description
                    // is read and only editDescribe is updated.
                    if ((dirtyFlags & 0x31L) != 0) {
                        // read product.productDescription
                        productProductDescription = product.getProductDescription();
                    }
                    // The prefix and the front path share mask 0x29 because both feed the single
                    // image load below.
                    if ((dirtyFlags & 0x29L) != 0) {
                        // read product.prefix
                        productPrefix = product.getPrefix();
                    }
                    if ((dirtyFlags & 0x25L) != 0) {
                        // read product.productName
                        productProductName = product.getProductName();
                    }
                    if ((dirtyFlags & 0x29L) != 0) {
                        // read product.productFrontPath
                        productProductFrontPath = product.getProductFrontPath();
                    }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editDescribe, productProductDescription);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, category);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editProductName, productProductName);
            // The same name appears both in the edit field and in the TextView at slot 1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productProductName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Passes the front path, the placeholder drawable and the prefix to
            // DatabindingAdapter.loadImageAdaptive for imgProduct.
            com.velsanex.pinit.presenter.DatabindingAdapter.loadImageAdaptive(this.imgProduct, productProductFrontPath, getDrawableFromResource(this.imgProduct, R.drawable.placeholder), productPrefix);
        }
    }
}
