/*
 * Connects a PreViewFragment to the views of its inflated layout. The constructor looks up seven
 * views and stores them in fields of the fragment, then attaches a debounced click listener to
 * eighteen views, each of which forwards to the fragment's single onViewClicked method. It also
 * keeps its own reference to every clickable view so that unbind can later detach those listeners
 * and clear all references. The constructor must run before the fragment touches any bound field,
 * and unbind may run only once.
 */
package com.velsanex.pinit.view.fragment;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.CustomSeekBar;
import com.velsanex.pinit.widget.OverlayView;

public class PreViewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared, and
   * unbind relies on that as its guard.
   */
  private PreViewFragment target;

  /**
   * These eighteen references exist only so unbind can reach each clickable view again to remove
   * its listener; the fragment never sees them.
   */
  private View imgTurnLeftView;
  private View imgTurnRightView;
  private View llFinishView;
  private View llNextView;
  private View llFilterView;
  private View llCropView;
  private View llBrightnessView;
  private View llColorTemperatureView;
  private View llCropResetView;
  private View llCropDoneView;
  private View ll32View;
  private View ll43View;
  private View ll54View;
  private View ll11View;
  private View ll45View;
  private View ll34View;
  private View ll23View;
  private View llAdjustResetView;

  /**
   * Binding must run on the UI thread because it reads the view hierarchy and sets listeners. If a
   * required id is absent from source, the lookup fails at once, and its description string names
   * the missing field or method in the error.
   */
  @UiThread
  public PreViewFragment_ViewBinding(final PreViewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: each block overwrites it, copies it into its own
    // field and then sets a listener on it.
    View view;
    // These five views are only stored, not listened to; each is cast to the declared class, so a
    // layout element of a different type fails during binding rather than at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", CustomSeekBar.class);
    target.rlGlsurfaceview = Utils.findRequiredViewAsType(source, R.id.rl_glsurfaceview, "field 'rlGlsurfaceview'", RelativeLayout.class);
    target.glsurfaceView = Utils.findRequiredViewAsType(source, R.id.glsurfaceView, "field 'glsurfaceView'", GLSurfaceView.class);
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.overlayView, "field 'overlayView'", OverlayView.class);
    // The turn buttons are the only views that are both stored on the fragment and clickable, so
    // each is looked up once and then cast into the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.img_turn_left, "field 'imgTurnLeft' and method 'onViewClicked'");
    target.imgTurnLeft = Utils.castView(view, R.id.img_turn_left, "field 'imgTurnLeft'", ImageView.class);
    imgTurnLeftView = view;
    // Every listener captures the fragment through the final target parameter, so while a listener
    // is attached the view keeps the fragment reachable. The debouncing base class drops a second
    // click that arrives before the first has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eighteen views call this same method, so the fragment must tell them apart using the
        // view it is passed, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_turn_right, "field 'imgTurnRight' and method 'onViewClicked'");
    target.imgTurnRight = Utils.castView(view, R.id.img_turn_right, "field 'imgTurnRight'", ImageView.class);
    imgTurnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are needed only for clicks, so no fragment field is assigned; a missing
    // id still fails because the lookup is required.
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onViewClicked'");
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClicked'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_crop, "method 'onViewClicked'");
    llCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brightness, "method 'onViewClicked'");
    llBrightnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_color_temperature, "method 'onViewClicked'");
    llColorTemperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_crop_reset, "method 'onViewClicked'");
    llCropResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_crop_done, "method 'onViewClicked'");
    llCropDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3_2, "method 'onViewClicked'");
    ll32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4_3, "method 'onViewClicked'");
    ll43View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5_4, "method 'onViewClicked'");
    ll54View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1_1, "method 'onViewClicked'");
    ll11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4_5, "method 'onViewClicked'");
    ll45View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3_4, "method 'onViewClicked'");
    ll34View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2_3, "method 'onViewClicked'");
    ll23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adjust_reset, "method 'onViewClicked'");
    llAdjustResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call the superclass version so that the fragment fields and
   * listeners cleared here are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local before being cleared, so the fragment's fields can still be
    // reset below after this.target is null.
    PreViewFragment target = this.target;
    // A second call throws instead of failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means that even if a later step throws, a repeated call is still
    // rejected by the check above.
    this.target = null;

    // Resetting the fragment's fields stops it from holding views of a layout that is being torn
    // down; any use of them after this point sees null.
    target.recyclerView = null;
    target.seekbar = null;
    target.rlGlsurfaceview = null;
    target.glsurfaceView = null;
    target.overlayView = null;
    target.imgTurnLeft = null;
    target.imgTurnRight = null;

    // Removing each listener breaks the reference from the view back to the fragment that the
    // anonymous listener holds, and nulling the field drops this object's own hold on the view.
    imgTurnLeftView.setOnClickListener(null);
    imgTurnLeftView = null;
    imgTurnRightView.setOnClickListener(null);
    imgTurnRightView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llCropView.setOnClickListener(null);
    llCropView = null;
    llBrightnessView.setOnClickListener(null);
    llBrightnessView = null;
    llColorTemperatureView.setOnClickListener(null);
    llColorTemperatureView = null;
    llCropResetView.setOnClickListener(null);
    llCropResetView = null;
    llCropDoneView.setOnClickListener(null);
    llCropDoneView = null;
    ll32View.setOnClickListener(null);
    ll32View = null;
    ll43View.setOnClickListener(null);
    ll43View = null;
    ll54View.setOnClickListener(null);
    ll54View = null;
    ll11View.setOnClickListener(null);
    ll11View = null;
    ll45View.setOnClickListener(null);
    ll45View = null;
    ll34View.setOnClickListener(null);
    ll34View = null;
    ll23View.setOnClickListener(null);
    ll23View = null;
    llAdjustResetView.setOnClickListener(null);
    llAdjustResetView = null;
  }
}
