/*
 * Gives typed access to the views of the fragment_add_product_to_category layout and holds one
 * bindable Integer, chooseNumber. Every static inflate and bind overload ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with that layout's id, and uses the default
 * DataBindingComponent when none is given. FragmentAddProductToCategoryBindingImpl, later in this
 * package, subclasses this type: it fills the view fields and implements setChooseNumber. Callers
 * reach the views through the public fields and change the tip text only through setChooseNumber.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.KeyBoardConstraintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAddProductToCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryRecyclerview;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final KeyBoardConstraintLayout keylayout;

  @NonNull
  public final LinearLayout llCreateCategory;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected Integer mChooseNumber;

  protected FragmentAddProductToCategoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoryRecyclerview, ConstraintLayout clProduct,
      ConstraintLayout clTop, KeyBoardConstraintLayout keylayout, LinearLayout llCreateCategory,
      RecyclerView productRecyclerView, SmartRefreshLayout refreshLayout, TextView tvLeft,
      TextView tvRight, TextView tvTip) {
    // The subclass locates the views and passes them in; each one is stored once in a final field,
    // and _localFieldCount goes to ViewDataBinding, which sizes its per-field change tracking from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecyclerview = categoryRecyclerview;
    this.clProduct = clProduct;
    this.clTop = clTop;
    this.keylayout = keylayout;
    this.llCreateCategory = llCreateCategory;
    this.productRecyclerView = productRecyclerView;
    this.refreshLayout = refreshLayout;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTip = tvTip;
  }

  /**
   * FragmentAddProductToCategoryBindingImpl implements this by storing the value, marking it dirty
   * and requesting a rebind that rewrites tvTip.
   */
  public abstract void setChooseNumber(@Nullable Integer chooseNumber);

  @Nullable
  public Integer getChooseNumber() {
    return mChooseNumber;
  }

  @NonNull
  public static FragmentAddProductToCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component, so this overload differs from the
    // four-argument one only in that choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddProductToCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentAddProductToCategoryBinding>inflate(inflater, R.layout.fragment_add_product_to_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddProductToCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddProductToCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent with attachToRoot false, so the returned root is not attached and the
    // caller must add it to a container.
    return DataBindingUtil.<FragmentAddProductToCategoryBinding>inflate(inflater, R.layout.fragment_add_product_to_category, null, false, component);
  }

  public static FragmentAddProductToCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAddProductToCategoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast expects the view to be the root of fragment_add_product_to_category, so that the
    // binding returned for this layout id has this type.
    return (FragmentAddProductToCategoryBinding)bind(component, view, R.layout.fragment_add_product_to_category);
  }
}
