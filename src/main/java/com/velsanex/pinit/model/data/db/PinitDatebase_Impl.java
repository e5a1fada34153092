/*
 * Opens the database file through a RoomOpenHelper whose delegate creates, drops and checks the
 * two tables, and gives RoomDatabase the open database and its invalidation tracker. The helper
 * comes from the configuration's factory and uses the configuration's name, with the
 * RoomOpenHelper as its callback. Each DAO is built on its first call and shared afterwards.
 * clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.velsanex.pinit.model.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Callback;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.RoomOpenHelper.Delegate;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.util.TableInfo.Column;
import android.arch.persistence.room.util.TableInfo.ForeignKey;
import android.arch.persistence.room.util.TableInfo.Index;

import java.lang.IllegalStateException;
import java.lang.Override;
import java.lang.String;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of PinitDatebase (schema version 1: tables "tasks" and "devices"), written
 * in the form the Room 1.1.1 compiler gives it. Room.databaseBuilder finds it by the name
 * PinitDatebase_Impl. The identity hash stored in room_master_table ties the file to this schema;
 * a file with another hash is refused on open.
 */
@SuppressWarnings("unchecked")
public class PinitDatebase_Impl extends PinitDatebase {
  /**
   * volatile lets a thread that reads the field outside the lock see a fully constructed DAO,
   * which the double check in taskDao relies on.
   */
  private volatile TaskDao _taskDao;

  private volatile DeviceDao _deviceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the Delegate is the schema version, the same as in @Database. The string
    // passed after the delegate must equal the one createAllTables inserts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column lists follow the entity fields; @Ignore fields (uploadStatus, deviceStatus) have
        // no column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` TEXT NOT NULL, `pid` TEXT, `uid` TEXT, `taskStatus` INTEGER NOT NULL, `description` TEXT, `brightness` INTEGER NOT NULL, `colorTemperature` INTEGER NOT NULL, `rawBrightness` INTEGER NOT NULL, `rawColorTemperature` INTEGER NOT NULL, `picNumber` INTEGER NOT NULL, `uploadNumber` INTEGER NOT NULL, `firstPicPath` TEXT, `lightType` INTEGER NOT NULL, `renderType` INTEGER NOT NULL, `cropLeft` INTEGER NOT NULL, `cropTop` INTEGER NOT NULL, `cropRight` INTEGER NOT NULL, `cropBottom` INTEGER NOT NULL, `disposeNumber` INTEGER NOT NULL, `rotation` INTEGER NOT NULL, `productName` TEXT, `imageQuality` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // deviceAddress is the NOT NULL primary key, so each address has at most one row; the OR
        // ABORT insert in DeviceDao_Impl relies on this.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`deviceAddress` TEXT NOT NULL, `deviceName` TEXT, `deviceAlias` TEXT, PRIMARY KEY(`deviceAddress`))");
        // Room's bookkeeping table; its single row holds the schema hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps the table at one row, so OR REPLACE overwrites the hash there
        // instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2021220ce1d96e1830cbf064ef16982f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when no migration path is found and destructive migration is allowed;
        // createAllTables then builds the tables anew, so all stored tasks and devices are lost.
        _db.execSQL("DROP TABLE IF EXISTS `tasks`");
        _db.execSQL("DROP TABLE IF EXISTS `devices`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder got no callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Builder callbacks see the database only after it is stored here and the invalidation
        // tracker is set up on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Compares each table as found in the file with the one this schema expects, column by
        // column (name, type, NOT NULL, primary key position).
        final HashMap<String, TableInfo.Column> _columnsTasks = new HashMap<String, TableInfo.Column>(22);
        // The last argument is the column's place in the primary key, 1 for id and 0 for columns
        // outside it; the boolean is NOT NULL.
        _columnsTasks.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTasks.put("pid", new TableInfo.Column("pid", "TEXT", false, 0));
        _columnsTasks.put("uid", new TableInfo.Column("uid", "TEXT", false, 0));
        _columnsTasks.put("taskStatus", new TableInfo.Column("taskStatus", "INTEGER", true, 0));
        _columnsTasks.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsTasks.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0));
        _columnsTasks.put("colorTemperature", new TableInfo.Column("colorTemperature", "INTEGER", true, 0));
        _columnsTasks.put("rawBrightness", new TableInfo.Column("rawBrightness", "INTEGER", true, 0));
        _columnsTasks.put("rawColorTemperature", new TableInfo.Column("rawColorTemperature", "INTEGER", true, 0));
        _columnsTasks.put("picNumber", new TableInfo.Column("picNumber", "INTEGER", true, 0));
        _columnsTasks.put("uploadNumber", new TableInfo.Column("uploadNumber", "INTEGER", true, 0));
        _columnsTasks.put("firstPicPath", new TableInfo.Column("firstPicPath", "TEXT", false, 0));
        _columnsTasks.put("lightType", new TableInfo.Column("lightType", "INTEGER", true, 0));
        _columnsTasks.put("renderType", new TableInfo.Column("renderType", "INTEGER", true, 0));
        _columnsTasks.put("cropLeft", new TableInfo.Column("cropLeft", "INTEGER", true, 0));
        _columnsTasks.put("cropTop", new TableInfo.Column("cropTop", "INTEGER", true, 0));
        _columnsTasks.put("cropRight", new TableInfo.Column("cropRight", "INTEGER", true, 0));
        _columnsTasks.put("cropBottom", new TableInfo.Column("cropBottom", "INTEGER", true, 0));
        _columnsTasks.put("disposeNumber", new TableInfo.Column("disposeNumber", "INTEGER", true, 0));
        _columnsTasks.put("rotation", new TableInfo.Column("rotation", "INTEGER", true, 0));
        _columnsTasks.put("productName", new TableInfo.Column("productName", "TEXT", false, 0));
        _columnsTasks.put("imageQuality", new TableInfo.Column("imageQuality", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTasks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTasks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTasks = new TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks);
        // Reads the table as it stands in the file: its columns, foreign keys and indexes. A
        // missing table compares unequal.
        final TableInfo _existingTasks = TableInfo.read(_db, "tasks");
        // The expected table lists no foreign keys and no indexes, so one present in the file but
        // not listed here also fails the check.
        if (! _infoTasks.equals(_existingTasks)) {
          throw new IllegalStateException("Migration didn't properly handle tasks(com.velsanex.pinit.model.data.entity.TaskBean).\n"
                  + " Expected:\n" + _infoTasks + "\n"
                  + " Found:\n" + _existingTasks);
        }
        final HashMap<String, TableInfo.Column> _columnsDevices = new HashMap<String, TableInfo.Column>(3);
        _columnsDevices.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", true, 1));
        _columnsDevices.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0));
        _columnsDevices.put("deviceAlias", new TableInfo.Column("deviceAlias", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevices = new TableInfo("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
        final TableInfo _existingDevices = TableInfo.read(_db, "devices");
        // devices is checked only after tasks passed, so when both are broken the tasks table is
        // the one reported.
        if (! _infoDevices.equals(_existingDevices)) {
          throw new IllegalStateException("Migration didn't properly handle devices(com.velsanex.pinit.model.data.entity.DeviceBean).\n"
                  + " Expected:\n" + _infoDevices + "\n"
                  + " Found:\n" + _existingDevices);
        }
      }
    }, "2021220ce1d96e1830cbf064ef16982f");
    // A null name from the configuration gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder; without a custom one, Room uses the framework SQLite
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to these two tables notify the observers registered for them.
    return new InvalidationTracker(this, "tasks","devices");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure leaves both tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tasks`");
      _db.execSQL("DELETE FROM `devices`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends and moves the write-ahead log pages into
      // the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Each DAO is created on first use and then kept; the double check makes concurrent first calls
   * share one instance.
   */
  @Override
  public TaskDao taskDao() {
    // Fast path without the lock once the DAO exists.
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, since another thread may have built the DAO between the
        // first check and here.
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          // Same lazy creation as taskDao; every later caller gets this one DeviceDao_Impl.
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }
}
