/*
 * Declares the binding type for the camera adjustment layout. It holds final references to the
 * close icon, the close and reset containers, the seek bar and the reset label, plus the bindable
 * function-control object. Every inflate and bind factory resolves to the same layout resource and
 * uses the default binding component when none is given. A subclass must implement
 * setFunctionControl, and getFunctionControl returns only what that subclass stored in
 * mFunctionControl.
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

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.CameraFragmentFunctionControl;
import com.velsanex.pinit.widget.CustomSeekBar;

public abstract class LayoutCameraFragmentAdjustBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final LinearLayout llCloseAdjust;
    @NonNull
    public final LinearLayout llReset;
    @NonNull
    public final CustomSeekBar seekbar;
    @NonNull
    public final TextView tvReset;
    /**
     * Null until a subclass assigns it, so callers of getFunctionControl must handle null.
     */
    @Bindable
    protected CameraFragmentFunctionControl mFunctionControl;

    protected LayoutCameraFragmentAdjustBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imgClose
        , LinearLayout llCloseAdjust
        , LinearLayout llReset
        , CustomSeekBar seekbar
        , TextView tvReset
    ) {
        // localFieldCount is the number of observable slots the subclass can register for change
        // events.
        super(bindingComponent, root, localFieldCount);
        this.imgClose = imgClose;
        this.llCloseAdjust = llCloseAdjust;
        this.llReset = llReset;
        this.seekbar = seekbar;
        this.tvReset = tvReset;
    }
    public abstract void setFunctionControl(@Nullable CameraFragmentFunctionControl FunctionControl);

    @Nullable
    public CameraFragmentFunctionControl getFunctionControl() {
        return mFunctionControl;
    }

    @NonNull
    public static LayoutCameraFragmentAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCameraFragmentAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot is passed through, so the caller decides whether the inflated view is added
        // to root right away.
        return (LayoutCameraFragmentAdjustBinding)DataBindingUtil.<LayoutCameraFragmentAdjustBinding>inflate(inflater, R.layout.layout_camera_fragment_adjust, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCameraFragmentAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCameraFragmentAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (LayoutCameraFragmentAdjustBinding)DataBindingUtil.<LayoutCameraFragmentAdjustBinding>inflate(inflater, R.layout.layout_camera_fragment_adjust, null, false, bindingComponent);
    }
    public static LayoutCameraFragmentAdjustBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCameraFragmentAdjustBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view hierarchy against this layout id instead of inflating a
        // new one, and casts the result to this binding type.
        return (LayoutCameraFragmentAdjustBinding)bind(bindingComponent, view, R.layout.layout_camera_fragment_adjust);
    }
}
