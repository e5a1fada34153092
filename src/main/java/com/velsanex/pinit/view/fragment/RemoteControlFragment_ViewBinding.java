/*
 * Wires a RemoteControlFragment to the views of a layout and later releases them. The constructor
 * looks up three views by id into the fragment's fields: the wheel, the progress text and the
 * shooting container. It then gives nineteen views, rl_shooting among them, a click listener that
 * forwards to target.onViewClicked, and keeps each of those nineteen views in its own field.
 * unbind reverses this: it clears the fragment's three fields, detaches every listener and drops
 * every held view. A binding is built once per layout and unbound once; a second unbind throws.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.WheelRecyclerView;

public class RemoteControlFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind uses its
   * null value to detect that it has already run.
   */
  private RemoteControlFragment target;

  /**
   * This and the following view fields hold each clicked view only so that unbind can remove its
   * listener. The fragment never receives these views, except rl_shooting, which is also stored in
   * target.rlShooting.
   */
  private View view2131231102;

  private View view2131231003;

  private View view2131231017;

  private View view2131231027;

  private View view2131231028;

  private View view2131231029;

  private View view2131231030;

  private View view2131231031;

  private View view2131231032;

  private View view2131231167;

  private View view2131231166;

  private View view2131231001;

  private View view2131231025;

  private View view2131230829;

  private View view2131230830;

  private View view2131230831;

  private View view2131230832;

  private View view2131230833;

  private View view2131231043;

  /**
   * Runs on the main thread because it reads and changes views. source is the root of the
   * fragment's layout, and every lookup below searches under it.
   */
  @UiThread
  public RemoteControlFragment_ViewBinding(final RemoteControlFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not a
    // WheelRecyclerView. The quoted text names the field in that error message.
    target.wheelviewNumber = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelviewNumber'", WheelRecyclerView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // rl_shooting is both a field and a click target. It is looked up once as a plain View and
    // then cast, so the same object receives the listener and is stored in the fragment.
    view = Utils.findRequiredView(source, R.id.rl_shooting, "field 'rlShooting' and method 'onViewClicked'");
    target.rlShooting = Utils.castView(view, R.id.rl_shooting, "field 'rlShooting'", RelativeLayout.class);
    // Kept so that unbind can later clear this listener.
    view2131231102 = view;
    // The debouncing listener filters rapid repeat clicks and hands the clicked view to doClick.
    // onViewClicked therefore receives the view itself and must branch on its id, because all
    // nineteen listeners route to that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each view is only a click target and no fragment field is set. The shared local
    // view is reused for every lookup and copied into its own field before the next one.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device, "method 'onViewClicked'");
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light0, "method 'onViewClicked'");
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light1, "method 'onViewClicked'");
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light2, "method 'onViewClicked'");
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light3, "method 'onViewClicked'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light4, "method 'onViewClicked'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light5, "method 'onViewClicked'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_angle_90, "method 'onViewClicked'");
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_angle_180, "method 'onViewClicked'");
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_shot, "method 'onViewClicked'");
    view2131231001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_laser_calibration, "method 'onViewClicked'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five delay views share onViewClicked with every other target. Nothing here carries a
    // delay value; the method only gets the clicked view.
    view = Utils.findRequiredView(source, R.id.cv_delay_1s, "method 'onViewClicked'");
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_delay_3s, "method 'onViewClicked'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_delay_5s, "method 'onViewClicked'");
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_delay_7s, "method 'onViewClicked'");
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_delay_9s, "method 'onViewClicked'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stop_shoting, "method 'onViewClicked'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding, and overrides must call through (CallSuper). A second call throws
   * IllegalStateException because the first call nulls target.
   */
  @Override
  @CallSuper
  public void unbind() {
    RemoteControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what makes any later call fail fast at the check
    // above.
    this.target = null;

    // Only the three fields set in the constructor are cleared on the fragment, so it must not use
    // those views after unbind.
    target.wheelviewNumber = null;
    target.tvProgress = null;
    target.rlShooting = null;

    // Each listener is removed before its field is dropped. The anonymous listeners capture
    // target, so one left attached would keep the fragment reachable through its view.
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
