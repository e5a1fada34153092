/*
 * Declares the binding type for the camera bottom bar layout. It holds final references to the
 * shooting button and its container, a circular progress bar, the control, light and number icons
 * with their containers and labels, and the bindable function-control object. Every inflate and
 * bind factory resolves to the same layout resource and falls back to the default binding
 * component when none is passed. setFunctionControl is abstract, so storing the control in
 * mFunctionControl, which getFunctionControl returns, is left to a subclass.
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

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.CameraFragmentFunctionControl;
import com.velsanex.pinit.widget.CircleProgressBar;

public abstract class LayoutCameraFragmentBottomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnShooting;
    @NonNull
    public final CircleProgressBar cpProgress;
    @NonNull
    public final ImageView imgControl;
    @NonNull
    public final ImageView imgLight;
    @NonNull
    public final ImageView imgNumber;
    @NonNull
    public final LinearLayout llLight;
    @NonNull
    public final LinearLayout llNumber;
    @NonNull
    public final RelativeLayout rlShooting;
    @NonNull
    public final TextView tvLight;
    @NonNull
    public final TextView tvNumber;
    /**
     * Stays null unless a subclass assigns it. The getter returns whatever was last stored, so
     * callers must be ready for null.
     */
    @Bindable
    protected CameraFragmentFunctionControl mFunctionControl;

    protected LayoutCameraFragmentBottomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView btnShooting
        , CircleProgressBar cpProgress
        , ImageView imgControl
        , ImageView imgLight
        , ImageView imgNumber
        , LinearLayout llLight
        , LinearLayout llNumber
        , RelativeLayout rlShooting
        , TextView tvLight
        , TextView tvNumber
    ) {
        // The subclass passes its count of observable slots. The view references are then stored
        // once and, being final, never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.btnShooting = btnShooting;
        this.cpProgress = cpProgress;
        this.imgControl = imgControl;
        this.imgLight = imgLight;
        this.imgNumber = imgNumber;
        this.llLight = llLight;
        this.llNumber = llNumber;
        this.rlShooting = rlShooting;
        this.tvLight = tvLight;
        this.tvNumber = tvNumber;
    }
    public abstract void setFunctionControl(@Nullable CameraFragmentFunctionControl FunctionControl);

    @Nullable
    public CameraFragmentFunctionControl getFunctionControl() {
        return mFunctionControl;
    }

    @NonNull
    public static LayoutCameraFragmentBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCameraFragmentBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot is passed through, so the caller decides whether the inflated view joins
        // root immediately.
        return (LayoutCameraFragmentBottomBinding)DataBindingUtil.<LayoutCameraFragmentBottomBinding>inflate(inflater, R.layout.layout_camera_fragment_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCameraFragmentBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCameraFragmentBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach: the caller must add the returned root view to a container.
        return (LayoutCameraFragmentBottomBinding)DataBindingUtil.<LayoutCameraFragmentBottomBinding>inflate(inflater, R.layout.layout_camera_fragment_bottom, null, false, bindingComponent);
    }
    public static LayoutCameraFragmentBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCameraFragmentBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view hierarchy to this layout id rather than inflating a new one, and
        // casts the result to this binding type.
        return (LayoutCameraFragmentBottomBinding)bind(bindingComponent, view, R.layout.layout_camera_fragment_bottom);
    }
}
