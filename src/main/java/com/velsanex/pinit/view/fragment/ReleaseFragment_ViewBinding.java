/*
 * Wires ReleaseFragment's annotated fields and its click handler to views in the inflated layout.
 * The constructor finds each required view by id, assigns it to the fragment's field, and sends
 * clicks on the two quality toggles and the back, release and category rows to onViewClicked
 * through debouncing listeners, keeping each clicked view in a field of its own. unbind nulls the
 * fragment's fields and detaches every listener; calling it a second time throws
 * IllegalStateException.
 */
package com.velsanex.pinit.view.fragment;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.KeyboardLayout;

public class ReleaseFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as already cleared.
   */
  private ReleaseFragment target;

  /**
   * Each of these views carries a click listener and is kept only so unbind can detach it.
   */
  private View view2131231099;

  private View view2131231003;

  private View view2131231203;

  private View view2131231210;

  private View view2131231087;

  @UiThread
  public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception naming the field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.keylayout = Utils.findRequiredViewAsType(source, R.id.keylayout, "field 'keylayout'", KeyboardLayout.class);
    target.glsurfaceView = Utils.findRequiredViewAsType(source, R.id.glsurfaceView, "field 'glsurfaceView'", GLSurfaceView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.editProductName = Utils.findRequiredViewAsType(source, R.id.edit_product_name, "field 'editProductName'", EditText.class);
    target.editDescribe = Utils.findRequiredViewAsType(source, R.id.edit_describe, "field 'editDescribe'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // The quality toggles are both fields and click sources, so each view is found once, cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_high_quality, "field 'tvHighQuality' and method 'onViewClicked'");
    target.tvHighQuality = Utils.castView(view, R.id.tv_high_quality, "field 'tvHighQuality'", TextView.class);
    view2131231203 = view;
    // The debouncing listener stops rapid repeat taps, such as a double tap on release, from
    // reaching onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_low_quality, "field 'tvLowQuality' and method 'onViewClicked'");
    target.tvLowQuality = Utils.castView(view, R.id.tv_low_quality, "field 'tvLowQuality'", TextView.class);
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back, release and category rows have no field; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_release, "method 'onViewClicked'");
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_category, "method 'onViewClicked'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled first, so a repeat call hits the guard below.
    ReleaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.keylayout = null;
    target.glsurfaceView = null;
    target.cardView = null;
    target.editProductName = null;
    target.editDescribe = null;
    target.tvCategory = null;
    target.tvHighQuality = null;
    target.tvLowQuality = null;

    // Removing the listeners means the views no longer hold a reference to the fragment.
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
  }
}
