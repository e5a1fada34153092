/*
 * Declares the binding type for the layout_item_product_title layout, holding one ProductBean that
 * a concrete subclass applies through setProduct. Each static inflate or bind overload funnels
 * into DataBindingUtil, filling in the default DataBindingComponent when none is passed, so
 * callers get an instance typed to this class without naming the subclass. getProduct only reads
 * back the field the subclass writes.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsanex.pinit.model.data.entity.ProductBean;

public abstract class LayoutItemProductTitleBinding extends ViewDataBinding {
  
    /**
     * Written only by the subclass's setProduct and read back by getProduct; it is null until a
     * product is set.
     */
    @Bindable
    protected ProductBean mProduct;

    protected LayoutItemProductTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setProduct(@Nullable ProductBean product);

    @Nullable
    public ProductBean getProduct() {
        return mProduct;
    }

    @NonNull
    public static LayoutItemProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LayoutItemProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutItemProductTitleBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_product_title, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static LayoutItemProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LayoutItemProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated view is never attached, and its layout params are not
        // resolved against a parent.
        return android.databinding.DataBindingUtil.<LayoutItemProductTitleBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_product_title, null, false, bindingComponent);
    }
    
    public static LayoutItemProductTitleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static LayoutItemProductTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up or creates the binding for an existing view of layout_item_product_title and
        // narrows it to this type.
        return (LayoutItemProductTitleBinding)bind(bindingComponent, view, com.velsanex.pinit.R.layout.layout_item_product_title);
    }

}
