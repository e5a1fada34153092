/*
 * Declares the typed holder for the add-to-category product item layout. It carries two bindable
 * strings, path and prefix, and static inflate and bind factories that fill in the default
 * DataBindingComponent and name layout_item_add_to_category_product. It exposes no view fields, so
 * callers drive the item only through setPath and setPrefix, which the subclass implements.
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

import com.velsanex.pinit.R;

/**
 * Callers keep this abstract type, and the factories cast whatever DataBindingUtil returns to it.
 */
public abstract class LayoutItemAddToCategoryProductBinding extends ViewDataBinding {
  /**
   * Both strings start as null and are written only by the subclass setters.
   */
  @Bindable
  protected String mPath;

  @Bindable
  protected String mPrefix;

  /**
   * Takes no views, since this class holds no view fields.
   */
  protected LayoutItemAddToCategoryProductBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so that storing the value can also mark bindings dirty and schedule a rebind.
   */
  public abstract void setPath(@Nullable String path);

  @Nullable
  public String getPath() {
    return mPath;
  }

  public abstract void setPrefix(@Nullable String prefix);

  @Nullable
  public String getPrefix() {
    return mPrefix;
  }

  @NonNull
  public static LayoutItemAddToCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemAddToCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutItemAddToCategoryProductBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_item_add_to_category_product, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemAddToCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull
  public static LayoutItemAddToCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (LayoutItemAddToCategoryProductBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_item_add_to_category_product, null, false, component);
  }

  public static LayoutItemAddToCategoryProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutItemAddToCategoryProductBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (LayoutItemAddToCategoryProductBinding)bind(component, view, R.layout.layout_item_add_to_category_product);
  }
}
