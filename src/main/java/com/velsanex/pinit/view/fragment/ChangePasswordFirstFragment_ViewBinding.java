/*
 * Connects a ChangePasswordFirstFragment to its inflated views. The constructor finds the two
 * EditTexts and the get-code TextView, failing through Utils if a view is absent or of the wrong
 * type. It also routes clicks on the get-code, back and next views into onViewClicked through
 * DebouncingOnClickListener. unbind, called from the fragment's onDestroyView, nulls the fields
 * and detaches every listener.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;

public class ChangePasswordFirstFragment_ViewBinding implements Unbinder {
  private ChangePasswordFirstFragment target;

  /**
   * Each stored view is kept only so unbind can remove its click listener.
   */
  private View view7f080042;

  private View view7f080059;

  private View view7f0800e9;

  @UiThread
  public ChangePasswordFirstFragment_ViewBinding(final ChangePasswordFirstFragment target,
      View source) {
    this.target = target;

    View view;
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'editVerificationCode'", EditText.class);
    // This view is both the tvGetCode field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f0800e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f080042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view7f080059 = view;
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
    ChangePasswordFirstFragment target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhoneNumber = null;
    target.editVerificationCode = null;
    target.tvGetCode = null;

    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
    view7f080042.setOnClickListener(null);
    view7f080042 = null;
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
  }
}
