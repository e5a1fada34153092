/*
 * Fills the device detail views from the bound DeviceBean. Setting the device, or any watched
 * property change, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and refreshes only the views whose masks match. The
 * displayed name is the alias when it is non-empty and the device name otherwise. The address goes
 * to tvDeviceMac, and tvDisconnect is visible only when the status equals CONNECTED.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class FragmentDeviceDetailBindingImpl extends FragmentDeviceDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array; slots 0 to 4 hold views that carry
     * binding expressions, and slots 5 to 10 hold views that are only referenced by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 5);
        sViewsWithIds.put(R.id.ll_back, 6);
        sViewsWithIds.put(R.id.img_back, 7);
        sViewsWithIds.put(R.id.view_top, 8);
        sViewsWithIds.put(R.id.tv_device_name_title, 9);
        sViewsWithIds.put(R.id.tv_device_mac_title, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * 0x1 means the device was replaced or all its properties changed; 0x2, 0x4 and 0x8 mark
     * properties 40, 6 and 50; 0x10 marks a full invalidation. Every bit starts set until the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDeviceDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the device; each array index must match the id table above
        // and the layout's bound views.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for mapping, now that they have been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDeviceMac.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvDisconnect.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show their initial state even before a device is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in: 0x10 falls inside every mask
                // checked in executeBindings, so all three outputs are recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so callers can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // variable id of "device"
        if (36 == variableId) {
            setDevice((com.velsanex.pinit.model.data.entity.DeviceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.velsanex.pinit.model.data.entity.DeviceBean Device) {
        // Moves the property listener in slot 0 from the previous device to the new one, so later
        // changes on the bean arrive through onFieldChange.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, as distinct from the bean listener registered
        // above.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result makes the base class request a rebind; this binding has no slot
                // other than 0.
                return onChangeDevice((com.velsanex.pinit.model.data.entity.DeviceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(com.velsanex.pinit.model.data.entity.DeviceBean Device, int fieldId) {
        // 0 means all properties changed; the others are ids of single bindable properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceDeviceAlias = null;
        int tvDisconnectViewVISIBLEViewINVISIBLE = 0;
        boolean textUtilsIsEmptyDeviceDeviceAlias = false;
        boolean deviceStatusConnected = false;
        java.lang.String deviceText = null;
        java.lang.String deviceAddress = null;
        com.velsanex.pinit.model.data.entity.DeviceBean Device = mDevice;
        java.lang.String deviceName = null;
        com.velsanex.pinit.base.ConstantValue.DeviceStatus deviceStatus = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // With a null device the alias stays null, TextUtils.isEmpty reports true, and the
            // name branch is taken.
            if ((dirtyFlags & 0x17L) != 0) {
                    if (Device != null) {
                        // read device.deviceAlias
                        deviceDeviceAlias = Device.getDeviceAlias();
                    }


                    // read android.text.TextUtils.isEmpty(device.deviceAlias)
                    textUtilsIsEmptyDeviceDeviceAlias = android.text.TextUtils.isEmpty(deviceDeviceAlias);
                // Records the chosen branch in the local copy, where 0x40 later gates reading the
                // device name. Example: dirty 0x2 with an empty alias becomes 0x42, so the name is
                // read.
                if((dirtyFlags & 0x17L) != 0) {
                    if(textUtilsIsEmptyDeviceDeviceAlias) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }


            if ((dirtyFlags & 0x11L) != 0) {


                    if (Device != null) {
                        // read device.deviceAddress
                        deviceAddress = Device.getDeviceAddress();
                    }
            }


            // Example: a change to property 50 alone gives dirty 0x8, which misses 0x17 and 0x11
            // but hits 0x19, so only tvDisconnect is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read (device != null ? device.deviceStatus : null)
                    deviceStatus = ((Device != null) ? (Device.getDeviceStatus()) : (null));

                    // read (device != null ? device.deviceStatus : null) == ConstantValue.DeviceStatus.CONNECTED
                    deviceStatusConnected = ((deviceStatus) == (com.velsanex.pinit.base.ConstantValue.DeviceStatus.CONNECTED));
                // A null device or a null status compares unequal to CONNECTED, so tvDisconnect
                // becomes INVISIBLE and keeps its space in the layout.
                if((dirtyFlags & 0x19L) != 0) {
                    if(deviceStatusConnected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read (device != null ? device.deviceStatus : null) == ConstantValue.DeviceStatus.CONNECTED ? View.VISIBLE : View.INVISIBLE
                    tvDisconnectViewVISIBLEViewINVISIBLE = ((deviceStatusConnected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // The name is read only when the alias was found empty, because otherwise the alias is
        // shown.
        if ((dirtyFlags & 0x40L) != 0) {

                if (Device != null) {
                    // read device.deviceName
                    deviceName = Device.getDeviceName();
                }
        }

        if ((dirtyFlags & 0x17L) != 0) {

                // read android.text.TextUtils.isEmpty(device.deviceAlias) ? device.deviceName : device.deviceAlias
                deviceText = ((textUtilsIsEmptyDeviceDeviceAlias) ? (deviceName) : (deviceDeviceAlias));
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // The same text goes to mboundView1 and tvDeviceName; a null text clears both views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, deviceText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceMac, deviceAddress);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.tvDisconnect.setVisibility(tvDisconnectViewVISIBLEViewINVISIBLE);
        }
    }
}
