/*
 * Connects PersonalFragment's view fields and its click handler to the views of an inflated
 * layout, and undoes that in unbind. ButterKnife.bind builds this object: the constructor looks up
 * each id in source, fills the four fields, and gives the eight clickable views listeners that all
 * forward to onViewClicked. Those views are kept so unbind can detach their listeners later.
 * unbind works once; a second call throws.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.SwitchView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as cleared.
   */
  private PersonalFragment target;

  /**
   * Each stored View keeps a clickable view so unbind can remove its listener; imgIconView is the
   * same object as target.imgIcon.
   */
  private View imgIconView;

  private View editView;

  private View scanView;

  private View accountSettingsView;

  private View deviceManageView;

  private View cleanCacheView;

  private View aboutPinitView;

  private View logoutView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the member in that error.
    target.switchData = Utils.findRequiredViewAsType(source, R.id.switch_data, "field 'switchData'", SwitchView.class);
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switchPush'", SwitchView.class);
    // The icon is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
    target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    imgIconView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // Views without a field are kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_settings, "method 'onViewClicked'");
    accountSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_manage, "method 'onViewClicked'");
    deviceManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onViewClicked'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_pinit, "method 'onViewClicked'");
    aboutPinitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    logoutView = view;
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
    PersonalFragment target = this.target;
    // The guard makes a second unbind fail loudly instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of a destroyed layout.
    target.switchData = null;
    target.switchPush = null;
    target.imgIcon = null;
    target.tvCache = null;

    // Removing each listener breaks the link from the views back to the fragment, after which the
    // stored view is dropped.
    imgIconView.setOnClickListener(null);
    imgIconView = null;
    editView.setOnClickListener(null);
    editView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    accountSettingsView.setOnClickListener(null);
    accountSettingsView = null;
    deviceManageView.setOnClickListener(null);
    deviceManageView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    aboutPinitView.setOnClickListener(null);
    aboutPinitView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
