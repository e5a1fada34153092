/*
 * Declares the view handles and the user variable for the fragment_personal layout, along with
 * static helpers that inflate that layout or bind an existing view to it. A subclass passes the 15
 * views to the constructor by position and implements setUser. getUser returns whatever was last
 * stored in mUser, which is null before any user is set.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.model.data.entity.UserBean;
import com.velsanex.pinit.widget.SwitchView;

public abstract class FragmentPersonalBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTop;@NonNull
    public final ImageView imgIcon; @NonNull
    public final ImageView imgScan;
    @NonNull
    public final RelativeLayout rlAboutPinit; @NonNull
    public final RelativeLayout rlAccountSettings; @NonNull
    public final RelativeLayout rlCleanCache;@NonNull
    public final RelativeLayout rlDeviceManage;
    @NonNull
    public final SwitchView switchData; @NonNull
    public final SwitchView switchPush;@NonNull
    public final TextView tvCache; @NonNull
    public final TextView tvEdit; @NonNull
    public final TextView tvLogout;@NonNull
    public final TextView tvName; @NonNull
    public final TextView tvPhone;
    @NonNull
    public final View viewTop;

    @Bindable
    protected UserBean mUser;
    /**
     * The view arguments are matched to the fields by position, so their order must match the
     * slots the subclass reads from its binding array.
     */
    protected FragmentPersonalBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTop
        , ImageView imgIcon
        , ImageView imgScan
        , RelativeLayout rlAboutPinit
        , RelativeLayout rlAccountSettings
        , RelativeLayout rlCleanCache
        , RelativeLayout rlDeviceManage
        , SwitchView switchData
        , SwitchView switchPush
        , TextView tvCache
        , TextView tvEdit
        , TextView tvLogout
        , TextView tvName
        , TextView tvPhone
        , View viewTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.imgIcon = imgIcon;
        this.imgScan = imgScan;
        this.rlAboutPinit = rlAboutPinit;
        this.rlAccountSettings = rlAccountSettings;
        this.rlCleanCache = rlCleanCache;
        this.rlDeviceManage = rlDeviceManage;
        this.switchData = switchData;
        this.switchPush = switchPush;
        this.tvCache = tvCache;
        this.tvEdit = tvEdit;
        this.tvLogout = tvLogout;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.viewTop = viewTop;
    }
    @Nullable
    public UserBean getUser() {
		return mUser;
	}

    /**
     * FragmentPersonalBindingImpl implements this: it stores the user, observes it for property
     * changes and schedules a rebind.
     */
    public abstract void setUser(@Nullable UserBean User);
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPersonalBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_personal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // container itself.
        return (FragmentPersonalBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_personal, null, false, bindingComponent);
    }
    public static FragmentPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works on a view inflated from fragment_personal. The layout id lets the base class
        // choose the matching binding.
        return (FragmentPersonalBinding)bind(bindingComponent, view, R.layout.fragment_personal);
    }
}
