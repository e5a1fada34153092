/*
 * Declares the binding type for the layout_canera_fragment_trial_turn layout. It holds final
 * references to the close icon, the close row and the two angle labels, plus one bindable
 * CameraFragmentFunctionControl. Every inflate overload ends in DataBindingUtil.inflate with that
 * layout id, and every bind overload ends in ViewDataBinding.bind. Either way the caller gets back
 * a concrete subclass instance typed as this class, then hands it a control through
 * setFunctionControl, whose behaviour the subclass decides.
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

public abstract class LayoutCaneraFragmentTrialTurnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llCloseTrialTurn;

  @NonNull
  public final TextView tvAngle180;

  @NonNull
  public final TextView tvAngle90;

  /**
   * Current control object; it stays null until setFunctionControl stores one, and
   * getFunctionControl returns whatever it holds at that moment.
   */
  @Bindable
  protected CameraFragmentFunctionControl mFunctionControl;

  /**
   * Takes view references the subclass has already found and passes _localFieldCount up to
   * ViewDataBinding; that count is the number of observable slots the subclass watches.
   */
  protected LayoutCaneraFragmentTrialTurnBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ImageView imgClose, LinearLayout llCloseTrialTurn,
      TextView tvAngle180, TextView tvAngle90) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.llCloseTrialTurn = llCloseTrialTurn;
    this.tvAngle180 = tvAngle180;
    this.tvAngle90 = tvAngle90;
  }

  public abstract void setFunctionControl(@Nullable CameraFragmentFunctionControl functionControl);

  @Nullable
  public CameraFragmentFunctionControl getFunctionControl() {
    return mFunctionControl;
  }

  @NonNull
  public static LayoutCaneraFragmentTrialTurnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, so any binding adapters registered on it apply to this
    // layout too.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCaneraFragmentTrialTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent with attachToRoot false, so the returned root has no parent and no
    // container layout params, and the caller must add it to a view tree.
    return (LayoutCaneraFragmentTrialTurnBinding)DataBindingUtil.<LayoutCaneraFragmentTrialTurnBinding>inflate(inflater, R.layout.layout_canera_fragment_trial_turn, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutCaneraFragmentTrialTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component delegation as the single-argument overload, but here the caller
    // chooses the parent and whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCaneraFragmentTrialTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutCaneraFragmentTrialTurnBinding)DataBindingUtil.<LayoutCaneraFragmentTrialTurnBinding>inflate(inflater, R.layout.layout_canera_fragment_trial_turn, root, attachToRoot, bindingComponent);
  }

  public static LayoutCaneraFragmentTrialTurnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCaneraFragmentTrialTurnBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // relies on the view really coming from layout_canera_fragment_trial_turn.
    return (LayoutCaneraFragmentTrialTurnBinding)bind(bindingComponent, view, R.layout.layout_canera_fragment_trial_turn);
  }
}
