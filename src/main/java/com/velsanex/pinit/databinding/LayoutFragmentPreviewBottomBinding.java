/*
 * Declares the typed binding for layout_fragment_preview_bottom. It holds public final references
 * to the filter, crop, brightness and color temperature rows, each with a container, an icon and a
 * label, plus the bindable functionControl variable. The static inflate and bind methods hand the
 * layout work to DataBindingUtil and cast the result to this type. Pushing values into the views
 * is left to a subclass, which must implement setFunctionControl.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsanex.pinit.presenter.PreViewFragmentFunctionControl;

/**
 * The twelve view fields are assigned once in the constructor and never reassigned; the subclass
 * in this document fills them from its bindings array.
 */
public abstract class LayoutFragmentPreviewBottomBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgBrightness;
    @NonNull
    public final android.widget.ImageView imgColorTemperature;
    @NonNull
    public final android.widget.ImageView imgCrop;
    @NonNull
    public final android.widget.ImageView imgFilter;
    @NonNull
    public final android.widget.LinearLayout llBrightness;
    @NonNull
    public final android.widget.LinearLayout llColorTemperature;
    @NonNull
    public final android.widget.LinearLayout llCrop;
    @NonNull
    public final android.widget.LinearLayout llFilter;
    @NonNull
    public final android.widget.TextView tvBrightness;
    @NonNull
    public final android.widget.TextView tvColorTemperature;
    @NonNull
    public final android.widget.TextView tvCrop;
    @NonNull
    public final android.widget.TextView tvFilter;
    @Bindable
    protected PreViewFragmentFunctionControl mFunctionControl;

    /**
     * localFieldCount is the number of observed objects tracked for change notifications, and the
     * subclass passes 1. The view parameters come in alphabetical order of field name and are
     * stored unchecked, so each argument must be the view for its field.
     */
    protected LayoutFragmentPreviewBottomBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imgBrightness
        , android.widget.ImageView imgColorTemperature
        , android.widget.ImageView imgCrop
        , android.widget.ImageView imgFilter
        , android.widget.LinearLayout llBrightness
        , android.widget.LinearLayout llColorTemperature
        , android.widget.LinearLayout llCrop
        , android.widget.LinearLayout llFilter
        , android.widget.TextView tvBrightness
        , android.widget.TextView tvColorTemperature
        , android.widget.TextView tvCrop
        , android.widget.TextView tvFilter
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imgBrightness = imgBrightness;
        this.imgColorTemperature = imgColorTemperature;
        this.imgCrop = imgCrop;
        this.imgFilter = imgFilter;
        this.llBrightness = llBrightness;
        this.llColorTemperature = llColorTemperature;
        this.llCrop = llCrop;
        this.llFilter = llFilter;
        this.tvBrightness = tvBrightness;
        this.tvColorTemperature = tvColorTemperature;
        this.tvCrop = tvCrop;
        this.tvFilter = tvFilter;
    }

    /**
     * The subclass in this document stores the value, registers for its property changes and
     * schedules a rebind.
     */
    public abstract void setFunctionControl(@Nullable PreViewFragmentFunctionControl FunctionControl);
    @Nullable
    public PreViewFragmentFunctionControl getFunctionControl() {
        return mFunctionControl;
    }

    @NonNull
    public static LayoutFragmentPreviewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which stays null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutFragmentPreviewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root view is not added to it.
        return (LayoutFragmentPreviewBottomBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_fragment_preview_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutFragmentPreviewBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form, but with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutFragmentPreviewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return (LayoutFragmentPreviewBottomBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_fragment_preview_bottom, null, false, bindingComponent);
    }
    public static LayoutFragmentPreviewBottomBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFragmentPreviewBottomBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the base class which binding to create for the view; the result is
        // cast to this abstract type.
        return (LayoutFragmentPreviewBottomBinding)bind(bindingComponent, view, com.velsanex.pinit.R.layout.layout_fragment_preview_bottom);
    }
}
