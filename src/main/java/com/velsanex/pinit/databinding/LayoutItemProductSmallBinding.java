/*
 * Declares the two views and the product variable of the small product item layout, along with the
 * ways to inflate it or bind to it. The filter circle and the product image come from the subclass
 * constructor, and setProduct is left to the subclass. The overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutItemProductSmallBinding extends ViewDataBinding {

    @NonNull
    public final com.velsanex.pinit.widget.CircleImageView imgFilter;

    @NonNull
    public final android.widget.ImageView imgProduct;


    /**
     * Last product given to setProduct; getProduct returns it as is.
     */
    @Bindable
    protected com.velsanex.pinit.model.data.entity.ProductBean mProduct;

    /**
     * The subclass has already located the views, so this constructor only stores them.
     */
    protected LayoutItemProductSmallBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.velsanex.pinit.widget.CircleImageView imgFilter
        , android.widget.ImageView imgProduct
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFilter = imgFilter;
        this.imgProduct = imgProduct;
    }
    public abstract void setProduct(@Nullable com.velsanex.pinit.model.data.entity.ProductBean Product);
    @Nullable
    public com.velsanex.pinit.model.data.entity.ProductBean getProduct() {
        return mProduct;
    }
    /**
     * With attachToRoot false, root is used only for layout parameters.
     */
    @NonNull
    public static LayoutItemProductSmallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemProductSmallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutItemProductSmallBinding)android.databinding.DataBindingUtil.<LayoutItemProductSmallBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_product_small, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutItemProductSmallBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached and with no parent, so the caller adds the returned root view.
     */
    @NonNull
    public static LayoutItemProductSmallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutItemProductSmallBinding)android.databinding.DataBindingUtil.<LayoutItemProductSmallBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_product_small, null, false, bindingComponent);
    }
    public static LayoutItemProductSmallBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells ViewDataBinding.bind which binding to create for view, and the result is
     * cast to this type.
     */
    public static LayoutItemProductSmallBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutItemProductSmallBinding)bind(bindingComponent, view, com.velsanex.pinit.R.layout.layout_item_product_small);
    }

}
