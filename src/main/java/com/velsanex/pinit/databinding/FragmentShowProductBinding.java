/*
 * Holds typed references to the views of the fragment_show_product layout and a bindable
 * ProductBean, with static factories that inflate the layout or bind a view already inflated from
 * it. The subclass passes every view into the protected constructor, which stores each one in its
 * final field, and implements setProduct; getProduct returns mProduct. Overloads without a
 * DataBindingComponent forward to the ones that take it, using the default component.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.widget.PopMenu;

public abstract class FragmentShowProductBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgEmail;
    @NonNull
    public final ImageView imgLabel;
    @NonNull
    public final ImageView imgPengyouquan;
    @NonNull
    public final ImageView imgQq;
    @NonNull
    public final ImageView imgQqZone;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final ImageView imgWeibo;
    @NonNull
    public final ImageView imgWeixin;
    @NonNull
    public final PopMenu popMenu;
    @NonNull
    public final TextView tvDescribe;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvCategory;
    @Bindable
    protected ProductBean mProduct;

    /**
     * Parameters arrive in alphabetical order; llEdit, llReleasePc, rlShare and rlWebview are
     * declared further down but are still final and must be assigned here.
     */
    protected FragmentShowProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgClose
        , ImageView imgEmail
        , ImageView imgLabel
        , ImageView imgPengyouquan
        , ImageView imgQq
        , ImageView imgQqZone
        , ImageView imgShare
        , ImageView imgWeibo
        , ImageView imgWeixin
        , LinearLayout llEdit
        , LinearLayout llReleasePc
        , PopMenu popMenu
        , LinearLayout rlShare
        , RelativeLayout rlWebview
        , TextView tvCategory
        , TextView tvDescribe
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.imgEmail = imgEmail;
        this.imgLabel = imgLabel;
        this.imgPengyouquan = imgPengyouquan;
        this.imgQq = imgQq;
        this.imgQqZone = imgQqZone;
        this.imgShare = imgShare;
        this.imgWeibo = imgWeibo;
        this.imgWeixin = imgWeixin;
        this.llEdit = llEdit;
        this.llReleasePc = llReleasePc;
        this.popMenu = popMenu;
        this.rlShare = rlShare;
        this.rlWebview = rlWebview;
        this.tvCategory = tvCategory;
        this.tvDescribe = tvDescribe;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass implements how a new product is stored and pushed to the views.
     */
    public abstract void setProduct(@Nullable ProductBean product);

    /**
     * Returns null until a product has been set.
     */
    @Nullable
    public ProductBean getProduct() {
        return mProduct;
    }

    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final RelativeLayout rlWebview;
    @NonNull
    public final LinearLayout llReleasePc;
    /**
     * Declared as a LinearLayout, matching its constructor parameter.
     */
    @NonNull
    public final LinearLayout rlShare;

    /**
     * When attachToRoot is true, the inflated view is added to root; the cast relies on
     * DataBindingUtil building a binding of this type for fragment_show_product.
     */
    @NonNull
    public static FragmentShowProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentShowProductBinding) android.databinding.DataBindingUtil.<FragmentShowProductBinding>inflate(inflater, com.velsanex.pinit.R.layout.fragment_show_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShowProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, leaving placement of the root view to the caller.
     */
    @NonNull
    public static FragmentShowProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentShowProductBinding) android.databinding.DataBindingUtil.<FragmentShowProductBinding>inflate(inflater, com.velsanex.pinit.R.layout.fragment_show_product, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentShowProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view inflated from fragment_show_product in its binding.
     */
    public static FragmentShowProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentShowProductBinding) bind(bindingComponent, view, com.velsanex.pinit.R.layout.fragment_show_product);
    }

    public static FragmentShowProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
