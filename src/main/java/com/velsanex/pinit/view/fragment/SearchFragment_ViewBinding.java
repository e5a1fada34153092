/*
 * Binds a SearchFragment's view fields to views found in an inflated layout and routes taps on the
 * clean-history and cancel views to the fragment's onViewClicked. The constructor does all of the
 * binding and unbind undoes it, clearing the fragment's fields and both click listeners. unbind
 * works once per binding, because a second call finds target already null and throws.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.AutoCompleteEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept so unbind can detach the listener; it is the same view that is stored in the fragment's
   * tvCleanHistory field.
   */
  private View tvCleanHistoryView;

  /**
   * The cancel view has no matching field on the fragment, so this reference is the only one
   * unbind can use to remove its listener.
   */
  private View tvCancelView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", AutoCompleteEditText.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHistoryTip = Utils.findRequiredViewAsType(source, R.id.tv_history_tip, "field 'tvHistoryTip'", TextView.class);
    // One lookup serves as both the field value and the click source, so the field and the
    // listener share a single view.
    view = Utils.findRequiredView(source, R.id.tv_clean_history, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_clean_history, "field 'tvCleanHistory'", TextView.class);
    tvCleanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    SearchFragment target = this.target;
    // Because target is cleared first, any second unbind fails here instead of touching views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.llHistory = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvHistoryTip = null;
    target.tvCleanHistory = null;

    tvCleanHistoryView.setOnClickListener(null);
    tvCleanHistoryView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
