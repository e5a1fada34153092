/*
 * Declares the binding base for the camera settings layout. It holds final references to five
 * CircleImageView light views, a LinearLayout and a WheelRecyclerView, plus the current
 * CameraFragmentFunctionControl. The static inflate and bind methods pass the layout resource to
 * DataBindingUtil, which creates the concrete subclass and returns it cast to this type. Overloads
 * without a component use DataBindingUtil's default one. Callers set the control through the
 * abstract setFunctionControl once they hold the binding.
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
import android.widget.LinearLayout;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.CameraFragmentFunctionControl;
import com.velsanex.pinit.widget.CircleImageView;
import com.velsanex.pinit.widget.WheelRecyclerView;

public abstract class LayoutCameraFragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView imgLight0;

    @NonNull
    public final CircleImageView imgLight1;

    @NonNull
    public final CircleImageView imgLight2;

    @NonNull
    public final CircleImageView imgLight3;

    @NonNull
    public final CircleImageView imgLight4;

    @NonNull
    public final LinearLayout llLight;

    @NonNull
    public final WheelRecyclerView wheelView;
    @Bindable
    protected CameraFragmentFunctionControl mFunctionControl;

    /**
     * _localFieldCount tells ViewDataBinding how many observable objects the subclass tracks; the
     * view arguments arrive already resolved and are only stored.
     */
    protected LayoutCameraFragmentSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CircleImageView imgLight0, CircleImageView imgLight1, CircleImageView imgLight2, CircleImageView imgLight3, CircleImageView imgLight4
        , LinearLayout llLight, WheelRecyclerView wheelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLight0 = imgLight0;
        this.imgLight1 = imgLight1;
        this.imgLight2 = imgLight2;
        this.imgLight3 = imgLight3;
        this.imgLight4 = imgLight4;
        this.llLight = llLight;
        this.wheelView = wheelView;
    }
    public abstract void setFunctionControl(@Nullable CameraFragmentFunctionControl functionControl);
    @Nullable
    public CameraFragmentFunctionControl getFunctionControl() {
        return mFunctionControl;
    }

    @NonNull
    public static LayoutCameraFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCameraFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the binding created for R.layout.layout_camera_fragment_setting
        // has this type; root and attachToRoot behave as they do in LayoutInflater.inflate.
        return (LayoutCameraFragmentSettingBinding)DataBindingUtil.<LayoutCameraFragmentSettingBinding>inflate(inflater, R.layout.layout_camera_fragment_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCameraFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCameraFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null root and false, so the view is inflated detached and receives no layout
        // params from a parent.
        return (LayoutCameraFragmentSettingBinding)DataBindingUtil.<LayoutCameraFragmentSettingBinding>inflate(inflater, R.layout.layout_camera_fragment_setting, null, false, bindingComponent);
    }
    public static LayoutCameraFragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCameraFragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For a view already inflated from this layout; the resource id lets the framework pick
        // the matching binding class.
        return (LayoutCameraFragmentSettingBinding)bind(bindingComponent, view, R.layout.layout_camera_fragment_setting);
    }
}
