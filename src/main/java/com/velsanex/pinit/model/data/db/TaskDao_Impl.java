/*
 * Maps TaskBean objects to rows of the `tasks` table through Room, and reads rows back into new
 * TaskBean objects. The constructor builds three statement adapters once: insert, delete by id and
 * update by id. Each write method begins a transaction on the shared RoomDatabase and hands the
 * adapter one bean or an array of beans. It marks the transaction successful only after the
 * adapter returns and always ends it in a finally block. The two finders bind arguments into a
 * pooled RoomSQLiteQuery, copy each cursor row into a bean, and then close the cursor and release
 * the query.
 */
package com.velsanex.pinit.model.data.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.velsanex.pinit.model.data.entity.TaskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are raw types, so calls such as insert(task) and handleMultiple(tasks) raise
 * unchecked warnings that this annotation silences.
 */
@SuppressWarnings("unchecked")
public class TaskDao_Impl implements TaskDao {
  /**
   * Database that every adapter, query and transaction in this class runs against; adapters get it
   * in their constructors so they can prepare statements on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT from createQuery and fills its placeholders through bind for each bean passed
   * to insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTaskBean;

  /**
   * Deletes by matching only the id column, so the other fields of the bean passed in have no
   * effect on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTaskBean;

  /**
   * Rewrites every column of the row whose id equals the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTaskBean;

  public TaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes any constraint violation throw; in saveTask that skips
    // setTransactionSuccessful, so the insert is rolled back.
    this.__insertionAdapterOfTaskBean = new EntityInsertionAdapter<TaskBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tasks`(`id`,`pid`,`uid`,`firstPicPath`,`description`,`taskStatus`,`brightness`,`colorTemperature`,`rawBrightness`,`rawColorTemperature`,`picNumber`,`uploadNumber`,`lightType`,`renderType`,`cropLeft`,`cropTop`,`cropRight`,`cropBottom`,`disposeNumber`,`rotation`,`imageQuality`,`productName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskBean value) {
        // Nullable String fields go through bindNull rather than bindString, so a missing value is
        // stored as SQL NULL; id is read from the field directly while the others use getters.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.getPid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        if (value.getFirstPicPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstPicPath());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // The numeric getters are bound straight as long values, so these columns never receive
        // NULL from this adapter.
        stmt.bindLong(6, value.getTaskStatus());
        stmt.bindLong(7, value.getBrightness());
        stmt.bindLong(8, value.getColorTemperature());
        stmt.bindLong(9, value.getRawBrightness());
        stmt.bindLong(10, value.getRawColorTemperature());
        stmt.bindLong(11, value.getPicNumber());
        stmt.bindLong(12, value.getUploadNumber());
        stmt.bindLong(13, value.getLightType());
        stmt.bindLong(14, value.getRenderType());
        stmt.bindLong(15, value.getCropLeft());
        stmt.bindLong(16, value.getCropTop());
        stmt.bindLong(17, value.getCropRight());
        stmt.bindLong(18, value.getCropBottom());
        stmt.bindLong(19, value.getDisposeNumber());
        stmt.bindLong(20, value.getRotation());
        stmt.bindLong(21, value.getImageQuality());
        if (value.getProductName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProductName());
        }
      }
    };
    // With a null id the statement becomes `id = NULL`, which in SQL matches no row, so such a
    // bean deletes nothing.
    this.__deletionAdapterOfTaskBean = new EntityDeletionOrUpdateAdapter<TaskBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tasks` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskBean value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // The UPDATE has 23 placeholders: 22 for the SET list and a 23rd for the WHERE key.
    this.__updateAdapterOfTaskBean = new EntityDeletionOrUpdateAdapter<TaskBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tasks` SET `id` = ?,`pid` = ?,`uid` = ?,`firstPicPath` = ?,`description` = ?,`taskStatus` = ?,`brightness` = ?,`colorTemperature` = ?,`rawBrightness` = ?,`rawColorTemperature` = ?,`picNumber` = ?,`uploadNumber` = ?,`lightType` = ?,`renderType` = ?,`cropLeft` = ?,`cropTop` = ?,`cropRight` = ?,`cropBottom` = ?,`disposeNumber` = ?,`rotation` = ?,`imageQuality` = ?,`productName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskBean value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.getPid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        if (value.getFirstPicPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstPicPath());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindLong(6, value.getTaskStatus());
        stmt.bindLong(7, value.getBrightness());
        stmt.bindLong(8, value.getColorTemperature());
        stmt.bindLong(9, value.getRawBrightness());
        stmt.bindLong(10, value.getRawColorTemperature());
        stmt.bindLong(11, value.getPicNumber());
        stmt.bindLong(12, value.getUploadNumber());
        stmt.bindLong(13, value.getLightType());
        stmt.bindLong(14, value.getRenderType());
        stmt.bindLong(15, value.getCropLeft());
        stmt.bindLong(16, value.getCropTop());
        stmt.bindLong(17, value.getCropRight());
        stmt.bindLong(18, value.getCropBottom());
        stmt.bindLong(19, value.getDisposeNumber());
        stmt.bindLong(20, value.getRotation());
        stmt.bindLong(21, value.getImageQuality());
        if (value.getProductName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProductName());
        }
        // Because the same id is written to SET and WHERE, the row keeps its key; a null id
        // matches no row, so nothing is updated.
        if (value.id == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.id);
        }
      }
    };
  }

  /**
   * Inserts one bean inside its own transaction; a failed insert throws out of this method after
   * the rollback in finally.
   */
  @Override
  public void saveTask(TaskBean task) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskBean.insert(task);
      // Reached only if insert returned normally; endTransaction then commits, otherwise it rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTasks(TaskBean... tasks) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaskBean.handleMultiple(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(TaskBean task) {
    __db.beginTransaction();
    try {
      // The affected-row count that handle returns is dropped here, so deleting a task that is not
      // stored fails silently.
      __deletionAdapterOfTaskBean.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every bean in one transaction; a bean whose id matches no row is skipped without
   * error.
   */
  @Override
  public void update(TaskBean... tasks) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskBean.handleMultiple(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TaskBean task) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskBean.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TaskBean> findTasksbyStatuses(String uid, int[] status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tasks WHERE uid LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND taskStatus IN (");
    // One placeholder per status value. For status {1, 3} the SQL ends in `IN (?,?)`, _argCount is
    // 3, uid binds at 1 and the statuses at 2 and 3.
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    // acquire takes a query object sized for _argCount arguments; it must be given back through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // uid is compared with LIKE, so `%` and `_` inside it act as wildcards; a null uid binds NULL
    // and `LIKE NULL` matches no row.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Status values start at index 2 because index 1 is already taken by uid.
    _argIndex = 2;
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The query runs outside any transaction, and the cursor must be closed whatever happens,
    // hence the try block that follows.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, instead of assuming the
      // order that `SELECT *` returns; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfFirstPicPath = _cursor.getColumnIndexOrThrow("firstPicPath");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfTaskStatus = _cursor.getColumnIndexOrThrow("taskStatus");
      final int _cursorIndexOfBrightness = _cursor.getColumnIndexOrThrow("brightness");
      final int _cursorIndexOfColorTemperature = _cursor.getColumnIndexOrThrow("colorTemperature");
      final int _cursorIndexOfRawBrightness = _cursor.getColumnIndexOrThrow("rawBrightness");
      final int _cursorIndexOfRawColorTemperature = _cursor.getColumnIndexOrThrow("rawColorTemperature");
      final int _cursorIndexOfPicNumber = _cursor.getColumnIndexOrThrow("picNumber");
      final int _cursorIndexOfUploadNumber = _cursor.getColumnIndexOrThrow("uploadNumber");
      final int _cursorIndexOfLightType = _cursor.getColumnIndexOrThrow("lightType");
      final int _cursorIndexOfRenderType = _cursor.getColumnIndexOrThrow("renderType");
      final int _cursorIndexOfCropLeft = _cursor.getColumnIndexOrThrow("cropLeft");
      final int _cursorIndexOfCropTop = _cursor.getColumnIndexOrThrow("cropTop");
      final int _cursorIndexOfCropRight = _cursor.getColumnIndexOrThrow("cropRight");
      final int _cursorIndexOfCropBottom = _cursor.getColumnIndexOrThrow("cropBottom");
      final int _cursorIndexOfDisposeNumber = _cursor.getColumnIndexOrThrow("disposeNumber");
      final int _cursorIndexOfRotation = _cursor.getColumnIndexOrThrow("rotation");
      final int _cursorIndexOfImageQuality = _cursor.getColumnIndexOrThrow("imageQuality");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
      // Capacity is presized to the cursor's row count, so the list never grows while rows are
      // added.
      final List<TaskBean> _result = new ArrayList<TaskBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskBean _item_1;
        _item_1 = new TaskBean();
        // id is assigned to the field directly, as the adapters read it; the remaining values go
        // through setters.
        _item_1.id = _cursor.getString(_cursorIndexOfId);
        _item_1.setPid(_cursor.getString(_cursorIndexOfPid));
        _item_1.setUid(_cursor.getString(_cursorIndexOfUid));
        _item_1.setFirstPicPath(_cursor.getString(_cursorIndexOfFirstPicPath));
        _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
        // For a NULL integer column the Android cursor's getInt returns 0, so such rows come back
        // with zeros rather than failing.
        _item_1.setTaskStatus(_cursor.getInt(_cursorIndexOfTaskStatus));
        _item_1.setBrightness(_cursor.getInt(_cursorIndexOfBrightness));
        _item_1.setColorTemperature(_cursor.getInt(_cursorIndexOfColorTemperature));
        _item_1.setRawBrightness(_cursor.getInt(_cursorIndexOfRawBrightness));
        _item_1.setRawColorTemperature(_cursor.getInt(_cursorIndexOfRawColorTemperature));
        _item_1.setPicNumber(_cursor.getInt(_cursorIndexOfPicNumber));
        _item_1.setUploadNumber(_cursor.getInt(_cursorIndexOfUploadNumber));
        _item_1.setLightType(_cursor.getInt(_cursorIndexOfLightType));
        _item_1.setRenderType(_cursor.getInt(_cursorIndexOfRenderType));
        _item_1.setCropLeft(_cursor.getInt(_cursorIndexOfCropLeft));
        _item_1.setCropTop(_cursor.getInt(_cursorIndexOfCropTop));
        _item_1.setCropRight(_cursor.getInt(_cursorIndexOfCropRight));
        _item_1.setCropBottom(_cursor.getInt(_cursorIndexOfCropBottom));
        _item_1.setDisposeNumber(_cursor.getInt(_cursorIndexOfDisposeNumber));
        _item_1.setRotation(_cursor.getInt(_cursorIndexOfRotation));
        _item_1.setImageQuality(_cursor.getInt(_cursorIndexOfImageQuality));
        _item_1.setProductName(_cursor.getString(_cursorIndexOfProductName));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released; after release the query object may be
      // reused by the pool, so it must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TaskBean> findTasksbyId(String id) {
    // The single placeholder lets RoomSQLiteQuery.acquire size the query for exactly one argument.
    final String _sql = "SELECT * FROM tasks WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `LIKE NULL` matches nothing, giving an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cursor is read and closed in the block below, the same pattern as in
    // findTasksbyStatuses.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfFirstPicPath = _cursor.getColumnIndexOrThrow("firstPicPath");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfTaskStatus = _cursor.getColumnIndexOrThrow("taskStatus");
      final int _cursorIndexOfBrightness = _cursor.getColumnIndexOrThrow("brightness");
      final int _cursorIndexOfColorTemperature = _cursor.getColumnIndexOrThrow("colorTemperature");
      final int _cursorIndexOfRawBrightness = _cursor.getColumnIndexOrThrow("rawBrightness");
      final int _cursorIndexOfRawColorTemperature = _cursor.getColumnIndexOrThrow("rawColorTemperature");
      final int _cursorIndexOfPicNumber = _cursor.getColumnIndexOrThrow("picNumber");
      final int _cursorIndexOfUploadNumber = _cursor.getColumnIndexOrThrow("uploadNumber");
      final int _cursorIndexOfLightType = _cursor.getColumnIndexOrThrow("lightType");
      final int _cursorIndexOfRenderType = _cursor.getColumnIndexOrThrow("renderType");
      final int _cursorIndexOfCropLeft = _cursor.getColumnIndexOrThrow("cropLeft");
      final int _cursorIndexOfCropTop = _cursor.getColumnIndexOrThrow("cropTop");
      final int _cursorIndexOfCropRight = _cursor.getColumnIndexOrThrow("cropRight");
      final int _cursorIndexOfCropBottom = _cursor.getColumnIndexOrThrow("cropBottom");
      final int _cursorIndexOfDisposeNumber = _cursor.getColumnIndexOrThrow("disposeNumber");
      final int _cursorIndexOfRotation = _cursor.getColumnIndexOrThrow("rotation");
      final int _cursorIndexOfImageQuality = _cursor.getColumnIndexOrThrow("imageQuality");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
      // One new TaskBean is built per row, in cursor order; no ORDER BY is given, so the order is
      // whatever SQLite returns.
      final List<TaskBean> _result = new ArrayList<TaskBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskBean _item;
        _item = new TaskBean();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.setPid(_cursor.getString(_cursorIndexOfPid));
        _item.setUid(_cursor.getString(_cursorIndexOfUid));
        _item.setFirstPicPath(_cursor.getString(_cursorIndexOfFirstPicPath));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setTaskStatus(_cursor.getInt(_cursorIndexOfTaskStatus));
        _item.setBrightness(_cursor.getInt(_cursorIndexOfBrightness));
        _item.setColorTemperature(_cursor.getInt(_cursorIndexOfColorTemperature));
        _item.setRawBrightness(_cursor.getInt(_cursorIndexOfRawBrightness));
        _item.setRawColorTemperature(_cursor.getInt(_cursorIndexOfRawColorTemperature));
        _item.setPicNumber(_cursor.getInt(_cursorIndexOfPicNumber));
        _item.setUploadNumber(_cursor.getInt(_cursorIndexOfUploadNumber));
        _item.setLightType(_cursor.getInt(_cursorIndexOfLightType));
        _item.setRenderType(_cursor.getInt(_cursorIndexOfRenderType));
        _item.setCropLeft(_cursor.getInt(_cursorIndexOfCropLeft));
        _item.setCropTop(_cursor.getInt(_cursorIndexOfCropTop));
        _item.setCropRight(_cursor.getInt(_cursorIndexOfCropRight));
        _item.setCropBottom(_cursor.getInt(_cursorIndexOfCropBottom));
        _item.setDisposeNumber(_cursor.getInt(_cursorIndexOfDisposeNumber));
        _item.setRotation(_cursor.getInt(_cursorIndexOfRotation));
        _item.setImageQuality(_cursor.getInt(_cursorIndexOfImageQuality));
        _item.setProductName(_cursor.getString(_cursorIndexOfProductName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block runs even when a column lookup throws, so neither the cursor nor the
      // pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }
}
