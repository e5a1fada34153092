/*
 * Declares the typed view holder for the crop panel layout. It holds seven image views, nine
 * linear layouts and one relative layout, plus the bindable functionControl value. Static inflate
 * and bind factories fill in the default DataBindingComponent when none is given and pass
 * layout_fragment_preview_crop to DataBindingUtil. The subclass supplies setFunctionControl and
 * decides how that value reaches the views, so callers obtain a binding first and then set the
 * control on it.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.PreViewFragmentFunctionControl;

/**
 * Callers hold this abstract type, and the casts in inflate and bind expect whatever
 * DataBindingUtil returns for this layout to be a subclass of it.
 */
public abstract class LayoutFragmentPreviewCropBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img23;

  @NonNull
  public final ImageView img32;

  @NonNull
  public final ImageView img34;

  @NonNull
  public final ImageView img43;

  @NonNull
  public final ImageView img45;

  @NonNull
  public final ImageView img54;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout ll23;

  @NonNull
  public final LinearLayout ll32;

  @NonNull
  public final LinearLayout ll34;

  @NonNull
  public final LinearLayout ll43;

  @NonNull
  public final LinearLayout ll45;

  @NonNull
  public final LinearLayout ll54;

  @NonNull
  public final LinearLayout llCropDone;

  @NonNull
  public final LinearLayout llCropReset;

  @NonNull
  public final RelativeLayout rlCropTop;

  /**
   * The only bindable state here; it stays null until the subclass's setter stores a value.
   */
  @Bindable
  protected PreViewFragmentFunctionControl mFunctionControl;

  /**
   * The subclass locates the views and passes them in; _localFieldCount tells the base class how
   * many observable slots to reserve.
   */
  protected LayoutFragmentPreviewCropBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView img11, ImageView img23, ImageView img32, ImageView img34,
      ImageView img43, ImageView img45, ImageView img54, LinearLayout ll11, LinearLayout ll23,
      LinearLayout ll32, LinearLayout ll34, LinearLayout ll43, LinearLayout ll45,
      LinearLayout ll54, LinearLayout llCropDone, LinearLayout llCropReset,
      RelativeLayout rlCropTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img11 = img11;
    this.img23 = img23;
    this.img32 = img32;
    this.img34 = img34;
    this.img43 = img43;
    this.img45 = img45;
    this.img54 = img54;
    this.ll11 = ll11;
    this.ll23 = ll23;
    this.ll32 = ll32;
    this.ll34 = ll34;
    this.ll43 = ll43;
    this.ll45 = ll45;
    this.ll54 = ll54;
    this.llCropDone = llCropDone;
    this.llCropReset = llCropReset;
    this.rlCropTop = rlCropTop;
  }

  /**
   * Left abstract so that storing the value can also mark bindings dirty and schedule a rebind;
   * assigning mFunctionControl directly would skip both.
   */
  public abstract void setFunctionControl(
      @Nullable PreViewFragmentFunctionControl functionControl);

  /**
   * Returns the stored field, or null before any set.
   */
  @Nullable
  public PreViewFragmentFunctionControl getFunctionControl() {
    return mFunctionControl;
  }

  /**
   * Delegates to the four-argument overload with the default component; when attachToRoot is true
   * the inflated view is added to root, as with LayoutInflater.
   */
  @NonNull
  public static LayoutFragmentPreviewCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentPreviewCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutFragmentPreviewCropBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_fragment_preview_crop, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFragmentPreviewCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is left unattached and no container supplies its layout
   * params.
   */
  @NonNull
  public static LayoutFragmentPreviewCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (LayoutFragmentPreviewCropBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_fragment_preview_crop, null, false, component);
  }

  /**
   * For a view already inflated from layout_fragment_preview_crop; uses the default component.
   */
  public static LayoutFragmentPreviewCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFragmentPreviewCropBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (LayoutFragmentPreviewCropBinding)bind(component, view, R.layout.layout_fragment_preview_crop);
  }
}
