/*
 * Declares the binding type for layout_dialog_category_function. It holds final references to
 * seven ConstraintLayouts, six ImageViews, a name EditText, five TextViews and five plain Views,
 * plus one bindable CategoryFunctionDialog. The static inflate overloads funnel into
 * DataBindingUtil.inflate with that layout id and the bind overloads into ViewDataBinding.bind, so
 * a caller gets a concrete subclass instance typed as this class. Once setDialog hands over a
 * dialog, LayoutDialogCategoryFunctionBindingImpl reads its displayType and deleteTip observables
 * to decide what several of these views show.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.CategoryFunctionDialog;

public abstract class LayoutDialogCategoryFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clPyq;

  @NonNull
  public final ConstraintLayout clQq;

  @NonNull
  public final ConstraintLayout clQqZone;

  /**
   * Made visible only when the dialog's displayType is 2; for every other value it is set
   * invisible.
   */
  @NonNull
  public final ConstraintLayout clShareTo;

  @NonNull
  public final ConstraintLayout clWeibo;

  @NonNull
  public final ConstraintLayout clWx;

  /**
   * Set invisible when displayType is 4 and visible for every other value, including when no
   * dialog is set.
   */
  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgPyq;

  @NonNull
  public final ImageView imgQq;

  @NonNull
  public final ImageView imgQqZone;

  @NonNull
  public final ImageView imgWeibo;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final TextView tvCancelDialog;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Visible only for displayType 4; its text follows dialog.deleteTip.
   */
  @NonNull
  public final TextView tvDeleteTip;

  /**
   * Shares editName's rule: invisible for displayType 4, visible otherwise.
   */
  @NonNull
  public final TextView tvTip;

  /**
   * Shows the create_new_category string for displayType 3 and the rename string otherwise, and is
   * invisible for displayType 4.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewTopLeft;

  @NonNull
  public final View viewTopRight;

  /**
   * Stays null until setDialog runs; while it is null the subclass treats displayType as 0.
   */
  @Bindable
  protected CategoryFunctionDialog mDialog;

  /**
   * The parameter order must match the indices the subclass casts from its mapped view array;
   * swapping two parameters of the same type would compile and silently attach the wrong view to a
   * field.
   */
  protected LayoutDialogCategoryFunctionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEmail, ConstraintLayout clPyq, ConstraintLayout clQq,
      ConstraintLayout clQqZone, ConstraintLayout clShareTo, ConstraintLayout clWeibo,
      ConstraintLayout clWx, EditText editName, ImageView imgEmail, ImageView imgPyq,
      ImageView imgQq, ImageView imgQqZone, ImageView imgWeibo, ImageView imgWx,
      TextView tvCancelDialog, TextView tvConfirm, TextView tvDeleteTip, TextView tvTip,
      TextView tvTitle, View viewBackground, View viewBottom, View viewStatusBar, View viewTopLeft,
      View viewTopRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmail = clEmail;
    this.clPyq = clPyq;
    this.clQq = clQq;
    this.clQqZone = clQqZone;
    this.clShareTo = clShareTo;
    this.clWeibo = clWeibo;
    this.clWx = clWx;
    this.editName = editName;
    this.imgEmail = imgEmail;
    this.imgPyq = imgPyq;
    this.imgQq = imgQq;
    this.imgQqZone = imgQqZone;
    this.imgWeibo = imgWeibo;
    this.imgWx = imgWx;
    this.tvCancelDialog = tvCancelDialog;
    this.tvConfirm = tvConfirm;
    this.tvDeleteTip = tvDeleteTip;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
    this.viewBottom = viewBottom;
    this.viewStatusBar = viewStatusBar;
    this.viewTopLeft = viewTopLeft;
    this.viewTopRight = viewTopRight;
  }

  public abstract void setDialog(@Nullable CategoryFunctionDialog dialog);

  @Nullable
  public CategoryFunctionDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static LayoutDialogCategoryFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDialogCategoryFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent with attachToRoot false, so the dialog content comes back detached and
    // the caller must place it.
    return (LayoutDialogCategoryFunctionBinding)DataBindingUtil.<LayoutDialogCategoryFunctionBinding>inflate(inflater, R.layout.layout_dialog_category_function, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutDialogCategoryFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, with the parent and the attach choice left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDialogCategoryFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutDialogCategoryFunctionBinding)DataBindingUtil.<LayoutDialogCategoryFunctionBinding>inflate(inflater, R.layout.layout_dialog_category_function, root, attachToRoot, bindingComponent);
  }

  public static LayoutDialogCategoryFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDialogCategoryFunctionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout; the cast relies on the view coming from
    // layout_dialog_category_function.
    return (LayoutDialogCategoryFunctionBinding)bind(bindingComponent, view, R.layout.layout_dialog_category_function);
  }
}
