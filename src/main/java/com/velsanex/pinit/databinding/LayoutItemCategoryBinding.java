/*
 * Gives typed access to the views of the layout_item_category layout and holds one observable
 * CategoryBean variable. Instances come from DataBindingUtil: the inflate overloads that take no
 * component use the default binding component, and the overloads that take no parent pass a null
 * parent with attachToRoot false. bind wraps a view that has already been inflated from this
 * layout. setCategory is abstract, so the concrete subclass decides how a new category is observed
 * and redrawn, while getCategory returns whatever was last stored in mCategory.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class LayoutItemCategoryBinding extends android.databinding.ViewDataBinding  {

    // views
    @NonNull
    public final android.support.constraint.Guideline guidelineH1;
    @NonNull
    public final android.support.constraint.Guideline guidelineH2;
    @NonNull
    public final android.support.constraint.Guideline guidelineV1;
    @NonNull
    public final android.support.constraint.Guideline guidelineV2;
    @NonNull
    public final com.velsanex.pinit.widget.CircleImageView imgFilter;
    @NonNull
    public final android.widget.ImageView imgIcon0;
    @NonNull
    public final android.widget.ImageView imgRight;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSumNumber;
    // variables
    @Bindable
    protected com.velsanex.pinit.model.data.entity.CategoryBean mCategory;

    /**
     * Only stores the view references it is handed; the subclass resolves them from the inflated
     * tree, and _localFieldCount tells the base class how many observable objects this binding can
     * watch.
     */
    protected LayoutItemCategoryBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.constraint.Guideline guidelineH1, android.support.constraint.Guideline guidelineH2, android.support.constraint.Guideline guidelineV1, android.support.constraint.Guideline guidelineV2, com.velsanex.pinit.widget.CircleImageView imgFilter, android.widget.ImageView imgIcon0, android.widget.ImageView imgRight, android.widget.TextView tvName, android.widget.TextView tvSumNumber    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineH1 = guidelineH1;
        this.guidelineH2 = guidelineH2;
        this.guidelineV1 = guidelineV1;
        this.guidelineV2 = guidelineV2;
        this.imgFilter = imgFilter;
        this.imgIcon0 = imgIcon0;
        this.imgRight = imgRight;
        this.tvName = tvName;
        this.tvSumNumber = tvSumNumber;
    }
    /**
     * Accepts null; the implementation stores the value in mCategory, starts observing it and
     * schedules a redraw.
     */
    public abstract void setCategory(@Nullable com.velsanex.pinit.model.data.entity.CategoryBean Category);
    @Nullable
    public com.velsanex.pinit.model.data.entity.CategoryBean getCategory() {
        return mCategory;
    }

    @NonNull
    public static LayoutItemCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates layout_item_category and returns its binding; with attachToRoot false, root
        // only supplies layout parameters and the new view is not added to it.
        return android.databinding.DataBindingUtil.<LayoutItemCategoryBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutItemCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent and false, so the returned root view is detached and gets no layout
        // parameters from a parent.
        return android.databinding.DataBindingUtil.<LayoutItemCategoryBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_category, null, false, bindingComponent);
    }
    public static LayoutItemCategoryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutItemCategoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from layout_item_category; the layout id selects the
        // binding class, and the result is cast to this type.
        return (LayoutItemCategoryBinding)bind(bindingComponent, view, com.velsanex.pinit.R.layout.layout_item_category);
    }
}
