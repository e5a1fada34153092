package com.velsanex.pinit.model.data.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.velsanex.pinit.model.data.entity.DeviceBean;

import java.util.List;

/**
 * Known devices and their aliases in the "devices" table, keyed by address. DeviceDao_Impl
 * implements it.
 */
@Dao
public interface DeviceDao {
    /**
     * Inserts a new device. An address that is already stored makes it throw the constraint
     * failure ("UNIQUE constraint failed: ..."), on which DeviceRepository updates instead.
     */
    @Insert
    void saveDevice(DeviceBean device);

    @Update
    void update(DeviceBean device);

    @Query("SELECT * FROM devices WHERE deviceAddress LIKE :mac")
    List<DeviceBean> findDevicesbyMac(String mac);
}
