/*
 * Wires HomeActivity's layout to the activity. The constructor looks up nine views and stores them
 * in the activity's fields. It also attaches a click listener to fifteen views, each forwarding
 * the click to onViewClicked, and keeps its own reference to each of those views. unbind reverses
 * both steps: it nulls the activity's fields, removes every listener and drops its own references.
 * It must run once per binding, after the content view is set and before the activity is released.
 * viewFull and clPercent are the only views that are both stored in the activity and listened to.
 */
package com.velsanex.pinit.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.CircleProgressBar;
import com.velsanex.pinit.widget.KeyBoardConstraintLayout;

/**
 * Fills the HomeActivity view fields and routes its fifteen clickable ids to onViewClicked.
 * unbind undoes both.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private HomeActivity target;
  /**
   * One field per clicked view, kept only so unbind can detach its listener. Most of these views
   * are not stored in the activity; only viewFull and clPercent are.
   */
  private View clPersonalView;
  private View clHomeView;
  private View imgShootingView;
  private View viewFullView;
  private View viewControlView;
  private View viewShootView;
  private View rlShareView;
  private View rlReleaseView;
  private View rlProductDeleteView;
  private View rlAddView;
  private View rlCategortDeleteView;
  private View rlRenameView;
  private View rlAddToView;
  private View rlCategoryShareView;
  private View clPercentView;

  /**
   * View lookups and listener setup touch views, so both constructors must be called on the main
   * thread.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id inside source, so source may be any view that contains the activity_home
   * hierarchy, not only the decor view.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every lookup that is both stored and listened to.
    View view;
    // The findRequired calls throw if the id is missing from the source view, so every id here
    // must exist in activity_home (or one of its includes).
    view = Utils.findRequiredView(source, R.id.view_full, "field 'viewFull' and method 'onViewClicked'");
    // viewFull goes into the activity as a plain View, with no cast, and is also kept in
    // viewFullView for unbind.
    target.viewFull = view;
    viewFullView = view;
    // After a click, the debouncing listener ignores further clicks from this or any other
    // debounced view until the main thread has run its queue once. A fast double tap therefore
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is handed on, so onViewClicked receives one of the fifteen views and
        // has to tell them apart itself.
        target.onViewClicked(p0);
      }
    });
    // The typed lookup also casts, and throws if the view under the id is not of the given class;
    // keylayout must be a KeyBoardConstraintLayout.
    target.keylayout = Utils.findRequiredViewAsType(source, R.id.keylayout, "field 'keylayout'", KeyBoardConstraintLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.clManageBottom = Utils.findRequiredViewAsType(source, R.id.cl_manage_bottom, "field 'clManageBottom'", ConstraintLayout.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.cpPercent = Utils.findRequiredViewAsType(source, R.id.cp_percent, "field 'cpPercent'", CircleProgressBar.class);
    // clPercent is found once and then cast, so the same view serves as the typed field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.cl_percent, "field 'clPercent' and method 'onViewClicked'");
    target.clPercent = Utils.castView(view, R.id.cl_percent, "field 'clPercent'", ConstraintLayout.class);
    clPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clPop is stored but gets no listener.
    target.clPop = Utils.findRequiredViewAsType(source, R.id.cl_pop, "field 'clPop'", ConstraintLayout.class);
    // From here on, views are only listened to and are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.cl_personal, "method 'onViewClicked'");
    clPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_home, "method 'onViewClicked'");
    clHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shooting, "method 'onViewClicked'");
    imgShootingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_control, "method 'onViewClicked'");
    viewControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_shoot, "method 'onViewClicked'");
    viewShootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_release, "method 'onViewClicked'");
    rlReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product_delete, "method 'onViewClicked'");
    rlProductDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_categort_delete, "method 'onViewClicked'");
    rlCategortDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rename, "method 'onViewClicked'");
    rlRenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_to, "method 'onViewClicked'");
    rlAddToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category_share, "method 'onViewClicked'");
    rlCategoryShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A null target marks the binding as already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on any later call even if clearing the
    // views were to throw.
    this.target = null;

    // Code in the activity that reads these fields after unbind gets null.
    target.viewFull = null;
    target.keylayout = null;
    target.vpContent = null;
    target.clBottom = null;
    target.clManageBottom = null;
    target.tvPercent = null;
    target.cpPercent = null;
    target.clPercent = null;
    target.clPop = null;

    // The listeners capture target, so they are cleared to keep the views from holding the
    // activity after unbind.
    clPersonalView.setOnClickListener(null);
    clPersonalView = null;
    clHomeView.setOnClickListener(null);
    clHomeView = null;
    imgShootingView.setOnClickListener(null);
    imgShootingView = null;
    viewFullView.setOnClickListener(null);
    viewFullView = null;
    viewControlView.setOnClickListener(null);
    viewControlView = null;
    viewShootView.setOnClickListener(null);
    viewShootView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlReleaseView.setOnClickListener(null);
    rlReleaseView = null;
    rlProductDeleteView.setOnClickListener(null);
    rlProductDeleteView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    rlCategortDeleteView.setOnClickListener(null);
    rlCategortDeleteView = null;
    rlRenameView.setOnClickListener(null);
    rlRenameView = null;
    rlAddToView.setOnClickListener(null);
    rlAddToView = null;
    rlCategoryShareView.setOnClickListener(null);
    rlCategoryShareView = null;
    // Every clicked view, clPercent included, is detached. Each step stands alone, so the order
    // here does not matter.
    clPercentView.setOnClickListener(null);
    clPercentView = null;
  }
}
