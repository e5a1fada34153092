/*
 * Binds ManageDeviceFragment's views and clicks from its inflated layout. The constructor finds
 * each required view by id, stores typed references in the fragment's fields and attaches
 * debouncing click listeners that all call onViewClicked. The three clickable views are also kept
 * here so unbind can detach their listeners. unbind sets the fragment's view fields to null and
 * may run only once per binding.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velsanex.pinit.R;

public class ManageDeviceFragment_ViewBinding implements Unbinder {
  private ManageDeviceFragment target;

  private View view2131231216;

  private View view2131231003;

  private View view2131231037;

  @UiThread
  public ManageDeviceFragment_ViewBinding(final ManageDeviceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoDevice = Utils.findRequiredViewAsType(source, R.id.tv_no_device, "field 'tvNoDevice'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", SpinKitView.class);
    // tv_no_device_mode serves both as a field and as a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_no_device_mode, "field 'tvNoDeviceMode' and method 'onViewClicked'");
    target.tvNoDeviceMode = Utils.castView(view, R.id.tv_no_device_mode, "field 'tvNoDeviceMode'", TextView.class);
    view2131231216 = view;
    // The debouncing listener drops a tap that follows another before the main thread re-enables
    // clicks, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'onViewClicked'");
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageDeviceFragment target = this.target;
    // A second call throws, because target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoDevice = null;
    target.loading = null;
    target.tvNoDeviceMode = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
  }
}
