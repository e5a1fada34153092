/*
 * Declares the binding for the layout_item_category_list layout, which holds one observable
 * CategoryBean and exposes no view fields. Every inflate overload ends in DataBindingUtil.inflate
 * with this layout id; forms without a component use the default component, and forms without a
 * parent use a null parent with attachToRoot false. setCategory is left to the subclass, and
 * getCategory returns the stored mCategory.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class LayoutItemCategoryListBinding extends android.databinding.ViewDataBinding  {

    // variables
    @Bindable
    protected com.velsanex.pinit.model.data.entity.CategoryBean mCategory;

    /**
     * Takes no view arguments because this layout exposes no view fields; only the observed-object
     * count is passed on.
     */
    protected LayoutItemCategoryListBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setCategory(@Nullable com.velsanex.pinit.model.data.entity.CategoryBean Category);
    @Nullable
    public com.velsanex.pinit.model.data.entity.CategoryBean getCategory() {
        return mCategory;
    }

    @NonNull
    public static LayoutItemCategoryListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemCategoryListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters.
        return android.databinding.DataBindingUtil.<LayoutItemCategoryListBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_category_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutItemCategoryListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemCategoryListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutItemCategoryListBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_category_list, null, false, bindingComponent);
    }
    public static LayoutItemCategoryListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutItemCategoryListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view of layout_item_category_list and casts the result to this type.
        return (LayoutItemCategoryListBinding)bind(bindingComponent, view, com.velsanex.pinit.R.layout.layout_item_category_list);
    }
}
