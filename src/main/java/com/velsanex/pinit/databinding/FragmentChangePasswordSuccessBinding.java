/*
 * Holds the views of the fragment_change_password_success layout and three bindable strings, and
 * builds itself through DataBindingUtil. The inflate and bind overloads without a component pass
 * DataBindingUtil's default one on, so every path ends in the layout resource and a view tree.
 * FragmentChangePasswordSuccessBindingImpl hands in the views from its slot array and implements
 * the setters. Each setter stores the value, marks it dirty and asks for a rebind, so the text
 * reaches the views only on the next binding pass.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsanex.pinit.R;

/**
 * Base type for the fragment_change_password_success layout, the result page of the account
 * flows. Title, message and button text are bindable; setting them is left to the concrete
 * binding.
 */
public abstract class FragmentChangePasswordSuccessBinding extends ViewDataBinding {

  /**
   * Takes its text from btnTip on every pass whose dirty flags cover it, a null btnTip included.
   */
  @NonNull
  public final Button btnOk;
  @NonNull
  public final ImageView imgBack;
  @NonNull
  public final LinearLayout llBack;
  @NonNull
  public final RelativeLayout rlTop;
  @NonNull
  public final TextView tvMessage;
  @NonNull
  public final View viewTop;

  /**
   * Each bindable field stays null until its setter is called.
   */
  @Bindable
  protected String mTitle;
  @Bindable
  protected String mMessage;
  @Bindable
  protected String mBtnTip;

  /**
   * The view parameters are positional and must match the casts of the Impl constructor.
   */
  protected FragmentChangePasswordSuccessBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, ImageView imgBack, LinearLayout llBack,
      RelativeLayout rlTop, TextView tvMessage, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.imgBack = imgBack;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.tvMessage = tvMessage;
    this.viewTop = viewTop;
  }

  /**
   * Returns the stored field, not the view's current text, so it can differ from the screen until
   * the pending rebind has run.
   */
  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * In the Impl each setter also notifies its property id, so observers of the binding hear of the
   * change before the view is updated.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getBtnTip() {
    return mBtnTip;
  }

  public abstract void setBtnTip(@Nullable String BtnTip);

  @NonNull
  public static FragmentChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding class DataBindingUtil creates; the cast holds only
    // because this layout maps to this type.
    return DataBindingUtil.<FragmentChangePasswordSuccessBinding>inflate(inflater, R.layout.fragment_change_password_success, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the root comes back detached and the caller adds
    // binding.getRoot() itself.
    return DataBindingUtil.<FragmentChangePasswordSuccessBinding>inflate(inflater, R.layout.fragment_change_password_success, null, false, bindingComponent);
  }

  public static FragmentChangePasswordSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChangePasswordSuccessBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a fragment_change_password_success layout.
    return (FragmentChangePasswordSuccessBinding)bind(bindingComponent, view, R.layout.fragment_change_password_success);
  }
}
