/*
 * Connects a ShowProductFragment to its layout: it fills rlWebview and popMenu and attaches a
 * debounced click listener to ten views, each forwarding to the fragment's onViewClicked. Each
 * clicked view is also kept in its own field, because unbind must remove those listeners after the
 * fragment's fields are cleared. unbind works once and throws on a second call.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.PopMenu;

public class ShowProductFragment_ViewBinding implements Unbinder {
  private ShowProductFragment target;

  /**
   * Only rlWebview and popMenu are fields on the fragment. The ten clickable views are reachable
   * only through these references, so unbind depends on the constructor having set every one of
   * them.
   */
  private View llReleasePcView;

  private View llEditView;

  private View imgCloseView;

  private View imgWeixinView;

  private View imgQqView;

  private View imgPengyouquanView;

  private View imgWeiboView;

  private View imgQqZoneView;

  private View imgEmailView;

  private View imgShareView;

  @UiThread
  public ShowProductFragment_ViewBinding(final ShowProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.rlWebview = Utils.findRequiredViewAsType(source, R.id.rl_webview, "field 'rlWebview'", RelativeLayout.class);
    target.popMenu = Utils.findRequiredViewAsType(source, R.id.pop_menu, "field 'popMenu'", PopMenu.class);
    // The same local variable is reused for each clickable view. Storing it in a field before the
    // next lookup is what keeps every view available for unbind.
    view = Utils.findRequiredView(source, R.id.ll_release_pc, "method 'onViewClicked'");
    llReleasePcView = view;
    // Debounced, so several rapid taps dispatch a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weixin, "method 'onViewClicked'");
    imgWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'onViewClicked'");
    imgQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pengyouquan, "method 'onViewClicked'");
    imgPengyouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weibo, "method 'onViewClicked'");
    imgWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq_zone, "method 'onViewClicked'");
    imgQqZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_email, "method 'onViewClicked'");
    imgEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; in the fragment, the handler for this view only toggles popMenu.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    imgShareView = view;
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
    ShowProductFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWebview = null;
    target.popMenu = null;

    // Removing each listener drops the anonymous listener that captured the fragment, so these
    // views stop holding a reference to it.
    llReleasePcView.setOnClickListener(null);
    llReleasePcView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgWeixinView.setOnClickListener(null);
    imgWeixinView = null;
    imgQqView.setOnClickListener(null);
    imgQqView = null;
    imgPengyouquanView.setOnClickListener(null);
    imgPengyouquanView = null;
    imgWeiboView.setOnClickListener(null);
    imgWeiboView = null;
    imgQqZoneView.setOnClickListener(null);
    imgQqZoneView = null;
    imgEmailView.setOnClickListener(null);
    imgEmailView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
