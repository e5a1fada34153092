/*
 * Holds typed references to every view of the fragment_remote_control layout plus a
 * RemoteCtFragmentFunctionControl variable, and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. A concrete subclass passes the views to the
 * protected constructor and implements setFunctionControl, while getFunctionControl returns the
 * mFunctionControl field. Each inflate and bind overload without a DataBindingComponent forwards
 * to its sibling with DataBindingUtil.getDefaultComponent().
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsanex.pinit.widget.CircleImageView;
import com.velsanex.pinit.widget.CircleProgressBar;
import com.velsanex.pinit.widget.WheelRecyclerView;

/**
 * Abstract, so instances come only from a subclass, reached through inflate or bind.
 */
public abstract class FragmentRemoteControlBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnShooting;
    @NonNull
    public final TextView tvNumber;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields; the view
     * parameters come in alphabetical order, and each is stored into the field of the same name.
     */
    protected FragmentRemoteControlBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView btnShooting
        , ConstraintLayout clDelay
        , ConstraintLayout clNumber
        , CircleProgressBar cpProgress
        , CircleImageView cvDelay1s
        , CircleImageView cvDelay3s
        , CircleImageView cvDelay5s
        , CircleImageView cvDelay7s
        , CircleImageView cvDelay9s
        , Guideline guideline
        , Guideline guideline1
        , ImageView imgBack
        , ImageView imgControl
        , ImageView imgDevice
        , CircleImageView imgLight0
        , CircleImageView imgLight1
        , CircleImageView imgLight2
        , CircleImageView imgLight3
        , CircleImageView imgLight4
        , CircleImageView imgLight5
        , LinearLayout llAutoShot
        , LinearLayout llBack
        , LinearLayout llDevice
        , LinearLayout llLaserCalibration
        , ConstraintLayout llLight0
        , ConstraintLayout llLight1
        , ConstraintLayout llLight2
        , ConstraintLayout llLight3
        , ConstraintLayout llLight4
        , ConstraintLayout llLight5
        , LinearLayout llProgress
        , LinearLayout llStopShoting
        , RelativeLayout rlShooting
        , RelativeLayout rlTop
        , TextView tvAngle180
        , TextView tvAngle90
        , TextView tvAngleTip
        , TextView tvDelay
        , TextView tvNumber
        , TextView tvProgress
        , WheelRecyclerView wheelView
    ) {
        // The base constructor must run before the fields are assigned, and Java requires every
        // final field to be assigned in this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShooting = btnShooting;
        this.clDelay = clDelay;
        this.clNumber = clNumber;
        this.cpProgress = cpProgress;
        this.cvDelay1s = cvDelay1s;
        this.cvDelay3s = cvDelay3s;
        this.cvDelay5s = cvDelay5s;
        this.cvDelay7s = cvDelay7s;
        this.cvDelay9s = cvDelay9s;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.imgBack = imgBack;
        this.imgControl = imgControl;
        this.imgDevice = imgDevice;
        this.imgLight0 = imgLight0;
        this.imgLight1 = imgLight1;
        this.imgLight2 = imgLight2;
        this.imgLight3 = imgLight3;
        this.imgLight4 = imgLight4;
        this.imgLight5 = imgLight5;
        this.llAutoShot = llAutoShot;
        this.llBack = llBack;
        this.llDevice = llDevice;
        this.llLaserCalibration = llLaserCalibration;
        this.llLight0 = llLight0;
        this.llLight1 = llLight1;
        this.llLight2 = llLight2;
        this.llLight3 = llLight3;
        this.llLight4 = llLight4;
        this.llLight5 = llLight5;
        this.llProgress = llProgress;
        this.llStopShoting = llStopShoting;
        this.rlShooting = rlShooting;
        this.rlTop = rlTop;
        this.tvAngle180 = tvAngle180;
        this.tvAngle90 = tvAngle90;
        this.tvAngleTip = tvAngleTip;
        this.tvDelay = tvDelay;
        this.tvNumber = tvNumber;
        this.tvProgress = tvProgress;
        this.wheelView = wheelView;
    }

    /**
     * Abstract setter: the subclass decides how the new object is stored, observed and rebound.
     */
    public abstract void setFunctionControl(@Nullable com.velsanex.pinit.presenter.RemoteCtFragmentFunctionControl functionControl);

    /**
     * Returns whatever was last stored in mFunctionControl; it is null until a control has been
     * set.
     */
    @Nullable
    public com.velsanex.pinit.presenter.RemoteCtFragmentFunctionControl getFunctionControl() {
        return mFunctionControl;
    }

    @Bindable
    protected com.velsanex.pinit.presenter.RemoteCtFragmentFunctionControl mFunctionControl;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final RelativeLayout rlShooting;
    @NonNull
    public final ConstraintLayout clDelay;
    @NonNull
    public final ConstraintLayout clNumber;
    @NonNull
    public final CircleProgressBar cpProgress;
    @NonNull
    public final CircleImageView cvDelay1s;
    @NonNull
    public final CircleImageView cvDelay3s;
    @NonNull
    public final CircleImageView cvDelay5s;
    @NonNull
    public final CircleImageView cvDelay7s;
    @NonNull
    public final CircleImageView cvDelay9s;
    /**
     * Guideline views position other views in the ConstraintLayout and draw nothing themselves.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final LinearLayout llAutoShot;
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
    public final CircleImageView imgLight5;
    @NonNull
    public final LinearLayout llLaserCalibration;
    @NonNull
    public final ConstraintLayout llLight0;
    @NonNull
    public final ConstraintLayout llLight1;
    @NonNull
    public final ConstraintLayout llLight2;
    @NonNull
    public final ImageView imgControl;
    @NonNull
    public final TextView tvAngle180;
    @NonNull
    public final WheelRecyclerView wheelView;
    @NonNull
    public final ConstraintLayout llLight3;
    @NonNull
    public final ImageView imgDevice;
    @NonNull
    public final LinearLayout llStopShoting;
    @NonNull
    public final TextView tvAngle90;
    @NonNull
    public final TextView tvAngleTip;
    @NonNull
    public final TextView tvDelay;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llDevice;
    @NonNull
    public final ConstraintLayout llLight4;
    @NonNull
    public final ConstraintLayout llLight5;
    @NonNull
    public final LinearLayout llProgress;
    @NonNull
    public final RelativeLayout rlTop;

    /**
     * Inflates through DataBindingUtil, which builds the binding for this layout; when
     * attachToRoot is true, the new view is added to root.
     */
    @NonNull
    public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRemoteControlBinding) android.databinding.DataBindingUtil.<FragmentRemoteControlBinding>inflate(inflater, com.velsanex.pinit.R.layout.fragment_remote_control, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the returned root view has to be placed by the
     * caller.
     */
    @NonNull
    public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRemoteControlBinding) android.databinding.DataBindingUtil.<FragmentRemoteControlBinding>inflate(inflater, com.velsanex.pinit.R.layout.fragment_remote_control, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was inflated from fragment_remote_control; the cast assumes the view's
     * layout matches this binding.
     */
    public static FragmentRemoteControlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRemoteControlBinding) bind(bindingComponent, view, com.velsanex.pinit.R.layout.fragment_remote_control);
    }

    /**
     * Same as above, using the default binding component.
     */
    public static FragmentRemoteControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
