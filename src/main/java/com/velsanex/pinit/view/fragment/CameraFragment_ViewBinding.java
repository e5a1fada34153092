/*
 * Fills CameraFragment's view fields and wires its clicks in one constructor pass, then undoes
 * both in unbind. The constructor looks up each id, casts the typed ones, and for each clickable
 * id attaches a debounced listener that forwards to the fragment, keeping that view in a private
 * field. unbind treats the target field as the sign that bindings are live: it clears the
 * fragment's fields, then detaches every listener through the kept views. The constructor must
 * finish before unbind is called, and unbind works only once.
 */
package com.velsanex.pinit.view.fragment;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.CircleImageView;
import com.velsanex.pinit.widget.CircleProgressBar;
import com.velsanex.pinit.widget.CustomSeekBar;
import com.velsanex.pinit.widget.GuideView;
import com.velsanex.pinit.widget.LevelView;
import com.velsanex.pinit.widget.WheelRecyclerView;

/**
 * Binds the views of CameraFragment's layout (fragment_camera and the six layouts it includes) to
 * its fields and sends every listed click to onViewClicked. The ids are looked up over the whole
 * inflated tree, so they may sit inside the included layouts. Each instance serves one target and
 * can be unbound only once.
 */
public class CameraFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; unbind checks it to refuse a
   * second call.
   */
  private CameraFragment target;

  /**
   * Each of these keeps a clicked view only so that unbind can detach its listener.
   */
  private View llHdrView;
  private View llFlashView;
  private View llLightView;
  private View llShotlineView;
  private View llNumberView;
  private View rlShootingView;
  private View llFinishView;
  private View llDeviceView;
  private View llBrightnessView;
  private View llColorTemperatureView;
  private View llTrialTurnView;
  private View llGravitySensorView;
  private View llAuxiliaryLineView;
  private View imgLight0View;
  private View imgLight1View;
  private View imgLight2View;
  private View imgLight3View;
  private View imgLight4View;
  private View llResetView;
  private View llCloseAdjustView;
  private View llCloseTrialTurnView;
  private View llCloseTopView;
  private View tvAngle90View;
  private View tvAngle180View;

  /**
   * Must run on the main thread, after the layout containing every id below has been inflated into
   * source.
   */
  @UiThread
  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    // Stored first so unbind can reach the fragment later; the listeners below instead capture the
    // final parameter directly.
    this.target = target;

    // Reused scratch variable: each click-only lookup overwrites it before the view is stored in
    // its own field and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.glsurfaceview = Utils.findRequiredViewAsType(source, R.id.glsurfaceview, "field 'glsurfaceview'", GLSurfaceView.class);
    target.levelview = Utils.findRequiredViewAsType(source, R.id.levelview, "field 'levelview'", LevelView.class);
    target.imgFocus = Utils.findRequiredViewAsType(source, R.id.img_focus, "field 'imgFocus'", ImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.imgBrightness = Utils.findRequiredViewAsType(source, R.id.img_brightness, "field 'imgBrightness'", ImageView.class);
    target.imgBrightnessCircle = Utils.findRequiredViewAsType(source, R.id.img_brightness_circle, "field 'imgBrightnessCircle'", CircleImageView.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tv_brightness, "field 'tvBrightness'", TextView.class);
    target.imgColorTemperature = Utils.findRequiredViewAsType(source, R.id.img_color_temperature, "field 'imgColorTemperature'", ImageView.class);
    target.imgColorTemperatureCircle = Utils.findRequiredViewAsType(source, R.id.img_color_temperature_circle, "field 'imgColorTemperatureCircle'", CircleImageView.class);
    target.tvColorTemperature = Utils.findRequiredViewAsType(source, R.id.tv_color_temperature, "field 'tvColorTemperature'", TextView.class);
    target.imgTrialTurn = Utils.findRequiredViewAsType(source, R.id.img_trial_turn, "field 'imgTrialTurn'", ImageView.class);
    target.tvTrialTurn = Utils.findRequiredViewAsType(source, R.id.tv_trial_turn, "field 'tvTrialTurn'", TextView.class);
    target.imgGravitySensor = Utils.findRequiredViewAsType(source, R.id.img_gravity_sensor, "field 'imgGravitySensor'", ImageView.class);
    target.tvGravitySensor = Utils.findRequiredViewAsType(source, R.id.tv_gravity_sensor, "field 'tvGravitySensor'", TextView.class);
    target.imgAuxiliaryLine = Utils.findRequiredViewAsType(source, R.id.img_auxiliary_line, "field 'imgAuxiliaryLine'", ImageView.class);
    target.tvAuxiliaryLine = Utils.findRequiredViewAsType(source, R.id.tv_auxiliary_line, "field 'tvAuxiliaryLine'", TextView.class);
    target.imgControl = Utils.findRequiredViewAsType(source, R.id.img_control, "field 'imgControl'", ImageView.class);
    target.llCameraTop = Utils.findRequiredViewAsType(source, R.id.ll_camera_top, "field 'llCameraTop'", LinearLayout.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", CustomSeekBar.class);
    target.cpProgress = Utils.findRequiredViewAsType(source, R.id.cp_progress, "field 'cpProgress'", CircleProgressBar.class);
    target.guideview = Utils.findRequiredViewAsType(source, R.id.guideview, "field 'guideview'", GuideView.class);
    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.btnShooting = Utils.findRequiredViewAsType(source, R.id.btn_shooting, "field 'btnShooting'", ImageView.class);
    target.imgFlash = Utils.findRequiredViewAsType(source, R.id.img_flash, "field 'imgFlash'", ImageView.class);
    target.imgHdr = Utils.findRequiredViewAsType(source, R.id.img_hdr, "field 'imgHdr'", ImageView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tvLight'", TextView.class);
    target.imgShotline = Utils.findRequiredViewAsType(source, R.id.img_shotline, "field 'imgShotline'", ImageView.class);
    // The id here is wheelView while the field is wheelviewNumber; the quoted text names the
    // field, so an error reports the field, not the id.
    target.wheelviewNumber = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelviewNumber'", WheelRecyclerView.class);
    // Click-only views: the error text names just the method. Every listener calls the same
    // method, so onViewClicked tells the views apart by their ids.
    view = Utils.findRequiredView(source, R.id.ll_hdr, "method 'onViewClicked'");
    // Kept before the listener is attached because this binding keeps no other reference to a
    // click-only view, and unbind needs one to detach the listener.
    llHdrView = view;
    // Butter Knife's debouncing listener skips a click that arrives right after another debounced
    // click, so a quick double tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the fragment, so while it stays attached the view tree
        // keeps the fragment reachable; v is the clicked view, whose id onViewClicked reads.
        target.onViewClicked(v);
      }
    });
    // findRequiredView returns a plain View, so click-only ids are not checked against any widget
    // class; only their presence is required.
    view = Utils.findRequiredView(source, R.id.ll_flash, "method 'onViewClicked'");
    llFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light, "method 'onViewClicked'");
    llLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shotline, "method 'onViewClicked'");
    llShotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_number, "method 'onViewClicked'");
    llNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shooting, "method 'onViewClicked'");
    rlShootingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onViewClicked'");
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device, "method 'onViewClicked'");
    llDeviceView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_trial_turn, "method 'onViewClicked'");
    llTrialTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gravity_sensor, "method 'onViewClicked'");
    llGravitySensorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auxiliary_line, "method 'onViewClicked'");
    llAuxiliaryLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view that both fills a field and takes a click is looked up once and cast separately.
    view = Utils.findRequiredView(source, R.id.img_light0, "field 'imgLight0' and method 'onViewClicked'");
    // castView checks the already found view against CircleImageView and throws with the field
    // name if it is another class; the lookup's own message names both the field and the method,
    // since either one would fail without the id.
    target.imgLight0 = Utils.castView(view, R.id.img_light0, "field 'imgLight0'", CircleImageView.class);
    // The same object as target.imgLight0, kept separately because unbind clears the fragment's
    // field before it detaches the listener.
    imgLight0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_light1, "field 'imgLight1' and method 'onViewClicked'");
    target.imgLight1 = Utils.castView(view, R.id.img_light1, "field 'imgLight1'", CircleImageView.class);
    imgLight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_light2, "field 'imgLight2' and method 'onViewClicked'");
    target.imgLight2 = Utils.castView(view, R.id.img_light2, "field 'imgLight2'", CircleImageView.class);
    imgLight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_light3, "field 'imgLight3' and method 'onViewClicked'");
    target.imgLight3 = Utils.castView(view, R.id.img_light3, "field 'imgLight3'", CircleImageView.class);
    imgLight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_light4, "field 'imgLight4' and method 'onViewClicked'");
    target.imgLight4 = Utils.castView(view, R.id.img_light4, "field 'imgLight4'", CircleImageView.class);
    imgLight4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset, "method 'onViewClicked'");
    llResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close_adjust, "method 'onViewClicked'");
    llCloseAdjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close_trial_turn, "method 'onViewClicked'");
    llCloseTrialTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close_top, "method 'onViewClicked'");
    llCloseTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_angle_90, "method 'onViewClicked'");
    tvAngle90View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup; if any earlier one throws, the fields and listeners set before it
    // stay in place and no Unbinder reaches the caller to clear them.
    view = Utils.findRequiredView(source, R.id.tv_angle_180, "method 'onViewClicked'");
    tvAngle180View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the fragment can still be cleared after the field is nulled below.
    CameraFragment target = this.target;
    // A second call finds target null and throws, so an unbind twice shows up at once rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so the object counts as unbound from here on.
    this.target = null;

    // Clearing each field stops the fragment from holding views of a destroyed layout; code that
    // reads these fields after unbind gets null.
    target.glsurfaceview = null;
    target.levelview = null;
    target.imgFocus = null;
    target.tvProgress = null;
    target.imgBrightness = null;
    target.imgBrightnessCircle = null;
    target.tvBrightness = null;
    target.imgColorTemperature = null;
    target.imgColorTemperatureCircle = null;
    target.tvColorTemperature = null;
    target.imgTrialTurn = null;
    target.tvTrialTurn = null;
    target.imgGravitySensor = null;
    target.tvGravitySensor = null;
    target.imgAuxiliaryLine = null;
    target.tvAuxiliaryLine = null;
    target.imgControl = null;
    target.llCameraTop = null;
    target.seekbar = null;
    target.cpProgress = null;
    target.guideview = null;
    target.imgDevice = null;
    target.tvNumber = null;
    target.btnShooting = null;
    target.imgFlash = null;
    target.imgHdr = null;
    target.tvLight = null;
    target.imgShotline = null;
    // The five imgLight fields are cleared here, yet their listeners are still attached; they are
    // removed further down through imgLight0View to imgLight4View, which this step does not touch.
    target.imgLight0 = null;
    target.imgLight1 = null;
    target.imgLight2 = null;
    target.imgLight3 = null;
    target.imgLight4 = null;
    target.wheelviewNumber = null;

    // Detaching the listener breaks the view-to-fragment link that the anonymous listener made by
    // capturing target.
    llHdrView.setOnClickListener(null);
    // Dropping the kept view as well, so this binding object no longer holds any part of the
    // layout.
    llHdrView = null;
    llFlashView.setOnClickListener(null);
    llFlashView = null;
    llLightView.setOnClickListener(null);
    llLightView = null;
    llShotlineView.setOnClickListener(null);
    llShotlineView = null;
    llNumberView.setOnClickListener(null);
    llNumberView = null;
    rlShootingView.setOnClickListener(null);
    rlShootingView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llDeviceView.setOnClickListener(null);
    llDeviceView = null;
    llBrightnessView.setOnClickListener(null);
    llBrightnessView = null;
    llColorTemperatureView.setOnClickListener(null);
    llColorTemperatureView = null;
    llTrialTurnView.setOnClickListener(null);
    llTrialTurnView = null;
    llGravitySensorView.setOnClickListener(null);
    llGravitySensorView = null;
    llAuxiliaryLineView.setOnClickListener(null);
    llAuxiliaryLineView = null;
    imgLight0View.setOnClickListener(null);
    imgLight0View = null;
    imgLight1View.setOnClickListener(null);
    imgLight1View = null;
    imgLight2View.setOnClickListener(null);
    imgLight2View = null;
    imgLight3View.setOnClickListener(null);
    imgLight3View = null;
    imgLight4View.setOnClickListener(null);
    imgLight4View = null;
    llResetView.setOnClickListener(null);
    llResetView = null;
    llCloseAdjustView.setOnClickListener(null);
    llCloseAdjustView = null;
    llCloseTrialTurnView.setOnClickListener(null);
    llCloseTrialTurnView = null;
    llCloseTopView.setOnClickListener(null);
    llCloseTopView = null;
    tvAngle90View.setOnClickListener(null);
    tvAngle90View = null;
    tvAngle180View.setOnClickListener(null);
    // After the last view, every kept view field and the target are null, and all 24 listeners set
    // in the constructor are detached.
    tvAngle180View = null;
  }
}
