/*
 * Declares the typed binding for the fragment_preview layout. Its final fields expose the layout's
 * views and its three included layout bindings, and mFunctionControl holds the controller the
 * layout reads. The class is abstract: a concrete subclass passes in the views it finds,
 * implements setFunctionControl and computes visibilities from the controller. Callers get an
 * instance through the static inflate or bind methods. Each of these ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with the fragment_preview layout id, using the
 * default DataBindingComponent when none is given.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.PreViewFragmentFunctionControl;
import com.velsanex.pinit.widget.OverlayView;

public abstract class FragmentPreviewBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final GLSurfaceView glsurfaceView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgNext;

    @NonNull
    public final ImageView imgTurnLeft;

    @NonNull
    public final ImageView imgTurnRight;

    @NonNull
    public final LayoutFragmentPreviewAdjustBinding layoutAdjust;

    @NonNull
    public final LayoutFragmentPreviewBottomBinding layoutBottom;

    @NonNull
    public final LayoutFragmentPreviewCropBinding layoutCrop;

    @NonNull
    public final LinearLayout llFinish;

    @NonNull
    public final LinearLayout llNext;

    @NonNull
    public final OverlayView overlayView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlGlsurfaceview;

    @NonNull
    public final RelativeLayout rlTop;
    @Nullable
    @Bindable
    protected PreViewFragmentFunctionControl mFunctionControl;

    protected FragmentPreviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , GLSurfaceView glsurfaceView
        , ImageView imgClose
        , ImageView imgNext
        , ImageView imgTurnLeft
        , ImageView imgTurnRight
        , LayoutFragmentPreviewAdjustBinding layoutAdjust
        , LayoutFragmentPreviewBottomBinding layoutBottom
        , LayoutFragmentPreviewCropBinding layoutCrop
        , LinearLayout llFinish
        , LinearLayout llNext
        , OverlayView overlayView
        , RecyclerView recyclerView
        , RelativeLayout rlGlsurfaceview
        , RelativeLayout rlTop
    ) {
        // localFieldCount sizes the base class's table of observed fields, and the subclass passes
        // the number of slots its onFieldChange handles.
        super(bindingComponent, root, localFieldCount);
        this.glsurfaceView = glsurfaceView;
        this.imgClose = imgClose;
        this.imgNext = imgNext;
        this.imgTurnLeft = imgTurnLeft;
        this.imgTurnRight = imgTurnRight;
        this.layoutAdjust = layoutAdjust;
        // Each included binding is registered as contained right after it is stored. This links it
        // to this binding as its container, so it runs as part of this hierarchy instead of as a
        // standalone root.
        setContainedBinding(this.layoutAdjust);
        this.layoutBottom = layoutBottom;
        setContainedBinding(this.layoutBottom);
        this.layoutCrop = layoutCrop;
        setContainedBinding(this.layoutCrop);
        this.llFinish = llFinish;
        this.llNext = llNext;
        this.overlayView = overlayView;
        this.recyclerView = recyclerView;
        this.rlGlsurfaceview = rlGlsurfaceview;
        this.rlTop = rlTop;
    }

    /**
     * Abstract so that the concrete subclass can register the controller for change events and
     * schedule a rebind, as well as store it.
     */
    public abstract void setFunctionControl(@Nullable PreViewFragmentFunctionControl FunctionControl);

    @Nullable
    public PreViewFragmentFunctionControl getFunctionControl() {
        return mFunctionControl;
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, and the four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPreviewBinding>inflate(inflater, R.layout.fragment_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the inflated view comes back detached and the caller
        // must attach it.
        return android.databinding.DataBindingUtil.<FragmentPreviewBinding>inflate(inflater, R.layout.fragment_preview, null, false, bindingComponent);
    }
    public static FragmentPreviewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPreviewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Expects a view inflated from fragment_preview; the result of the base bind is cast to
        // this type.
        return (FragmentPreviewBinding)bind(bindingComponent, view, R.layout.fragment_preview);
    }
}
