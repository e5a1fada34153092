/*
 * Abstract binding for the fragment_edit_personal_info layout that exposes its thirteen views as
 * final fields and holds a bindable UserBean for the subclass to display. Static inflate and bind
 * methods resolve the layout through DataBindingUtil, supply the default binding component when
 * the caller gives none, and cast the result to this type. getUser returns the bean last passed to
 * setUser, or null before any call.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.model.data.entity.UserBean;

public abstract class FragmentEditPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgRightAvatar;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvNicknameTitle;

  @NonNull
  public final View view0;

  @NonNull
  public final View viewTop;

  /**
   * Set only through setUser in the subclass; reading it does not trigger any binding work.
   */
  @Bindable
  protected UserBean mUser;

  protected FragmentEditPersonalInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, EditText editNickname, ImageView imgBack,
      ImageView imgIcon, ImageView imgRightAvatar, LinearLayout llBack, LinearLayout llComplete,
      RelativeLayout rlAvatar, RelativeLayout rlNickname, RelativeLayout rlTop,
      TextView tvNicknameTitle, View view0, View viewTop) {
    // The field count given to the base binding fixes how many observable objects can be
    // registered for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.editNickname = editNickname;
    this.imgBack = imgBack;
    this.imgIcon = imgIcon;
    this.imgRightAvatar = imgRightAvatar;
    this.llBack = llBack;
    this.llComplete = llComplete;
    this.rlAvatar = rlAvatar;
    this.rlNickname = rlNickname;
    this.rlTop = rlTop;
    this.tvNicknameTitle = tvNicknameTitle;
    this.view0 = view0;
    this.viewTop = viewTop;
  }

  /**
   * Implementations register the bean for property callbacks and schedule a rebind that writes its
   * nickname into editNickname.
   */
  public abstract void setUser(@Nullable UserBean user);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Resolves the binding for the personal info layout and casts it; when attachToRoot is true,
    // the inflated root is added to root immediately.
    return (FragmentEditPersonalInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_edit_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses no parent and no attachment, so the caller places the returned root view itself.
    return (FragmentEditPersonalInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_edit_personal_info, null, false, component);
  }

  public static FragmentEditPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEditPersonalInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout, passing its resource id so the base class
    // can build the matching binding.
    return (FragmentEditPersonalInfoBinding)bind(component, view, R.layout.fragment_edit_personal_info);
  }
}
