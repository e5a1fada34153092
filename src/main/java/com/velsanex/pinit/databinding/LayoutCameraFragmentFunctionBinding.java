/*
 * Declares the view fields and factory methods for the binding of layout_camera_fragment_function,
 * and leaves the update logic to a concrete subclass. A subclass constructor passes in every
 * located view, each stored in a public final field, plus the count of observed local fields for
 * the superclass. Callers get an instance through inflate, which creates the layout, or through
 * bind, which wraps a root view that already exists. Each overload without a DataBindingComponent
 * falls back to the default component. The presentation object lives in mFunctionControl, is set
 * through the abstract setter and is read back with getFunctionControl.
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
import com.velsanex.pinit.widget.CircleImageView;

public abstract class LayoutCameraFragmentFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAuxiliaryLine;

  @NonNull
  public final ImageView imgBrightness;

  @NonNull
  public final CircleImageView imgBrightnessCircle;

  @NonNull
  public final ImageView imgColorTemperature;

  @NonNull
  public final CircleImageView imgColorTemperatureCircle;

  @NonNull
  public final ImageView imgGravitySensor;

  @NonNull
  public final ImageView imgTrialTurn;

  @NonNull
  public final LinearLayout llAuxiliaryLine;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final LinearLayout llCameraFunction;

  @NonNull
  public final LinearLayout llColorTemperature;

  @NonNull
  public final LinearLayout llGravitySensor;

  @NonNull
  public final LinearLayout llTrialTurn;

  @NonNull
  public final TextView tvAuxiliaryLine;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvColorTemperature;

  @NonNull
  public final TextView tvGravitySensor;

  @NonNull
  public final TextView tvTrialTurn;

  /**
   * Protected so a subclass setter can store the value. It stays null until a setter runs, and
   * getFunctionControl returns it as last stored.
   */
  @Bindable
  protected CameraFragmentFunctionControl mFunctionControl;

  /**
   * Each view argument is stored unchanged in its matching field. _localFieldCount goes to the
   * superclass as the number of observable fields the subclass will register.
   */
  protected LayoutCameraFragmentFunctionBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ImageView imgAuxiliaryLine, ImageView imgBrightness,
      CircleImageView imgBrightnessCircle, ImageView imgColorTemperature,
      CircleImageView imgColorTemperatureCircle, ImageView imgGravitySensor, ImageView imgTrialTurn,
      LinearLayout llAuxiliaryLine, LinearLayout llBrightness, LinearLayout llCameraFunction,
      LinearLayout llColorTemperature, LinearLayout llGravitySensor, LinearLayout llTrialTurn,
      TextView tvAuxiliaryLine, TextView tvBrightness, TextView tvColorTemperature,
      TextView tvGravitySensor, TextView tvTrialTurn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAuxiliaryLine = imgAuxiliaryLine;
    this.imgBrightness = imgBrightness;
    this.imgBrightnessCircle = imgBrightnessCircle;
    this.imgColorTemperature = imgColorTemperature;
    this.imgColorTemperatureCircle = imgColorTemperatureCircle;
    this.imgGravitySensor = imgGravitySensor;
    this.imgTrialTurn = imgTrialTurn;
    this.llAuxiliaryLine = llAuxiliaryLine;
    this.llBrightness = llBrightness;
    this.llCameraFunction = llCameraFunction;
    this.llColorTemperature = llColorTemperature;
    this.llGravitySensor = llGravitySensor;
    this.llTrialTurn = llTrialTurn;
    this.tvAuxiliaryLine = tvAuxiliaryLine;
    this.tvBrightness = tvBrightness;
    this.tvColorTemperature = tvColorTemperature;
    this.tvGravitySensor = tvGravitySensor;
    this.tvTrialTurn = tvTrialTurn;
  }

  /**
   * Nullable, so callers may pass null to clear the object.
   */
  public abstract void setFunctionControl(@Nullable CameraFragmentFunctionControl functionControl);

  @Nullable
  public CameraFragmentFunctionControl getFunctionControl() {
    return mFunctionControl;
  }

  @NonNull
  public static LayoutCameraFragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with whatever default component DataBindingUtil
    // currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCameraFragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout under root, attaching it only when attachToRoot is true. root may be
    // null.
    return (LayoutCameraFragmentFunctionBinding)DataBindingUtil.<LayoutCameraFragmentFunctionBinding>inflate(inflater, R.layout.layout_camera_fragment_function, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutCameraFragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCameraFragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the new view comes back unattached.
    return (LayoutCameraFragmentFunctionBinding)DataBindingUtil.<LayoutCameraFragmentFunctionBinding>inflate(inflater, R.layout.layout_camera_fragment_function, null, false, bindingComponent);
  }

  /**
   * Delegates to the two-argument form with the default component.
   */
  public static LayoutCameraFragmentFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCameraFragmentFunctionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects the root view of this layout. The layout id lets the superclass resolve the binding
    // class for that layout.
    return (LayoutCameraFragmentFunctionBinding)bind(bindingComponent, view, R.layout.layout_camera_fragment_function);
  }
}
