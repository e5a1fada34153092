/*
 * Connects BindPhoneFragment to its inflated layout: the constructor looks up each required view
 * by ID, stores it in the fragment's fields and sends clicks on the back row, password toggle,
 * bind button and send-code text to onViewClicked. unbind reverses this, nulling the fragment's
 * fields and removing the listeners; it may be called only once.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velsanex.pinit.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private BindPhoneFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners even though the
   * fragment's fields are nulled first.
   */
  private View imgPasswordVisibleView;

  private View btnBindView;

  private View tvSendcodeView;

  private View llBackView;

  @UiThread
  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type raises an error naming the field, so layout and
    // fragment must stay in sync.
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_password_visible, "field 'imgPasswordVisible' and method 'onViewClicked'");
    target.imgPasswordVisible = Utils.castView(view, R.id.img_password_visible, "field 'imgPasswordVisible'", ImageView.class);
    imgPasswordVisibleView = view;
    // Each clickable view forwards to the same onViewClicked, which tells them apart by ID; the
    // debouncing listener drops clicks arriving too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", TextView.class);
    btnBindView = view;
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
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", SpinKitView.class);
    // The back row has no fragment field; it is looked up only to attach its click handler.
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
    BindPhoneFragment target = this.target;
    // A second call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhoneNumber = null;
    target.editPassword = null;
    target.imgPasswordVisible = null;
    target.btnBind = null;
    target.editVerificationCode = null;
    target.tvSendcode = null;
    target.loading = null;

    // Listeners are removed so the views no longer hold a reference to the fragment through their
    // click handlers.
    imgPasswordVisibleView.setOnClickListener(null);
    imgPasswordVisibleView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    tvSendcodeView.setOnClickListener(null);
    tvSendcodeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
