/*
 * Abstract binding for the fragment_edit_product layout that exposes its views as final fields,
 * including a KeyboardLayout, a ScrollView and a CardView. It also holds two bindable values: a
 * ProductBean and a category string. Callers create it through the static inflate and bind
 * methods, which pass the layout resource id to DataBindingUtil with either the default or a
 * supplied binding component. The subclass receives the views through the constructor and
 * implements both setters, while the getters return the last stored values.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.widget.KeyboardLayout;

public abstract class FragmentEditProductBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText editDescribe;

  @NonNull
  public final EditText editProductName;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final KeyboardLayout keylayout;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llPins;

  @NonNull
  public final LinearLayout rlChooseCategory;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RelativeLayout rlPins;

  @NonNull
  public final LinearLayout rlRelease;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBelongCategory;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * Holds the last product given to setProduct; it is null until one is assigned.
   */
  @Bindable
  protected ProductBean mProduct;

  /**
   * A String cannot report changes of its own, so a new category reaches the binding only when
   * setCategory is called again.
   */
  @Bindable
  protected String mCategory;

  protected FragmentEditProductBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, EditText editDescribe, EditText editProductName,
      ImageView imgBack, ImageView imgProduct, KeyboardLayout keylayout, LinearLayout llBack,
      LinearLayout llPins, LinearLayout rlChooseCategory, RelativeLayout rlPic,
      RelativeLayout rlPins, LinearLayout rlRelease, RelativeLayout rlTop, ScrollView scrollView,
      TextView tvBelongCategory, TextView tvCategory, TextView tvDescribe, TextView tvProductName,
      TextView tvTag, View viewBottom, View viewTop) {
    // The local field count sent to the base binding sets how many observable objects it can
    // watch; the remaining arguments become the final view fields in order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.editDescribe = editDescribe;
    this.editProductName = editProductName;
    this.imgBack = imgBack;
    this.imgProduct = imgProduct;
    this.keylayout = keylayout;
    this.llBack = llBack;
    this.llPins = llPins;
    this.rlChooseCategory = rlChooseCategory;
    this.rlPic = rlPic;
    this.rlPins = rlPins;
    this.rlRelease = rlRelease;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.tvBelongCategory = tvBelongCategory;
    this.tvCategory = tvCategory;
    this.tvDescribe = tvDescribe;
    this.tvProductName = tvProductName;
    this.tvTag = tvTag;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  /**
   * Abstract, so each concrete binding decides how a product, or null, reaches mProduct and the
   * views.
   */
  public abstract void setProduct(@Nullable ProductBean product);

  @Nullable
  public ProductBean getProduct() {
    return mProduct;
  }

  /**
   * Declared separately from setProduct, so category and product can be set in either order and
   * each on its own.
   */
  public abstract void setCategory(@Nullable String category);

  @Nullable
  public String getCategory() {
    return mCategory;
  }

  @NonNull
  public static FragmentEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates fragment_edit_product under root, attaching the view only when attachToRoot is
    // true, and casts the result to this binding.
    return (FragmentEditProductBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_edit_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null parent and no attachment, leaving the caller to add the returned root view.
    return (FragmentEditProductBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_edit_product, null, false, component);
  }

  public static FragmentEditProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEditProductBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Builds the binding for a view already inflated from this layout, keyed by its resource id.
    return (FragmentEditProductBinding)bind(component, view, R.layout.fragment_edit_product);
  }
}
