/*
 * Connects a ChangePasswordSecondFragment to its inflated views. The constructor finds both
 * password EditTexts and wires the back and post views to onViewClicked through debouncing
 * listeners. unbind clears these fields, detaches both listeners and may run only once.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;

public class ChangePasswordSecondFragment_ViewBinding implements Unbinder {
  private ChangePasswordSecondFragment target;

  private View view7f080042;

  /**
   * Held only so unbind can detach its listener.
   */
  private View view7f080046;

  @UiThread
  public ChangePasswordSecondFragment_ViewBinding(final ChangePasswordSecondFragment target,
      View source) {
    this.target = target;

    View view;
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
    target.editPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edit_password_again, "field 'editPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f080042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_post, "method 'onViewClicked'");
    view7f080046 = view;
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
    ChangePasswordSecondFragment target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNewPassword = null;
    target.editPasswordAgain = null;

    view7f080042.setOnClickListener(null);
    view7f080042 = null;
    view7f080046.setOnClickListener(null);
    view7f080046 = null;
  }
}
