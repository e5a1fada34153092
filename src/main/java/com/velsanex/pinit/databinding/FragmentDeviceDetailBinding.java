/*
 * Abstract binding for the fragment_device_detail layout that holds each of its views as a final
 * field, plus one bindable DeviceBean. Instances come from the static inflate and bind methods,
 * which pass the layout resource id to DataBindingUtil and use the default binding component when
 * none is given. The concrete subclass receives the views in its constructor and implements
 * setDevice, while getDevice returns whatever was last stored.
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
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.model.data.entity.DeviceBean;

public abstract class FragmentDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceMacTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameTitle;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final View viewTop;

  /**
   * Written by the subclass's setDevice and read by getDevice, so it stays null until a device is
   * assigned.
   */
  @Bindable
  protected DeviceBean mDevice;

  protected FragmentDeviceDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LinearLayout llBack, RelativeLayout rlTop,
      TextView tvDeviceMac, TextView tvDeviceMacTitle, TextView tvDeviceName,
      TextView tvDeviceNameTitle, TextView tvDisconnect, View viewTop) {
    // The local field count tells the base binding how many observable slots to track for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceMacTitle = tvDeviceMacTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvDisconnect = tvDisconnect;
    this.viewTop = viewTop;
  }

  /**
   * Implementations store the device, watch it for property changes and schedule a rebind; null is
   * allowed and clears the bound texts.
   */
  public abstract void setDevice(@Nullable DeviceBean device);

  @Nullable
  public DeviceBean getDevice() {
    return mDevice;
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates the layout and casts the result; root supplies layout parameters, and attachToRoot
    // decides whether the new view is added to it.
    return (FragmentDeviceDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the returned root view gets no layout parameters from a
    // container and must be attached by the caller.
    return (FragmentDeviceDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_device_detail, null, false, component);
  }

  public static FragmentDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDeviceDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentDeviceDetailBinding)bind(component, view, R.layout.fragment_device_detail);
  }
}
