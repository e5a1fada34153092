/*
 * Declares the binding for the camera top bar: public handles to its image buttons, row layouts
 * and text views, plus the bindable CameraFragmentFunctionControl that drives them. Subclasses
 * supply setFunctionControl and the rebinding work. The static inflate and bind factories all end
 * in DataBindingUtil or ViewDataBinding.bind with the layout_camera_fragment_top resource. The
 * overloads without a DataBindingComponent pass DataBindingUtil's default component.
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
import android.widget.TextView;

import com.velsanex.pinit.presenter.CameraFragmentFunctionControl;

public abstract class LayoutCameraFragmentTopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgDevice;
    @NonNull
    public final ImageView imgFinish;
    @NonNull
    public final ImageView imgFlash;
    @NonNull
    public final ImageView imgHdr;
    @NonNull
    public final ImageView imgShotline;
    @NonNull
    public final LinearLayout llCameraTop;
    @NonNull
    public final LinearLayout llCloseTop;
    @NonNull
    public final LinearLayout llDevice;
    @NonNull
    public final LinearLayout llFinish;
    @NonNull
    public final LinearLayout llFlash;
    @NonNull
    public final LinearLayout llHdr;
    @NonNull
    public final LinearLayout llShotline;
    @NonNull
    public final TextView tvIsShooting;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvRight;
    /**
     * Only setFunctionControl in the subclass writes this; getFunctionControl reads it back, and
     * it may be null.
     */
    @Bindable
    protected CameraFragmentFunctionControl mFunctionControl;

    /**
     * Only stores the view handles. Which inflated view fills each parameter, and how many
     * observed fields go to the super constructor, are decided by the subclass.
     */
    protected LayoutCameraFragmentTopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgClose
        , ImageView imgDevice
        , ImageView imgFinish
        , ImageView imgFlash
        , ImageView imgHdr
        , ImageView imgShotline
        , LinearLayout llCameraTop
        , LinearLayout llCloseTop
        , LinearLayout llDevice
        , LinearLayout llFinish
        , LinearLayout llFlash
        , LinearLayout llHdr
        , LinearLayout llShotline
        , TextView tvIsShooting
        , TextView tvLeft
        , TextView tvProgress
        , TextView tvRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.imgDevice = imgDevice;
        this.imgFinish = imgFinish;
        this.imgFlash = imgFlash;
        this.imgHdr = imgHdr;
        this.imgShotline = imgShotline;
        this.llCameraTop = llCameraTop;
        this.llCloseTop = llCloseTop;
        this.llDevice = llDevice;
        this.llFinish = llFinish;
        this.llFlash = llFlash;
        this.llHdr = llHdr;
        this.llShotline = llShotline;
        this.tvIsShooting = tvIsShooting;
        this.tvLeft = tvLeft;
        this.tvProgress = tvProgress;
        this.tvRight = tvRight;
    }
    /**
     * Implementations store the control, observe it for property changes and schedule a rebind;
     * null is allowed.
     */
    public abstract void setFunctionControl(@Nullable CameraFragmentFunctionControl functionControl);
    @Nullable
    public CameraFragmentFunctionControl getFunctionControl() {
        return mFunctionControl;
    }

    @NonNull
    public static LayoutCameraFragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCameraFragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutCameraFragmentTopBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_camera_fragment_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCameraFragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCameraFragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutCameraFragmentTopBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_camera_fragment_top, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from layout_camera_fragment_top; the cast in the two-argument
     * overload expects the binding for that layout.
     */
    public static LayoutCameraFragmentTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCameraFragmentTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutCameraFragmentTopBinding)bind(bindingComponent, view, com.velsanex.pinit.R.layout.layout_camera_fragment_top);
    }

}
