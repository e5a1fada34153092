/*
 * Declares the view fields and factory methods for the fragment_home layout, and leaves the setter
 * for the bound HomeFragmentFunctionControl to a subclass. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.fragment_home, and the bind overloads wrap a view that is
 * already inflated. The forms without a component argument fill in DataBindingUtil's default
 * component. The constructor stores each view reference once, so the public fields stay fixed for
 * the life of the binding.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.ClickableRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected com.velsanex.pinit.presenter.HomeFragmentFunctionControl mFunctionControl;
    /**
     * Holds the binding of an included layout rather than a plain view.
     */
    @NonNull
    public final FragmentHomeManageTopBinding clManageTop;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imgLine;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final ImageView imgSwitch;
    @NonNull
    public final RelativeLayout llAll;
    @NonNull
    public final RelativeLayout llClassify;
    @NonNull
    public final ClickableRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvClassify;
    @NonNull
    public final TextView tvManage;
    @NonNull
    public final View viewAllBottom;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewClassifyBottom;
    protected FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FragmentHomeManageTopBinding clManageTop
        , Guideline guideline
        , ImageView imgLine
        , ImageView imgSearch
        , ImageView imgSwitch
        , RelativeLayout llAll
        , RelativeLayout llClassify
        , ClickableRecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , RelativeLayout rlTop
        , TextView tvAll
        , TextView tvClassify
        , TextView tvManage
        , View viewAllBottom
        , View viewBottom
        , View viewClassifyBottom
    ) {
        // localFieldCount tells the base class how many observed objects the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.clManageTop = clManageTop;
        // Registers the included binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.clManageTop);
        this.guideline = guideline;
        this.imgLine = imgLine;
        this.imgSearch = imgSearch;
        this.imgSwitch = imgSwitch;
        this.llAll = llAll;
        this.llClassify = llClassify;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlTop = rlTop;
        this.tvAll = tvAll;
        this.tvClassify = tvClassify;
        this.tvManage = tvManage;
        this.viewAllBottom = viewAllBottom;
        this.viewBottom = viewBottom;
        this.viewClassifyBottom = viewClassifyBottom;
    }
    /**
     * Has no body here; the concrete binding implements it and also registers the object for
     * change callbacks.
     */
    public abstract void setFunctionControl(@Nullable com.velsanex.pinit.presenter.HomeFragmentFunctionControl FunctionControl);
    @Nullable
    public com.velsanex.pinit.presenter.HomeFragmentFunctionControl getFunctionControl() {
        // Returns null until a control has been set.
        return mFunctionControl;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned view itself.
        return (FragmentHomeBinding)android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added somewhere.
        return (FragmentHomeBinding)android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view hierarchy; the layout id tells the base method which layout the
        // view must come from.
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }
}
