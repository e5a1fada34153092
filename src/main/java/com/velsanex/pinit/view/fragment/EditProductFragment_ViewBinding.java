/*
 * Connects the edit-product layout to EditProductFragment. The constructor stores the required
 * views in the fragment's fields and sends clicks on the back, release and choose-category views
 * to onViewClicked; unbind undoes both. The fragment calls unbind from onDestroyView.
 */
package com.velsanex.pinit.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsanex.pinit.R;

public class EditProductFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private EditProductFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231003;

  private View view2131231099;

  private View view2131231087;

  @UiThread
  public EditProductFragment_ViewBinding(final EditProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the layout lacks the view or the view has another
    // type, and its message names the field.
    target.editProductName = Utils.findRequiredViewAsType(source, R.id.edit_product_name, "field 'editProductName'", EditText.class);
    target.editDescribe = Utils.findRequiredViewAsType(source, R.id.edit_describe, "field 'editDescribe'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.llPins = Utils.findRequiredViewAsType(source, R.id.ll_pins, "field 'llPins'", LinearLayout.class);
    target.rlPins = Utils.findRequiredViewAsType(source, R.id.rl_pins, "field 'rlPins'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131231003 = view;
    // A debouncing listener lets one click through and drops repeats that arrive right after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_release, "method 'onViewClicked'");
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_category, "method 'onViewClicked'");
    view2131231087 = view;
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
    EditProductFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editProductName = null;
    target.editDescribe = null;
    target.scrollView = null;
    target.tvCategory = null;
    target.tvTag = null;
    target.llPins = null;
    target.rlPins = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it.
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
  }
}
