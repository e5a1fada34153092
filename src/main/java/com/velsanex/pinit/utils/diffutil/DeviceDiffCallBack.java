/*
 * Tells DiffUtil how two DeviceBean lists differ. Rows are paired by Bluetooth address, and only
 * the pairs that match are then checked for changed name, alias or status.
 */
package com.velsanex.pinit.utils.diffutil;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.velsanex.pinit.model.data.entity.DeviceBean;

import java.util.List;

/**
 * Compares two device lists: the same device has the same Bluetooth address; its row is unchanged
 * when name, alias and connection state are equal.
 */
public class DeviceDiffCallBack extends DiffUtil.Callback {

    private final List<DeviceBean> newList;
    private final List<DeviceBean> oldList;

    /**
     * The new list comes first and the old one second. Swapping them would invert the insertions
     * and removals that are reported.
     */
    public DeviceDiffCallBack(List<DeviceBean> newList, List<DeviceBean> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so a diff from a null old list inserts every device.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The address is the identity. A device that is renamed keeps its row and is rebound
        // instead of being removed and inserted again.
        return TextUtils.equals(oldList.get(oldItemPosition).getDeviceAddress(),
                newList.get(newItemPosition).getDeviceAddress());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DeviceBean oldBean = oldList.get(oldItemPosition);
        DeviceBean newBean = newList.get(newItemPosition);
        // A change of status alone is enough to rebind the row, even when the name and the alias
        // are the same.
        return TextUtils.equals(oldBean.getDeviceName(), newBean.getDeviceName())
                && TextUtils.equals(oldBean.getDeviceAlias(), newBean.getDeviceAlias())
                && oldBean.getDeviceStatus() == newBean.getDeviceStatus();
    }
}
