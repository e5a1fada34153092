/*
 * Declares the typed binding for the fragment_product_in_category layout. Its final fields expose
 * twenty views of that layout, including a SmartRefreshLayout and a ClickableRecyclerView, and
 * mFunctionControl holds the controller the layout reads. The abstract class only stores
 * references; a concrete subclass supplies the views it finds and implements setFunctionControl.
 * Instances come from the static inflate and bind methods, each of which ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout's id and the default
 * DataBindingComponent when none is passed.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.ProInCatFragmentFunctionControl;
import com.velsanex.pinit.widget.ClickableRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentProductInCategoryBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout clManageBottom;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ImageView imgAdd;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgProductDelete;

    @NonNull
    public final ImageView imgRelease;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ClickableRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlAddTo;

    @NonNull
    public final RelativeLayout rlProductDelete;

    @NonNull
    public final RelativeLayout rlRelease;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final TextView tvAddTo;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvProductDelete;

    @NonNull
    public final TextView tvRelease;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvShare;
    @Nullable
    @Bindable
    protected ProInCatFragmentFunctionControl mFunctionControl;

    protected FragmentProductInCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout clManageBottom
        , ConstraintLayout clTop
        , ImageView imgAdd
        , ImageView imgBack
        , ImageView imgProductDelete
        , ImageView imgRelease
        , ImageView imgSearch
        , ImageView imgShare
        , ClickableRecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , RelativeLayout rlAddTo
        , RelativeLayout rlProductDelete
        , RelativeLayout rlRelease
        , RelativeLayout rlShare
        , TextView tvAddTo
        , TextView tvLeft
        , TextView tvProductDelete
        , TextView tvRelease
        , TextView tvRight
        , TextView tvShare
    ) {
        // There are no included layouts here, so unlike the preview binding the constructor only
        // stores view references and registers no contained bindings.
        super(bindingComponent, root, localFieldCount);
        this.clManageBottom = clManageBottom;
        this.clTop = clTop;
        this.imgAdd = imgAdd;
        this.imgBack = imgBack;
        this.imgProductDelete = imgProductDelete;
        this.imgRelease = imgRelease;
        this.imgSearch = imgSearch;
        this.imgShare = imgShare;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlAddTo = rlAddTo;
        this.rlProductDelete = rlProductDelete;
        this.rlRelease = rlRelease;
        this.rlShare = rlShare;
        this.tvAddTo = tvAddTo;
        this.tvLeft = tvLeft;
        this.tvProductDelete = tvProductDelete;
        this.tvRelease = tvRelease;
        this.tvRight = tvRight;
        this.tvShare = tvShare;
    }

    /**
     * Abstract so that the concrete subclass decides how setting the controller marks dirty state
     * and schedules a rebind.
     */
    public abstract void setFunctionControl(@Nullable ProInCatFragmentFunctionControl FunctionControl);

    @Nullable
    public ProInCatFragmentFunctionControl getFunctionControl() {
        return mFunctionControl;
    }

    @NonNull
    public static FragmentProductInCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, and the four-argument overload performs
        // the inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductInCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentProductInCategoryBinding>inflate(inflater, R.layout.fragment_product_in_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProductInCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component to the overload below, which inflates without a
        // parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductInCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false return the root unattached, so the caller must add it to a
        // container.
        return android.databinding.DataBindingUtil.<FragmentProductInCategoryBinding>inflate(inflater, R.layout.fragment_product_in_category, null, false, bindingComponent);
    }
    public static FragmentProductInCategoryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductInCategoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from fragment_product_in_category; the result of the base bind is
        // cast to this abstract type.
        return (FragmentProductInCategoryBinding)bind(bindingComponent, view, R.layout.fragment_product_in_category);
    }
}
