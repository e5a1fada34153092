/*
 * Abstract binding for the home layout. It exposes each id'd view as a final field, plus two
 * bindable variables: a function-control presenter and an observable current-item index. Every
 * inflate overload ends in DataBindingUtil with R.layout.activity_home and substitutes the default
 * component when none is given; bind wraps an already inflated view. The concrete subclass
 * supplies the setters and rebinding. The two included sub-layouts are held as bindings and
 * registered as contained, so work on this binding reaches them.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.HomeFragmentFunctionControl;
import com.velsanex.pinit.widget.CircleProgressBar;
import com.velsanex.pinit.widget.KeyBoardConstraintLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included sub-layout, not a View. Its own fields reach that layout's
   * views.
   */
  @NonNull
  public final FragmentHomeBottomBinding clBottom;

  @NonNull
  public final FragmentHomeManageBottomBinding clManageBottom;

  @NonNull
  public final ConstraintLayout clPercent;

  @NonNull
  public final ConstraintLayout clPop;

  @NonNull
  public final CircleProgressBar cpPercent;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final KeyBoardConstraintLayout keylayout;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final View viewControl;

  @NonNull
  public final View viewFull;

  @NonNull
  public final View viewShoot;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Set through the subclass's setFunctionControl, which also registers for change events and
   * requests a rebind. Assigning the field directly skips both.
   */
  @Bindable
  protected HomeFragmentFunctionControl mFunctionControl;

  /**
   * An ObservableInt, so once the subclass registers it, later value changes are picked up without
   * calling setCurrentItem again.
   */
  @Bindable
  protected ObservableInt mCurrentItem;

  protected ActivityHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FragmentHomeBottomBinding clBottom, FragmentHomeManageBottomBinding clManageBottom,
      ConstraintLayout clPercent, ConstraintLayout clPop, CircleProgressBar cpPercent,
      Guideline guidelineV, KeyBoardConstraintLayout keylayout, TextView tvPercent,
      View viewControl, View viewFull, View viewShoot, ViewPager vpContent) {
    // localFieldCount sizes the base class's table of observable registration slots.
    super(bindingComponent, root, localFieldCount);
    this.clBottom = clBottom;
    // Marks the included binding as a child so this binding's lifecycle owner and rebind passes
    // reach it. Only the two included bindings get this; plain views do not.
    setContainedBinding(this.clBottom);
    this.clManageBottom = clManageBottom;
    setContainedBinding(this.clManageBottom);
    this.clPercent = clPercent;
    this.clPop = clPop;
    this.cpPercent = cpPercent;
    this.guidelineV = guidelineV;
    this.keylayout = keylayout;
    this.tvPercent = tvPercent;
    this.viewControl = viewControl;
    this.viewFull = viewFull;
    this.viewShoot = viewShoot;
    this.vpContent = vpContent;
  }

  public abstract void setFunctionControl(@Nullable HomeFragmentFunctionControl functionControl);

  @Nullable
  public HomeFragmentFunctionControl getFunctionControl() {
    return mFunctionControl;
  }

  public abstract void setCurrentItem(@Nullable ObservableInt currentItem);

  @Nullable
  public ObservableInt getCurrentItem() {
    return mCurrentItem;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the layout root's params are not resolved against any container.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false, bindingComponent);
  }

  /**
   * For a view inflated from activity_home. The result is cast, so a view from another layout
   * cannot yield this type.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityHomeBinding)bind(bindingComponent, view, R.layout.activity_home);
  }
}
