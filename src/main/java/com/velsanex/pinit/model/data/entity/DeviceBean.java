/*
 * Stores a device, identified by its address, in the Room table devices, and carries it between
 * components as a Parcelable. Address, name and alias are both stored and parceled. The connection
 * status is neither, so every loaded or unparceled instance starts as DISCONNECTED. The setters
 * for name, alias and status notify bound views, and equality and hashing use the address only.
 */
package com.velsanex.pinit.model.data.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.velsanex.pinit.base.BaseEntity;
import com.velsanex.pinit.base.ConstantValue;

@Entity(tableName = "devices")

public class DeviceBean extends BaseObservable implements BaseEntity, Parcelable {
    @PrimaryKey
    @NonNull
    private String deviceAddress;
    private String deviceName;
    private String deviceAlias;




    @Ignore
    public DeviceBean() {

    }


    /**
     * Reads the fields in the order writeToParcel writes them: name, address, alias. Changing one
     * order without the other swaps field values.
     */
    public DeviceBean(Parcel in) {
        deviceName = in.readString();
        deviceAddress = in.readString();
        deviceAlias = in.readString();
    }

    public DeviceBean(String deviceName, String deviceAddress) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    @Bindable
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        notifyPropertyChanged(6);
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    @Bindable
    public String getDeviceAlias() {
        // Gives bound text an empty string instead of null when no alias is set.
        return deviceAlias == null ? "" : deviceAlias;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
        notifyPropertyChanged(40);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DeviceBean) {
            // A device with a null address equals nothing, not even itself.
            if (deviceAddress != null) {
                return deviceAddress.equals(((DeviceBean) obj).getDeviceAddress());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return deviceAddress.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(deviceAddress);
        dest.writeString(deviceAlias);
    }


    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel in) {
            return new DeviceBean(in);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };
    @Ignore
    private ConstantValue.DeviceStatus deviceStatus = ConstantValue.DeviceStatus.DISCONNECTED;

    @Bindable
    public ConstantValue.DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(ConstantValue.DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
        notifyPropertyChanged(50);
    }
}
