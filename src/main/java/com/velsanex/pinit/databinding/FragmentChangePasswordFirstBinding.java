/*
 * Holds the view references and four bindable values (mobile, title, button tip and display type)
 * for the fragment_change_password_first layout. It also offers static factories that either
 * inflate that layout or bind a view already inflated from it. The setters are abstract, so a
 * subclass decides how each value reaches the views, while the getters just return the protected
 * fields that subclass stores into.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsanex.pinit.R;

public abstract class FragmentChangePasswordFirstBinding extends ViewDataBinding {

  @NonNull
  public final Button btnNext;
  @NonNull
  public final EditText editPhoneNumber;
  @NonNull
  public final EditText editVerificationCode;
  @NonNull
  public final ImageView imgBack;
  @NonNull
  public final ImageView imgPhoneNumber;
  @NonNull
  public final ImageView imgVerificationCode;
  @NonNull
  public final LinearLayout llBack;
  @NonNull
  public final RelativeLayout rlTop;
  @NonNull
  public final TextView tvGetCode;
  @NonNull
  public final TextView tvPhoneNumber;
  @NonNull
  public final TextView tvVerificationCode;
  @NonNull
  public final View viewTop;
  /**
   * These fields are protected so a subclass's setters can store into them. Each may be null, and
   * mDisplayType is a boxed Integer, so an unset value reads as null rather than 0.
   */
  @Bindable
  protected String mMobile;
  @Bindable
  protected String mTitle;
  @Bindable
  protected String mBtnTip;
  @Bindable
  protected Integer mDisplayType;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass uses. The
   * view arguments are stored in final fields marked non-null, so they must come from the matching
   * layout.
   */
  protected FragmentChangePasswordFirstBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, EditText editPhoneNumber,
      EditText editVerificationCode, ImageView imgBack, ImageView imgPhoneNumber,
      ImageView imgVerificationCode, LinearLayout llBack, RelativeLayout rlTop, TextView tvGetCode,
      TextView tvPhoneNumber, TextView tvVerificationCode, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.editPhoneNumber = editPhoneNumber;
    this.editVerificationCode = editVerificationCode;
    this.imgBack = imgBack;
    this.imgPhoneNumber = imgPhoneNumber;
    this.imgVerificationCode = imgVerificationCode;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.tvGetCode = tvGetCode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvVerificationCode = tvVerificationCode;
    this.viewTop = viewTop;
  }

  @Nullable
  public String getMobile() {
    return mMobile;
  }

  public abstract void setMobile(@Nullable String mobile);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getBtnTip() {
    return mBtnTip;
  }

  public abstract void setBtnTip(@Nullable String BtnTip);

  @Nullable
  public Integer getDisplayType() {
    return mDisplayType;
  }

  public abstract void setDisplayType(@Nullable Integer displayType);

  @NonNull
  public static FragmentChangePasswordFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil
        .<FragmentChangePasswordFirstBinding>inflate(inflater, R.layout.fragment_change_password_first, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChangePasswordFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component. The caller
    // adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentChangePasswordFirstBinding>inflate(inflater, R.layout.fragment_change_password_first, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from fragment_change_password_first, using the default
   * component.
   */
  public static FragmentChangePasswordFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChangePasswordFirstBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind looks the view up by this layout id, and the result is cast to this type.
    return (FragmentChangePasswordFirstBinding)bind(bindingComponent, view, R.layout.fragment_change_password_first);
  }
}
