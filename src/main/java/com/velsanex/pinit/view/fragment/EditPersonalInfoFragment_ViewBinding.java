/*
 * Connects the fragment's three view fields and three click targets to the inflated view tree,
 * then undoes this on unbind. The constructor looks up each id and throws if one is missing.
 * Clicks on the back, avatar and complete rows go to onViewClicked. unbind sets the fragment's
 * view fields to null and detaches the listeners.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;

public class EditPersonalInfoFragment_ViewBinding implements Unbinder {
  private EditPersonalInfoFragment target;

  private View llBackView;

  private View rlAvatarView;

  private View llCompleteView;

  @UiThread
  public EditPersonalInfoFragment_ViewBinding(final EditPersonalInfoFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type, naming the field in the message.
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener ignores repeated taps in quick succession, so a double tap does not
    // open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    rlAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complete, "method 'onViewClicked'");
    llCompleteView = view;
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
    EditPersonalInfoFragment target = this.target;
    // A second unbind throws; the target is cleared first, so later calls always take this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNickname = null;
    target.imgIcon = null;
    target.clRoot = null;

    // Removing the listeners drops their references back to the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    llCompleteView.setOnClickListener(null);
    llCompleteView = null;
  }
}
