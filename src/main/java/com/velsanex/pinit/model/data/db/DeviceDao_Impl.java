/*
 * Writes DeviceBean rows to the devices table and reads them back by an address pattern. The
 * constructor builds one insertion adapter and one update adapter on the shared database. Both
 * adapters bind address, name and alias by position, with SQL NULL for a null field. saveDevice
 * and update each wrap a single adapter call in a transaction, and findDevicesbyMac turns each
 * cursor row into a new DeviceBean.
 */
package com.velsanex.pinit.model.data.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.velsanex.pinit.model.data.entity.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of DeviceDao for the devices table, in the form of TaskDao_Impl.
 * Every write runs in its own transaction, so a failed call leaves the table as it was.
 */
@SuppressWarnings("unchecked")
public class DeviceDao_Impl implements DeviceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDeviceBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDeviceBean;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceBean = new EntityInsertionAdapter<DeviceBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a second row with the same address throws "UNIQUE constraint failed", which
        // DeviceRepository.saveDevice turns into an update.
        return "INSERT OR ABORT INTO `devices`(`deviceAddress`,`deviceName`,`deviceAlias`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceBean value) {
        // A null address binds NULL, which the NOT NULL primary key of devices rejects, so the
        // insert throws.
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceAddress());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
        if (value.getDeviceAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceAlias());
        }
      }
    };
    this.__updateAdapterOfDeviceBean = new EntityDeletionOrUpdateAdapter<DeviceBean>(__db) {
      @Override
      public String createQuery() {
        // The address is both the new value and the key, so an update never moves a row.
        return "UPDATE OR ABORT `devices` SET `deviceAddress` = ?,`deviceName` = ?,`deviceAlias` = ? WHERE `deviceAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceBean value) {
        // Slots 1 to 3 follow the order of the SET clause.
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceAddress());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
        if (value.getDeviceAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceAlias());
        }
        // Slot 4 is the WHERE key.
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceAddress());
        }
      }
    };
  }

  @Override
  public void saveDevice(DeviceBean device) {
    __db.beginTransaction();
    try {
      // A thrown insert skips setTransactionSuccessful, so endTransaction rolls back and the
      // exception reaches the caller.
      __insertionAdapterOfDeviceBean.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DeviceBean device) {
    __db.beginTransaction();
    try {
      // An address that is not stored matches no row, so nothing changes and nothing is thrown;
      // the row count that handle returns is dropped.
      __updateAdapterOfDeviceBean.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeviceBean> findDevicesbyMac(String mac) {
    // LIKE makes % and _ in mac wildcards, and SQLite matches ASCII letters without regard to
    // case, so "aa:bb" finds a row stored as "AA:BB".
    final String _sql = "SELECT * FROM devices WHERE deviceAddress LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mac binds NULL; LIKE NULL is never true, so the result is an empty list.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop; a missing column throws before any row
      // is read.
      final int _cursorIndexOfDeviceAddress = _cursor.getColumnIndexOrThrow("deviceAddress");
      final int _cursorIndexOfDeviceName = _cursor.getColumnIndexOrThrow("deviceName");
      final int _cursorIndexOfDeviceAlias = _cursor.getColumnIndexOrThrow("deviceAlias");
      final List<DeviceBean> _result = new ArrayList<DeviceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceBean _item;
        final String _tmpDeviceAddress;
        // getString yields null for an SQL NULL, so the name and alias may come back null.
        _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        // Room builds the bean through its (deviceName, deviceAddress) constructor and sets the
        // alias afterwards.
        _item = new DeviceBean(_tmpDeviceName,_tmpDeviceAddress);
        final String _tmpDeviceAlias;
        _tmpDeviceAlias = _cursor.getString(_cursorIndexOfDeviceAlias);
        _item.setDeviceAlias(_tmpDeviceAlias);
        _result.add(_item);
      }
      // An empty list, never null, when nothing matches.
      return _result;
    } finally {
      // Runs on success and on any exception, so the cursor is closed and the query object goes
      // back to RoomSQLiteQuery's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
