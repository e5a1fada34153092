/*
 * Binds a CategoryBean to a four-view list row holding a name, an image whose visibility depends
 * on selection, and a circular image given the selection state. It uses the same dirty-bit scheme
 * as the category item binding with fewer bits: setCategory sets bit 0, bean callbacks set bit 1
 * for the name or bit 2 for selection, and invalidateAll sets bit 3, which both apply masks
 * include. executeBindings takes the bits out under the lock, rereads only the needed getters,
 * then writes the text, the visibility and the selection state.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutItemCategoryListBindingImpl extends LayoutItemCategoryListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both null, mapBindings finds no included layouts and no id-only views, and it fills
        // only slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.velsanex.pinit.widget.CircleImageView mboundView3;

    public LayoutItemCategoryListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the view array: the root and three bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemCategoryListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.velsanex.pinit.widget.CircleImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is in both 0xb and 0xd, so it refreshes the name and the selection views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setter or callback
            // until the next one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the category variable id, the same id as in the category item binding; other ids
        // return false.
        if (76 == variableId) {
            setCategory((com.velsanex.pinit.model.data.entity.CategoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.velsanex.pinit.model.data.entity.CategoryBean Category) {
        // Moves observation slot 0 to the new bean, so its changes reach onFieldChange.
        updateRegistration(0, Category);
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((com.velsanex.pinit.model.data.entity.CategoryBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategory(com.velsanex.pinit.model.data.entity.CategoryBean Category, int fieldId) {
        // Property ids map to bits: 0 (the whole bean) to 0x1, 47 (name) to 0x2, and 72 (selected)
        // to 0x4; any other id returns false and leaves the bits unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 72) {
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
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsanex.pinit.model.data.entity.CategoryBean category = mCategory;
        java.lang.String categoryCategoryName = null;
        int categorySelectedViewINVISIBLEViewVISIBLE = 0;
        boolean categorySelected = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is bits 0, 1 and 3, so the name is reread for a new bean, a name change or a
            // full invalidate.
            if ((dirtyFlags & 0xbL) != 0) {

                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (category != null) {
                    // read category.categorySelected
                    categorySelected = category.isCategorySelected();
                }
                // Bits 4 and 5 record which side of the selected conditional applies, as in the
                // flag map, and are set only on the local copy.
                if((dirtyFlags & 0xdL) != 0) {
                    if(categorySelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read category.categorySelected ? View.INVISIBLE : View.VISIBLE
                categorySelectedViewINVISIBLEViewVISIBLE = ((categorySelected) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, categoryCategoryName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // For example, selected true gives View.INVISIBLE, so the image is hidden but keeps
            // its space; a null category leaves selected false and the image VISIBLE.
            this.mboundView2.setVisibility(categorySelectedViewINVISIBLEViewVISIBLE);
            com.velsanex.pinit.presenter.DatabindingAdapter.setSeleted(this.mboundView3, categorySelected);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): category.categoryName
        flag 2 (0x4L): category.categorySelected
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): category.categorySelected ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): category.categorySelected ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
