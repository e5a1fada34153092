/*
 * Binds a CategoryBean to the category item layout by mapping its views into a 14-slot array,
 * tracking changes as bits in a long, and pushing bean values to the views in executeBindings.
 * setCategory and property-change callbacks from the observed bean set bits, and each call
 * schedules a rebind instead of updating views directly. invalidateAll sets bit 9, which every
 * mask in executeBindings includes, so it forces a full redraw. executeBindings takes the bits out
 * under the lock, calls only the getters whose bits are set, then sets the selection state, loads
 * five cropped thumbnails and fills two text views.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutItemCategoryBindingImpl extends LayoutItemCategoryBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are referenced only by id (the four guidelines and img_right)
        // to slots 9 to 13; slots 0 to 8 hold the root and the eight views written in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velsanex.pinit.R.id.guideline_h1, 9);
        sViewsWithIds.put(com.velsanex.pinit.R.id.guideline_v1, 10);
        sViewsWithIds.put(com.velsanex.pinit.R.id.img_right, 11);
        sViewsWithIds.put(com.velsanex.pinit.R.id.guideline_h2, 12);
        sViewsWithIds.put(com.velsanex.pinit.R.id.guideline_v2, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public LayoutItemCategoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the view array, slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutItemCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 means only the category bean is observed, in slot 0. Arguments follow
        // the superclass parameter order, not slot order: guidelineH2 comes from slot 12 while
        // guidelineV1 comes from slot 10.
        super(bindingComponent, root, 1
            , (android.support.constraint.Guideline) bindings[9]
            , (android.support.constraint.Guideline) bindings[12]
            , (android.support.constraint.Guideline) bindings[10]
            , (android.support.constraint.Guideline) bindings[13]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is reset to null after it has been placed in the array; setRootTag
        // then stores this binding on the root view.
        this.imgFilter.setTag(null);
        this.imgIcon0.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvName.setTag(null);
        this.tvSumNumber.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 9 set, so every view gets its initial value even
        // before any category is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags hold this object's lock, so bits set by setters or
        // callbacks are not lost while executeBindings takes them out.
        synchronized(this) {
                // Assigns instead of ORing, because bit 9 alone already selects every update.
                mDirtyFlags = 0x200L;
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
        // 76 is the id this class treats as the category variable; any other id returns false and
        // nothing is stored.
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
        // Moves observation slot 0 to the new bean, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Category);
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0 is in every mask, so a new bean rereads all properties and refreshes all
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that category changed; requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; returning true reports that a bit was set and a rebind
        // is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((com.velsanex.pinit.model.data.entity.CategoryBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategory(com.velsanex.pinit.model.data.entity.CategoryBean Category, int fieldId) {
        // Maps bean property ids to dirty bits as in the flag map: 0 (the whole bean) to 0x1, 47
        // to 0x2, 26 to 0x4, 44 to 0x8, 69 to 0x10, 37 to 0x20, 5 to 0x40, 74 to 0x80, 72 to
        // 0x100; any other id returns false. For example, id 69 sets 0x10, which matches only
        // masks 0x211 and 0x2f9, so only secondThumb and prefix are reread and only mboundView4 is
        // reloaded.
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
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step, so bits set during this pass survive for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when category is null: the views then get null text, null
        // image URLs and an unselected state.
        java.lang.String categoryProductCountWithSuffix = null;
        boolean categoryIsCategorySelected = false;
        java.lang.String categoryThirdThumb = null;
        java.lang.String categoryCategoryName = null;
        java.lang.String categorySecondThumb = null;
        java.lang.String categoryPrefix = null;
        java.lang.String categoryFirstThumb = null;
        java.lang.String categoryForthThumb = null;
        java.lang.String categoryFifthThumb = null;

        com.velsanex.pinit.model.data.entity.CategoryBean category = mCategory;

        // 0x3ff covers bits 0 to 9, so any set bit enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each getter runs only when the bean, its own property bit or bit 9 is set; 0x205 is
            // bits 0, 2 and 9.
            if ((dirtyFlags & 0x205L) != 0) {

                if (category != null) {
                    // read category.productCountWithSuffix
                    categoryProductCountWithSuffix = category.getProductCountWithSuffix();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                if (category != null) {
                    // read category.thirdThumb
                    categoryThirdThumb = category.getThirdThumb();
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {

                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                if (category != null) {
                    // read category.secondThumb
                    categorySecondThumb = category.getSecondThumb();
                }
            }
            // 0x2f9 is the union of the five thumbnail masks (0x209, 0x211, 0x221, 0x241, 0x281),
            // because every loadImageCrop call also takes prefix.
            if ((dirtyFlags & 0x2f9L) != 0) {

                if (category != null) {
                    // read category.prefix
                    categoryPrefix = category.getPrefix();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                if (category != null) {
                    // read category.forthThumb
                    categoryForthThumb = category.getForthThumb();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                if (category != null) {
                    // read category.categorySelected
                    categoryIsCategorySelected = category.isCategorySelected();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                if (category != null) {
                    // read category.firstThumb
                    categoryFirstThumb = category.getFirstThumb();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                if (category != null) {
                    // read category.fifthThumb
                    categoryFifthThumb = category.getFifthThumb();
                }
            }
        }
        // The apply phase reuses the mask of the read that feeds each view, so a view is written
        // only when its inputs were reread.
        if ((dirtyFlags & 0x301L) != 0) {

            com.velsanex.pinit.presenter.DatabindingAdapter.setSeleted(this.imgFilter, categoryIsCategorySelected);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // Each thumbnail view gets its URL, the placeholder_white drawable and the shared
            // prefix.
            com.velsanex.pinit.presenter.DatabindingAdapter.loadImageCrop(this.imgIcon0, categoryFirstThumb, getDrawableFromResource(this.imgIcon0, com.velsanex.pinit.R.drawable.placeholder_white), categoryPrefix);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            com.velsanex.pinit.presenter.DatabindingAdapter.loadImageCrop(this.mboundView4, categorySecondThumb, getDrawableFromResource(this.mboundView4, com.velsanex.pinit.R.drawable.placeholder_white), categoryPrefix);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            com.velsanex.pinit.presenter.DatabindingAdapter.loadImageCrop(this.mboundView5, categoryThirdThumb, getDrawableFromResource(this.mboundView5, com.velsanex.pinit.R.drawable.placeholder_white), categoryPrefix);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            com.velsanex.pinit.presenter.DatabindingAdapter.loadImageCrop(this.mboundView6, categoryForthThumb, getDrawableFromResource(this.mboundView6, com.velsanex.pinit.R.drawable.placeholder_white), categoryPrefix);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            com.velsanex.pinit.presenter.DatabindingAdapter.loadImageCrop(this.mboundView7, categoryFifthThumb, getDrawableFromResource(this.mboundView7, com.velsanex.pinit.R.drawable.placeholder_white), categoryPrefix);
        }
        // 0x203 is bits 0, 1 and 9, which covers the bean, categoryName and a full invalidate.
        if ((dirtyFlags & 0x203L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, categoryCategoryName);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSumNumber, categoryProductCountWithSuffix);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): category.categoryName
        flag 2 (0x4L): category.productCountWithSuffix
        flag 3 (0x8L): category.firstThumb
        flag 4 (0x10L): category.secondThumb
        flag 5 (0x20L): category.thirdThumb
        flag 6 (0x40L): category.forthThumb
        flag 7 (0x80L): category.fifthThumb
        flag 8 (0x100L): category.categorySelected
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
