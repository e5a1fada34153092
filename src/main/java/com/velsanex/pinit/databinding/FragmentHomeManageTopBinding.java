/*
 * Holds the four views of the fragment_home_manage_top layout and a bindable
 * HomeFragmentFunctionControl property. Its static inflate and bind factories all resolve to
 * DataBindingUtil or ViewDataBinding with that layout id. When the caller passes no component they
 * use DataBindingUtil.getDefaultComponent(). A subclass passes the views to the constructor and
 * implements setFunctionControl.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.HomeFragmentFunctionControl;

public abstract class FragmentHomeManageTopBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clManageTop;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCenter;
    @NonNull
    public final TextView tvChooseSwith;

    /**
     * Set only through the subclass's setFunctionControl; getFunctionControl returns it as stored,
     * possibly null.
     */
    @Bindable
    protected HomeFragmentFunctionControl mFunctionControl;

    protected FragmentHomeManageTopBinding(DataBindingComponent bindingComponent,
                                           View root, int localFieldCount,
                                           ConstraintLayout clManageTop, TextView tvCancel,
                                           TextView tvCenter, TextView tvChooseSwith) {
        // localFieldCount sizes the table of observed objects kept by ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.clManageTop = clManageTop;
        this.tvCancel = tvCancel;
        this.tvCenter = tvCenter;
        this.tvChooseSwith = tvChooseSwith;
    }

    public abstract void setFunctionControl(@Nullable HomeFragmentFunctionControl FunctionControl);

    @Nullable public HomeFragmentFunctionControl getFunctionControl() {
        return mFunctionControl;
    }

    @NonNull
    public static FragmentHomeManageTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeManageTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching; the cast assumes DataBindingUtil maps this
        // layout id to a subclass of this type.
        return (FragmentHomeManageTopBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_manage_top, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentHomeManageTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeManageTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; the returned binding is
        // still for the inflated layout.
        return (FragmentHomeManageTopBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_manage_top, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeManageTopBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_home_manage_top layout for the result to be this
        // type.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeManageTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeManageTopBinding)bind(bindingComponent, view, R.layout.fragment_home_manage_top);
    }
}
