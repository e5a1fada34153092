package com.velsanex.pinit.model.data.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.velsanex.pinit.model.data.entity.DeviceBean;
import com.velsanex.pinit.model.data.entity.TaskBean;

/**
 * The app's Room database ("pinit_dabase"): shooting tasks and known devices. Room builds
 * PinitDatebase_Impl for it.
 */
@Database(entities = {TaskBean.class, DeviceBean.class}, version = 1, exportSchema = false)
public abstract class PinitDatebase extends RoomDatabase {
    public abstract TaskDao taskDao();

    public abstract DeviceDao deviceDao();
}
