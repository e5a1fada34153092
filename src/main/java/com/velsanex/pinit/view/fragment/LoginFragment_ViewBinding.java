/*
 * Connects LoginFragment to its layout. The constructor looks up each required view in the source
 * tree, fills the fragment's six view fields and attaches a debouncing click listener to seven
 * views, each of which forwards to onViewClicked. Each clicked view is also kept in a field of its
 * own so unbind can detach its listener. unbind clears the fragment's view fields and every
 * listener, and works only once; LoginFragment reaches it from onDestroyView through the stored
 * Unbinder.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velsanex.pinit.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared; a second unbind then throws
   * IllegalStateException.
   */
  private LoginFragment target;

  /**
   * This field and the six below it hold the views that received click listeners, one each, so
   * unbind can detach every listener.
   */
  private View view2131230780;

  private View view2131230936;

  private View view2131231200;

  private View view2131231038;

  private View view2131230944;

  private View view2131230970;

  private View view2131231040;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // btn_login is both a bound field and a click target, so it is found once and then cast
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131230780 = view;
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so a
    // fast double tap on login leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.img_password_visible, "field 'imgPasswordVisible' and method 'onViewClicked'");
    target.imgPasswordVisible = Utils.castView(view, R.id.img_password_visible, "field 'imgPasswordVisible'", ImageView.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are click targets only, with no field in LoginFragment, so they are
    // looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_regist, "method 'onViewClicked'");
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq_login, "method 'onViewClicked'");
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx_login, "method 'onViewClicked'");
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remeber_password, "method 'onViewClicked'");
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    // LoginFragment's failure callbacks use these nulls to detect a destroyed view through
    // btnLogin == null.
    target.editPhoneNumber = null;
    target.editPassword = null;
    target.checkbox = null;
    target.btnLogin = null;
    target.loading = null;
    target.imgPasswordVisible = null;

    // Removing each listener drops the views' references to target held by the anonymous
    // listeners.
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
  }
}
