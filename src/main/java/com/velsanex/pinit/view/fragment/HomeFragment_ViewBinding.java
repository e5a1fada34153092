/*
 * Attaches HomeFragment to its layout. Four views go into the fragment's fields: a clickable
 * recycler list, a SmartRefreshLayout and two top layouts. Seven clickable views all route their
 * clicks to the single onViewClicked method, which receives the clicked view. unbind clears the
 * fields and listeners and may run only once per binding.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.ClickableRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private HomeFragment target;

  /**
   * Each of these seven fields keeps one clicked view, so unbind can detach its listener.
   */
  private View view2131230956;

  private View view2131231000;

  private View view2131231007;

  private View view2131230960;

  private View view2131231211;

  private View view2131231174;

  private View view2131231180;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the layout has no view with that id or the view has another
    // type, and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ClickableRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.clManageTop = Utils.findRequiredViewAsType(source, R.id.cl_manage_top, "field 'clManageTop'", ConstraintLayout.class);
    // Clickable views only need to exist, so they are found without a type check.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    view2131230956 = view;
    // Debounced, so a quick second tap right after the first is dropped rather than calling
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_classify, "method 'onViewClicked'");
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_switch, "method 'onViewClicked'");
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage, "method 'onViewClicked'");
    view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cancel and tv_choose_swith send their clicks to the same method as every other view here.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131231174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_swith, "method 'onViewClicked'");
    view2131231180 = view;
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
    HomeFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled, so the fragment stops holding the released views.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rlTop = null;
    target.clManageTop = null;

    // Listeners are removed, so the views stop referencing the fragment through the click
    // callbacks.
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
  }
}
