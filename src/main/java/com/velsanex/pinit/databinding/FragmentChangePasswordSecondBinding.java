/*
 * Declares typed access to the views of the second change-password page, handed in once through
 * the constructor and then final. The inflate overloads all end in DataBindingUtil.inflate with
 * R.layout.fragment_change_password_second; the shorter forms only fill in the default binding
 * component. bind wraps a view that was already inflated. DataBindingUtil picks the concrete class
 * for the layout, and FragmentChangePasswordSecondBindingImpl is the subclass that passes these
 * views in.
 */
package com.velsanex.pinit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsanex.pinit.R;

/**
 * Base type for the fragment_change_password_second layout: the two new-password fields and the
 * controls around them. The layout has no variables, so every view is fixed at construction.
 */
public abstract class FragmentChangePasswordSecondBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once in the constructor and is read directly by the page's code.
   */
  @NonNull
  public final Button btnPost;
  @NonNull
  public final EditText editNewPassword;
  @NonNull
  public final EditText editPasswordAgain;
  @NonNull
  public final ImageView imgBack;
  @NonNull
  public final LinearLayout llBack;
  @NonNull
  public final RelativeLayout rlTop;
  @NonNull
  public final TextView tvNewPassword;
  @NonNull
  public final TextView tvPasswordAgain;
  @NonNull
  public final View viewTop;

  /**
   * The view parameters are positional and must match the casts of the Impl constructor.
   */
  protected FragmentChangePasswordSecondBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnPost, EditText editNewPassword, EditText editPasswordAgain,
      ImageView imgBack, LinearLayout llBack, RelativeLayout rlTop, TextView tvNewPassword,
      TextView tvPasswordAgain, View viewTop) {
    // _localFieldCount is the number of observed fields the base class tracks; the Impl passes 0
    // because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPost = btnPost;
    this.editNewPassword = editNewPassword;
    this.editPasswordAgain = editPasswordAgain;
    this.imgBack = imgBack;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.tvNewPassword = tvNewPassword;
    this.tvPasswordAgain = tvPasswordAgain;
    this.viewTop = viewTop;
  }

  @NonNull
  public static FragmentChangePasswordSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; either way its root view is
    // returned inside the binding.
    return DataBindingUtil.<FragmentChangePasswordSecondBinding>inflate(inflater, R.layout.fragment_change_password_second, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChangePasswordSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent and not attached, so the caller adds binding.getRoot() to a
    // container itself.
    return DataBindingUtil.<FragmentChangePasswordSecondBinding>inflate(inflater, R.layout.fragment_change_password_second, null, false, bindingComponent);
  }

  public static FragmentChangePasswordSecondBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChangePasswordSecondBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a fragment_change_password_second layout.
    return (FragmentChangePasswordSecondBinding)bind(bindingComponent, view, R.layout.fragment_change_password_second);
  }
}
