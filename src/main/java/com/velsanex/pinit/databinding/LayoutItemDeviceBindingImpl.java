/*
 * Binds one device row by keeping a device and an isLast flag, turning their changes into bits in
 * mDirtyFlags, and writing only the views those bits touch on the next rebind. Setters and
 * observed field changes OR bits in under the object lock and request a rebind. executeBindings
 * then snapshots and clears the bits and derives the shown name, the connected and connecting
 * state and the divider visibility. The device is observed as local field 0, so a change of its
 * field 50, 40 or 6 marks only the matching part dirty.
 */
package com.velsanex.pinit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class LayoutItemDeviceBindingImpl extends LayoutItemDeviceBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view with id img_device_detail to binding slot 5; slots 0 to 4 are the root and the
     * bound views, which mapBindings finds through their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_device_detail, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings fills a six-slot array with the views of root; the private constructor casts
     * them to the base class fields and to the two views only this class binds.
     */
    public LayoutItemDeviceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutItemDeviceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; setDevice registers the device as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Clearing the tags that located the bound views frees each view's tag, and setRootTag
        // then links root back to this binding.
        this.clItem.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvConnecting.setTag(null);
        this.viewBottom.setTag(null);
        setRootTag(root);
        // Forces a first full bind: invalidateAll replaces the all-ones initial value of
        // mDirtyFlags with the 0x20 bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 36 routes to setDevice and id 38 to setIsLast, and any other id returns false; a
        // value of the wrong type for either id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (36 == variableId) {
            setDevice((com.velsanex.pinit.model.data.entity.DeviceBean) variable);
        }
        else if (38 == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.velsanex.pinit.model.data.entity.DeviceBean Device) {
        // Registering the device as local field 0 lets its later property changes reach
        // onFieldChange.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable java.lang.Boolean IsLast) {
        // isLast is a plain Boolean that nobody observes, so only this setter ever marks bit 0x2.
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so any other id falls through and reports the
        // change as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((com.velsanex.pinit.model.data.entity.DeviceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(com.velsanex.pinit.model.data.entity.DeviceBean Device, int fieldId) {
        // Field id 0 marks the whole device dirty, the same as a new device; ids 50, 40 and 6 set
        // only the bit for the part they affect, and an unknown id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsanex.pinit.model.data.entity.DeviceBean device = mDevice;
        java.lang.Boolean isLast = mIsLast;
        boolean deviceAliasEmptyBoolean = false;
        boolean isConnectedDeviceStatusBoolean = false;
        java.lang.String deviceName = null;
        java.lang.String deviceAlias = null;
        boolean isConnectingDeviceStatusBoolean = false;
        int VISIBLEviewVISINVISIBLE = 0;
        com.velsanex.pinit.base.ConstantValue.DeviceStatus deviceStatus = null;
        int IS_LASTViewINVISIBLEViewVISIBLE = 0;
        boolean IS_LAST = false;

        // 0x3d covers every bit that involves the device: 0x1, 0x4, 0x8, 0x10 and 0x20.
        if ((dirtyFlags & 0x3dL) != 0) {
                // 0x39 is the device, bits 0x8 and 0x10, and invalidate all, which are the parts
                // that decide the shown name. For example, a change of field 50 sets only 0x4, so
                // 0x39 & 0x4 is zero, the alias is not re-read and the text keeps its value.
                if((dirtyFlags & 0x39L) != 0) {
                    if (device != null) {
                        // read device.deviceAlias
                        deviceAlias = device.getDeviceAlias();
                    }
                    deviceAliasEmptyBoolean = android.text.TextUtils.isEmpty(deviceAlias);
                    if(deviceAliasEmptyBoolean) {
                            // Bit 0x200 in the local copy records that the alias was null or
                            // empty, and it later gates reading the device name.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // 0x25 is the device, bit 0x4 and invalidate all. With a null device, deviceStatus
                // stays null and both comparisons are false, so the icon is not selected and the
                // connecting label is INVISIBLE.
                if((dirtyFlags & 0x25L) != 0) {
                    if (device != null) {
                        // read device.deviceStatus
                        deviceStatus = device.getDeviceStatus();
                    }
                        isConnectedDeviceStatusBoolean = (deviceStatus) == (com.velsanex.pinit.base.ConstantValue.DeviceStatus.CONNECTED);
                        isConnectingDeviceStatusBoolean = (deviceStatus) == (com.velsanex.pinit.base.ConstantValue.DeviceStatus.CONNECTING);
                        if(isConnectingDeviceStatusBoolean) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }

                    // the "connecting" label is only shown while the device is connecting
                    VISIBLEviewVISINVISIBLE = ((isConnectingDeviceStatusBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        // 0x22 is isLast or invalidate all; safeUnbox turns a null isLast into false, so the
        // divider stays VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {

                // read isLast
                IS_LAST = ViewDataBinding.safeUnbox(isLast);
                if(IS_LAST) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // the bottom divider is hidden on the last item
                IS_LASTViewINVISIBLEViewVISIBLE = ((IS_LAST) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // 0x200 is set only when the name branch ran, so the name is read under the same condition
        // that guards the setText below.
        if ((dirtyFlags & 0x200L) != 0 && device != null) {
            // the device name is only needed when the alias is empty
            deviceName = device.getDeviceName();
        }

        // All writes come after all reads, and each is guarded by the mask used to compute its
        // value, so a view is touched only when its inputs changed.
        if ((dirtyFlags & 0x25L) != 0) {
            // The status icon takes the selected state only for CONNECTED, not for CONNECTING.
            com.velsanex.pinit.presenter.DatabindingAdapter.setSeleted(this.mboundView1, isConnectedDeviceStatusBoolean);
            this.tvConnecting.setVisibility(VISIBLEviewVISINVISIBLE);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // For example, alias "" with name "Pen" shows "Pen", while alias "Desk" shows "Desk"
            // whatever the name is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, deviceAliasEmptyBoolean ? deviceName : deviceAlias);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.viewBottom.setVisibility(IS_LASTViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: device
        0x2L: isLast
        0x4L: device field that drives the connection state
        0x8L, 0x10L: device fields that drive the shown name
        0x20L: invalidate all
        higher bits: branch results inside executeBindings
    flag mapping end*/
}
