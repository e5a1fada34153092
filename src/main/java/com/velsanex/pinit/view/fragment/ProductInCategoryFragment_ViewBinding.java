/*
 * Wires ProductInCategoryFragment's annotated fields and click handler to views in its layout. The
 * constructor finds the refresh layout, recycler view and bottom bar by id and assigns them to the
 * fragment. It then gives each of the eight clickable views a debounced listener that forwards to
 * onViewClicked. unbind, called from onDestroyView, nulls those fields and detaches every listener
 * so nothing keeps the old view hierarchy alive; a second call throws.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.ClickableRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductInCategoryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings; it is null after unbind, which marks the bindings as
   * cleared.
   */
  private ProductInCategoryFragment target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131230897;
  private View view2131231099;
  private View view2131231101;
  private View view2131231082;
  private View view2131231097;
  private View view2131230956;
  private View view2131231206;
  private View view2131231232;

  @UiThread
  public ProductInCategoryFragment_ViewBinding(final ProductInCategoryFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ClickableRecyclerView.class);
    target.clManageBottom = Utils.findRequiredViewAsType(source, R.id.cl_manage_bottom, "field 'clManageBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131231206 = view;
    // The debouncing listener drops repeated clicks fired in quick succession, so one tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_release, "method 'onViewClicked'");
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_to, "method 'onViewClicked'");
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product_delete, "method 'onViewClicked'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131230897 = view;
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
    ProductInCategoryFragment target = this.target;
    // The target is copied to a local before being nulled so the rest of unbind can use it, and
    // the check makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.clManageBottom = null;

    // Detaching each listener removes the reference from the view back to the fragment.
    view2131231206.setOnClickListener(null);
    view2131231206 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
  }
}
