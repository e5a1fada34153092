/*
 * Declares the views and the product variable of the large product item layout, together with the
 * static ways to obtain a binding for it. A subclass passes every view in through the constructor
 * and implements setProduct. The inflate overloads that take no component fall back to
 * DataBindingUtil's default component, and bind attaches to a view already inflated from
 * layout_item_product_big.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutItemProductBigBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor; these are the views the
     * layout exposes to code, whether or not an expression binds them.
     */
    @NonNull
    public final View backgourd;

    @NonNull
    public final android.support.v7.widget.CardView cardView;

    @NonNull
    public final android.support.constraint.Guideline guidelineH1;

    @NonNull
    public final android.support.constraint.Guideline guidelineV1;

    @NonNull
    public final android.support.constraint.Guideline guidelineV2;

    @NonNull
    public final android.widget.ImageView imgLabel;

    @NonNull
    public final android.widget.ImageView imgProduct;

    @NonNull
    public final android.widget.TextView tvCategory;

    @NonNull
    public final android.widget.TextView tvDescribe;

    @NonNull
    public final android.widget.TextView tvTitle;


    /**
     * Holds the last product passed to setProduct; the subclass assigns it, and getProduct only
     * reads it.
     */
    @Bindable
    protected com.velsanex.pinit.model.data.entity.ProductBean mProduct;

    /**
     * _localFieldCount is the number of observable objects the subclass watches, and it goes
     * straight to ViewDataBinding.
     */
    protected LayoutItemProductBigBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View backgourd
        , android.support.v7.widget.CardView cardView
        , android.support.constraint.Guideline guidelineH1
        , android.support.constraint.Guideline guidelineV1
        , android.support.constraint.Guideline guidelineV2
        , android.widget.ImageView imgLabel
        , android.widget.ImageView imgProduct
        , android.widget.TextView tvCategory
        , android.widget.TextView tvDescribe
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgourd = backgourd;
        this.cardView = cardView;
        this.guidelineH1 = guidelineH1;
        this.guidelineV1 = guidelineV1;
        this.guidelineV2 = guidelineV2;
        this.imgLabel = imgLabel;
        this.imgProduct = imgProduct;
        this.tvCategory = tvCategory;
        this.tvDescribe = tvDescribe;
        this.tvTitle = tvTitle;
    }
    /**
     * The implementation in LayoutItemProductBigBindingImpl stores the product, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setProduct(@Nullable com.velsanex.pinit.model.data.entity.ProductBean Product);
    @Nullable
    public com.velsanex.pinit.model.data.entity.ProductBean getProduct() {
        return mProduct;
    }
    @NonNull
    public static LayoutItemProductBigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes root and attachToRoot through, so root only supplies layout parameters unless
     * attachToRoot is true.
     */
    @NonNull
    public static LayoutItemProductBigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutItemProductBigBinding)android.databinding.DataBindingUtil.<LayoutItemProductBigBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_product_big, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutItemProductBigBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static LayoutItemProductBigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutItemProductBigBinding)android.databinding.DataBindingUtil.<LayoutItemProductBigBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_product_big, null, false, bindingComponent);
    }
    public static LayoutItemProductBigBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells ViewDataBinding.bind which binding to create for view, and the result is
     * cast to this type.
     */
    public static LayoutItemProductBigBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutItemProductBigBinding)bind(bindingComponent, view, com.velsanex.pinit.R.layout.layout_item_product_big);
    }

}
