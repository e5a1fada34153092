/*
 * Gives typed access to the views of the fragment_camera layout: a GLSurfaceView, guide and level
 * views, and a focus image. It also holds three nested bindings for the top, bottom and function
 * sub-layouts, plus one bindable CameraFragmentFunctionControl. Every static inflate and bind
 * overload resolves to DataBindingUtil.inflate or ViewDataBinding.bind with this layout's id, and
 * uses the default DataBindingComponent when none is given. The constructor links the nested
 * bindings to this one, so callers reach them through layoutTop, layoutBottom and layoutFunction.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.CameraFragmentFunctionControl;
import com.velsanex.pinit.widget.GuideView;
import com.velsanex.pinit.widget.LevelView;

public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final GLSurfaceView glsurfaceview;

  @NonNull
  public final GuideView guideview;

  @NonNull
  public final ImageView imgFocus;

  @NonNull
  public final LayoutCameraFragmentBottomBinding layoutBottom;

  @NonNull
  public final LayoutCameraFragmentFunctionBinding layoutFunction;

  @NonNull
  public final LayoutCameraFragmentTopBinding layoutTop;

  @NonNull
  public final LevelView levelview;

  @Bindable
  protected CameraFragmentFunctionControl mFunctionControl;

  protected FragmentCameraBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, GLSurfaceView glsurfaceview, GuideView guideview, ImageView imgFocus,
      LayoutCameraFragmentBottomBinding layoutBottom, LayoutCameraFragmentFunctionBinding layoutFunction,
      LayoutCameraFragmentTopBinding layoutTop, LevelView levelview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glsurfaceview = glsurfaceview;
    this.guideview = guideview;
    this.imgFocus = imgFocus;
    this.layoutBottom = layoutBottom;
    // Registering each nested binding as contained by this one routes its rebind requests through
    // this binding, so the sub-layouts are bound together with the parent.
    setContainedBinding(this.layoutBottom);
    this.layoutFunction = layoutFunction;
    setContainedBinding(this.layoutFunction);
    this.layoutTop = layoutTop;
    setContainedBinding(this.layoutTop);
    this.levelview = levelview;
  }

  /**
   * Declared abstract here, so storing the control and any rebind it causes are left to the
   * implementing class; getFunctionControl only returns what was stored.
   */
  public abstract void setFunctionControl(@Nullable CameraFragmentFunctionControl functionControl);

  @Nullable
  public CameraFragmentFunctionControl getFunctionControl() {
    return mFunctionControl;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentCameraBinding>inflate(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent with attachToRoot false, so the returned root is not attached and the
    // caller adds it where needed.
    return DataBindingUtil.<FragmentCameraBinding>inflate(inflater, R.layout.fragment_camera, null, false, component);
  }

  public static FragmentCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCameraBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast expects the view to be the root of fragment_camera, so that the binding returned
    // for this layout id is a camera binding.
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
