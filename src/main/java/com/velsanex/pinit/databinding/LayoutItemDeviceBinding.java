/*
 * Gives typed access to four views of the layout_item_device layout (the item container, a detail
 * image, a connecting label and a bottom view) and holds two bindable variables, a DeviceBean and
 * a boxed Boolean isLast. Instances come from DataBindingUtil: inflate overloads without a
 * component use the default component, and those without a parent inflate detached with a null
 * parent. bind wraps an existing view of this layout. Both setters are abstract, while the getters
 * return the stored fields, which stay null until set.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class LayoutItemDeviceBinding extends android.databinding.ViewDataBinding  {

    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clItem;
    @NonNull
    public final android.widget.ImageView imgDeviceDetail;
    @NonNull
    public final android.widget.TextView tvConnecting;
    @NonNull
    public final android.view.View viewBottom;
    // variables
    @Bindable
    protected com.velsanex.pinit.model.data.entity.DeviceBean mDevice;
    @Bindable
    protected Boolean mIsLast;

    /**
     * Only stores the four view references; the subclass resolves them from the inflated tree.
     */
    protected LayoutItemDeviceBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clItem, android.widget.ImageView imgDeviceDetail, android.widget.TextView tvConnecting, android.view.View viewBottom    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
        this.imgDeviceDetail = imgDeviceDetail;
        this.tvConnecting = tvConnecting;
        this.viewBottom = viewBottom;
    }
    public abstract void setDevice(@Nullable com.velsanex.pinit.model.data.entity.DeviceBean Device);
    @Nullable
    public com.velsanex.pinit.model.data.entity.DeviceBean getDevice() {
        return mDevice;
    }

    /**
     * Accepts null as well as true or false.
     */
    public abstract void setIsLast(@Nullable Boolean IsLast);
    @Nullable
    public Boolean getIsLast() {
        return mIsLast;
    }

    @NonNull
    public static LayoutItemDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates layout_item_device; with attachToRoot false, root only supplies layout
        // parameters.
        return android.databinding.DataBindingUtil.<LayoutItemDeviceBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutItemDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutItemDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent and false, so the root view is returned detached.
        return android.databinding.DataBindingUtil.<LayoutItemDeviceBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_device, null, false, bindingComponent);
    }
    public static LayoutItemDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutItemDeviceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view of layout_item_device and casts the result to this type.
        return (LayoutItemDeviceBinding)bind(bindingComponent, view, com.velsanex.pinit.R.layout.layout_item_device);
    }
}
