/*
 * Holds references to the four id'd views of layout_fragment_preview_adjust, among them a
 * CustomSeekBar, and a bindable PreViewFragmentFunctionControl variable. Static factories inflate
 * or bind that layout through DataBindingUtil. The protected constructor stores the views.
 * setFunctionControl is left abstract for a subclass, and getFunctionControl only returns the
 * stored field. Overloads without a component argument use DataBindingUtil's default component,
 * and every path ends in a cast of DataBindingUtil's result for this layout.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.PreViewFragmentFunctionControl;
import com.velsanex.pinit.widget.CustomSeekBar;

public abstract class LayoutFragmentPreviewAdjustBinding extends android.databinding.ViewDataBinding {

    /**
     * Null until a subclass's setFunctionControl assigns it.
     */
    @android.databinding.Bindable
    protected PreViewFragmentFunctionControl mFunctionControl;
    @NonNull
    public final LinearLayout llAdjustReset;
    @NonNull
    public final CustomSeekBar seekbar;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvTitle;
    /**
     * localFieldCount is how many observable fields the subclass watches. The four views follow in
     * declaration order and are stored unchanged.
     */
    protected LayoutFragmentPreviewAdjustBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout llAdjustReset
        , CustomSeekBar seekbar
        , TextView tvReset
        , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.llAdjustReset = llAdjustReset;
        this.seekbar = seekbar;
        this.tvReset = tvReset;
        this.tvTitle = tvTitle;
    }
    /**
     * Accepts null. The subclass decides how the value reaches the views.
     */
    public abstract void setFunctionControl(@android.support.annotation.Nullable PreViewFragmentFunctionControl FunctionControl);
    @android.support.annotation.Nullable
    public PreViewFragmentFunctionControl getFunctionControl() {
        return mFunctionControl;
    }
    @NonNull
    public static LayoutFragmentPreviewAdjustBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot has LayoutInflater's meaning. root may be null, in which case nothing is
     * attached.
     */
    @NonNull
    public static LayoutFragmentPreviewAdjustBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutFragmentPreviewAdjustBinding)android.databinding.DataBindingUtil.<LayoutFragmentPreviewAdjustBinding>inflate(inflater, R.layout.layout_fragment_preview_adjust, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutFragmentPreviewAdjustBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the caller attaches the returned root view.
     */
    @NonNull
    public static LayoutFragmentPreviewAdjustBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutFragmentPreviewAdjustBinding)android.databinding.DataBindingUtil.<LayoutFragmentPreviewAdjustBinding>inflate(inflater, R.layout.layout_fragment_preview_adjust, null, false, bindingComponent);
    }
    public static LayoutFragmentPreviewAdjustBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated layout_fragment_preview_adjust for the cast to hold.
     */
    public static LayoutFragmentPreviewAdjustBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutFragmentPreviewAdjustBinding)bind(bindingComponent, view, R.layout.layout_fragment_preview_adjust);
    }
}
