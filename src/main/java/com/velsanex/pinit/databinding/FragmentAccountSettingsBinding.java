/*
 * Abstract binding for the account settings layout. It exposes sixteen id'd views as final fields
 * and one bindable UserBean. Every inflate overload resolves through DataBindingUtil with
 * R.layout.fragment_account_settings, using the default component when none is passed; bind wraps
 * an already inflated view. The constructor only copies views into fields and registers no
 * contained bindings. Setting the user and reacting to its changes is left to the concrete
 * subclass.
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

import com.velsanex.pinit.R;
import com.velsanex.pinit.model.data.entity.UserBean;

public abstract class FragmentAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRightChangePassword;

  @NonNull
  public final ImageView imgRightEmail;

  @NonNull
  public final ImageView imgRightPhone;

  @NonNull
  public final ImageView imgRightQq;

  @NonNull
  public final ImageView imgRightWeixin;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewTop;

  /**
   * The User.
   */
  @Bindable
  protected UserBean mUser;

  /**
   * Called from the generated subclass with views taken from mapped slots. localFieldCount sizes
   * the observable-registration table.
   */
  protected FragmentAccountSettingsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView imgBack, ImageView imgRightChangePassword,
      ImageView imgRightEmail, ImageView imgRightPhone, ImageView imgRightQq, ImageView imgRightWeixin,
      LinearLayout llBack, RelativeLayout rlChangePassword, RelativeLayout rlEmail,
      RelativeLayout rlPhoneNumber, RelativeLayout rlQq, RelativeLayout rlTop,
      RelativeLayout rlWeixin, View view0, View view1, View viewTop) {
    super(bindingComponent, root, localFieldCount);
    this.imgBack = imgBack;
    this.imgRightChangePassword = imgRightChangePassword;
    this.imgRightEmail = imgRightEmail;
    this.imgRightPhone = imgRightPhone;
    this.imgRightQq = imgRightQq;
    this.imgRightWeixin = imgRightWeixin;
    this.llBack = llBack;
    this.rlChangePassword = rlChangePassword;
    this.rlEmail = rlEmail;
    this.rlPhoneNumber = rlPhoneNumber;
    this.rlQq = rlQq;
    this.rlTop = rlTop;
    this.rlWeixin = rlWeixin;
    this.view0 = view0;
    this.view1 = view1;
    this.viewTop = viewTop;
  }

  /**
   * The subclass's version registers the bean for change events and flags a rebind.
   */
  public abstract void setUser(@Nullable UserBean user);

  /**
   * Returns the last bean passed to setUser, or null if none has been set.
   */
  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  /**
   * With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentAccountSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_account_settings, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the layout root's params are not resolved against a container.
   */
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentAccountSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_account_settings, null, false, bindingComponent);
  }

  /**
   * The result is cast, so the view must come from fragment_account_settings.
   */
  public static FragmentAccountSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAccountSettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentAccountSettingsBinding)bind(bindingComponent, view, R.layout.fragment_account_settings);
  }
}
