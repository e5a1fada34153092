/*
 * Connects RegistFragment's layout to its fields and its click handler. The constructor looks up
 * each view by ID, stores it on the fragment and attaches DebouncingOnClickListener instances that
 * forward to onViewClicked. The four clickable views are also kept here so unbind can detach their
 * listeners after it nulls the fragment's fields. The constructor runs once per inflated view, and
 * unbind may follow at most once.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velsanex.pinit.R;

public class RegistFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null value is also what marks the bindings as already
   * cleared.
   */
  private RegistFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View imgPasswordVisibleView;
  private View tvSendcodeView;
  private View btnRegistView;
  private View llBackView;

  @UiThread
  public RegistFragment_ViewBinding(final RegistFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, so a
    // mismatched layout fails at bind time.
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    // The description names both the field and the method, so the error for a missing view says
    // which bindings need it.
    View view = Utils.findRequiredView(source, R.id.img_password_visible, "field 'imgPasswordVisible' and method 'onViewClicked'");
    target.imgPasswordVisible = Utils.castView(view, R.id.img_password_visible, "field 'imgPasswordVisible'", ImageView.class);
    imgPasswordVisibleView = view;
    // Debouncing drops rapid repeated clicks, which also limits double submissions from the
    // register button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'editVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendcode' and method 'onViewClicked'");
    target.tvSendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tvSendcode'", TextView.class);
    tvSendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", SpinKitView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // ll_back has no field in the fragment and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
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
    RegistFragment target = this.target;
    // A second unbind throws, so each binding must be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its async callbacks have to check.
    target.editPhoneNumber = null;
    target.editPassword = null;
    target.imgPasswordVisible = null;
    target.editVerificationCode = null;
    target.tvSendcode = null;
    target.btnRegist = null;
    target.loading = null;
    target.tvAgreement = null;

    // Removing the listeners breaks the reference from each view back to the fragment.
    imgPasswordVisibleView.setOnClickListener(null);
    imgPasswordVisibleView = null;
    tvSendcodeView.setOnClickListener(null);
    tvSendcodeView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
