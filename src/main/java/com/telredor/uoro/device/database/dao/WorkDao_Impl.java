/*
 * Maps WorkData objects to and from rows of the work_data table and runs the insert, delete,
 * lookup and duration-sum queries of WorkDao on the RoomDatabase passed in. Writes go through
 * adapters built once in the constructor, which bind an object's fields to statement placeholders
 * by position. Each read binds its arguments, runs SELECT * and rebuilds objects column by column
 * from the cursor. Enum fields are stored as their constant names through the private converter
 * pairs at the bottom, dates pass through DateConverter, and the three embedded Mode columns are
 * handled as a group. Queries hold a pooled statement or cursor and give it back in a finally
 * block, and each write runs inside its own transaction.
 */
package com.telredor.uoro.device.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telredor.uoro.common_base.bean.Mode;
import com.telredor.uoro.common_base.bean.WorkState;
import com.telredor.uoro.common_base.ble.PositionEnum;
import com.telredor.uoro.device.database.DateConverter;
import com.telredor.uoro.device.database.IntArrayConverter;
import com.telredor.uoro.device.database.entity.WorkData;
import com.telredor.uoro.device.widget.DeviceType;
import com.telredor.uoro.device.widget.ModeType;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkDao_Impl implements WorkDao {
  // The database that every adapter, shared statement and query of this class runs on; it supplies
  // the transactions and the pooled statements the adapters acquire.
  private final RoomDatabase __db;

  // Insert adapter whose compiled INSERT OR REPLACE is reused across save calls; it binds 22
  // placeholders in the order of the column list in its query.
  private final EntityInsertionAdapter<WorkData> __insertionAdapterOfWorkData;

  // Delete adapter that matches rows by id only; all other fields of the passed object are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<WorkData> __deletionAdapterOfWorkData;

  // Shared compiled DELETE used by deleteRangeDuration; it must be acquired before binding and
  // released after use so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRangeDuration;

  // Builds the adapters and the shared statement without touching the database; their SQL comes
  // from createQuery and is compiled when a statement is first acquired.
  public WorkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkData = new EntityInsertionAdapter<WorkData>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing row on a key or unique
        // column replaces that row instead of failing, so save also serves as an update.
        // Placeholder n takes column n of this list; for example, placeholder 10 is create_date.
        return "INSERT OR REPLACE INTO `work_data` (`id`,`device_type`,`position`,`mode_type`,`gear`,`duration`,`work_state`,`user_id`,`mac`,`create_date`,`update_date`,`record_id`,`memberId`,`deviceModel`,`deviceName`,`deviceEdition`,`bluetoothName`,`longitude`,`latitude`,`name`,`command`,`tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkData value) {
        // A null id is written as NULL rather than skipped, which keeps the statement at a fixed
        // 22 values.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(2);
        } else {
          // Enums are stored as their constant names; for example, DeviceType.MINI_V2 becomes the
          // text MINI_V2, which __DeviceType_stringToEnum turns back into the same constant.
          stmt.bindString(2, __DeviceType_enumToString(value.getDeviceType()));
        }
        if (value.getPosition() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __PositionEnum_enumToString(value.getPosition()));
        }
        if (value.getModeType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __ModeType_enumToString(value.getModeType()));
        }
        // gear and duration are primitives with no null branch; duration is the value
        // findRangeDuration sums.
        stmt.bindLong(5, value.getGear());
        stmt.bindLong(6, value.getDuration());
        if (value.getWorkState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, __WorkState_enumToString(value.getWorkState()));
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        if (value.getMac() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMac());
        }
        // Both dates go through DateConverter with no null branch, and the long it returns is
        // bound as is; deleteRangeDuration and findRangeDuration compare update_date against
        // bounds that must be in the same units as this value.
        stmt.bindLong(10, DateConverter.INSTANCE.converterDate(value.getCreateDate()));
        stmt.bindLong(11, DateConverter.INSTANCE.converterDate(value.getUpdateDate()));
        if (value.getRecordId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRecordId());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMemberId());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceModel());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceName());
        }
        if (value.getDeviceEdition() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceEdition());
        }
        if (value.getBluetoothName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBluetoothName());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLatitude());
        }
        // Embedded Mode columns: all bound as NULL when there is no mode
        final Mode _tmpMode = value.getMode();
        if (_tmpMode != null) {
          if (_tmpMode.getName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpMode.getName());
          }
          // The command list is flattened to one string by IntArrayConverter; a null result is
          // stored as NULL.
          final String _tmp = IntArrayConverter.INSTANCE.converterIntList(_tmpMode.getCommand());
          if (_tmp == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp);
          }
          // tag is bound as a number whenever a Mode exists, so a stored Mode always has a
          // non-NULL tag column and reads back as a Mode even when its name and command are both
          // null.
          stmt.bindLong(22, _tmpMode.getTag());
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    // Deletes by id only; the object's other fields need not match the stored row.
    this.__deletionAdapterOfWorkData = new EntityDeletionOrUpdateAdapter<WorkData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `work_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkData value) {
        // With a null id the WHERE clause becomes id = NULL, which is never true in SQL, so
        // nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Shared DELETE for one user's rows whose update_date lies in an inclusive range.
    this.__preparedStmtOfDeleteRangeDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // BETWEEN includes both ends: with start 100 and end 200, rows with update_date 100, 150
        // and 200 all match, and a start greater than the end matches nothing.
        final String _query = "delete from work_data where user_id=? and update_date BETWEEN ? and ?";
        return _query;
      }
    };
  }

  @Override
  public long save(final WorkData workData) {
    // Room's check against running this blocking call inside a suspending transaction; it throws
    // before any database work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWorkData.insertAndReturnId(workData);
      // Marking success before endTransaction is what commits the insert; an exception skips this
      // line, and the finally block then ends the transaction without committing, so the insert is
      // rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WorkData workData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's id into the DELETE and runs it once.
      __deletionAdapterOfWorkData.handle(workData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteRangeDuration(final String userId, final long startDate, final long endDate) {
    __db.assertNotSuspendingTransaction();
    // All three placeholders are bound on every call after acquiring, so no value from an earlier
    // use of the shared statement carries over.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRangeDuration.acquire();
    int _argIndex = 1;
    // A null userId binds NULL, and user_id = NULL is never true in SQL, so no rows are deleted
    // and 0 is returned.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, endDate);
    // The delete runs in its own transaction; executeUpdateDelete reports the number of rows it
    // removed.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction in the finally block, so the statement returns to the
      // shared slot even when the delete throws.
      __preparedStmtOfDeleteRangeDuration.release(_stmt);
    }
  }

  @Override
  public WorkData findWorkById(final String userId, final long id) {
    // Both conditions must hold, so an id stored under another user yields null as well.
    final String _sql = "SELECT * FROM work_data WHERE user_id=? and id=? ORDER BY update_date DESC LIMIT 1  ";
    // Pooled query sized for two arguments; it goes back to the pool in finally, after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in finally whether or not mapping the row succeeds.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before reading, because the code does not fix the
      // column order of SELECT *; a missing column throws here rather than producing wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_type");
      final int _cursorIndexOfGear = CursorUtil.getColumnIndexOrThrow(_cursor, "gear");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfWorkState = CursorUtil.getColumnIndexOrThrow(_cursor, "work_state");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceEdition");
      final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final WorkData _result;
      // moveToFirst is false for an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // id is checked for NULL because WorkData takes a boxed Long.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final DeviceType _tmpDeviceType;
        // Enum columns are read with getString, which gives null for NULL and so a null enum; any
        // text that is not one of the known names throws IllegalArgumentException, so one bad row
        // fails the whole call.
        _tmpDeviceType = __DeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final PositionEnum _tmpPosition;
        _tmpPosition = __PositionEnum_stringToEnum(_cursor.getString(_cursorIndexOfPosition));
        final ModeType _tmpModeType;
        _tmpModeType = __ModeType_stringToEnum(_cursor.getString(_cursorIndexOfModeType));
        final int _tmpGear;
        // gear and duration are read without a NULL check, unlike the string columns, and map
        // straight onto primitive ints.
        _tmpGear = _cursor.getInt(_cursorIndexOfGear);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final WorkState _tmpWorkState;
        _tmpWorkState = __WorkState_stringToEnum(_cursor.getString(_cursorIndexOfWorkState));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final Date _tmpCreateDate;
        final long _tmp;
        // Dates have no NULL check: the raw long is handed to DateConverter.revertDate whatever it
        // holds.
        _tmp = _cursor.getLong(_cursorIndexOfCreateDate);
        _tmpCreateDate = DateConverter.INSTANCE.revertDate(_tmp);
        final Date _tmpUpdateDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateDate);
        _tmpUpdateDate = DateConverter.INSTANCE.revertDate(_tmp_1);
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        final String _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceEdition;
        if (_cursor.isNull(_cursorIndexOfDeviceEdition)) {
          _tmpDeviceEdition = null;
        } else {
          _tmpDeviceEdition = _cursor.getString(_cursorIndexOfDeviceEdition);
        }
        final String _tmpBluetoothName;
        if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
          _tmpBluetoothName = null;
        } else {
          _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        // Embedded Mode is null only when all of its columns are NULL
        final Mode _tmpMode;
        if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCommand) && _cursor.isNull(_cursorIndexOfTag)) {
          _tmpMode = null;
        } else {
          _tmpMode = new Mode();
          // Once any Mode column is non-NULL a Mode is built and its other columns are copied even
          // when NULL; for example, a NULL name with a set tag gives a Mode whose name is null.
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpMode.setName(null);
          } else {
            _tmpMode.setName(_cursor.getString(_cursorIndexOfName));
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCommand)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCommand);
          }
          // The command string, possibly null, is turned back into a list by IntArrayConverter.
          _tmpMode.setCommand(IntArrayConverter.INSTANCE.revertIntList(_tmp_2));
          final int _tmpTag;
          // tag is read without a NULL check, so a row with a name but a NULL tag still yields a
          // Mode holding whatever getInt returns for that column.
          _tmpTag = _cursor.getInt(_cursorIndexOfTag);
          _tmpMode.setTag(_tmpTag);
        }
        // This constructor's argument order differs from the column order: mode comes fifth here,
        // while its columns are last in the table.
        _result = new WorkData(_tmpId,_tmpDeviceType,_tmpPosition,_tmpModeType,_tmpMode,_tmpGear,_tmpDuration,_tmpWorkState,_tmpUserId,_tmpMac,_tmpCreateDate,_tmpUpdateDate,_tmpRecordId,_tmpMemberId,_tmpDeviceModel,_tmpDeviceName,_tmpDeviceEdition,_tmpBluetoothName,_tmpLongitude,_tmpLatitude);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released in finally, so a converter that throws
      // does not leak them; the query returns to the pool only after the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WorkData findLast(final String userId) {
    final String _sql = "SELECT * FROM work_data WHERE user_id=? ORDER BY update_date DESC LIMIT 1  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId matches nothing, because user_id = NULL is never true, so the method returns
    // null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Everything from here on repeats the findWorkById mapping, so a change to the work_data
    // columns has to be made in all three readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_type");
      final int _cursorIndexOfGear = CursorUtil.getColumnIndexOrThrow(_cursor, "gear");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfWorkState = CursorUtil.getColumnIndexOrThrow(_cursor, "work_state");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceEdition");
      final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final WorkData _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final DeviceType _tmpDeviceType;
        _tmpDeviceType = __DeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final PositionEnum _tmpPosition;
        _tmpPosition = __PositionEnum_stringToEnum(_cursor.getString(_cursorIndexOfPosition));
        final ModeType _tmpModeType;
        _tmpModeType = __ModeType_stringToEnum(_cursor.getString(_cursorIndexOfModeType));
        final int _tmpGear;
        _tmpGear = _cursor.getInt(_cursorIndexOfGear);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final WorkState _tmpWorkState;
        _tmpWorkState = __WorkState_stringToEnum(_cursor.getString(_cursorIndexOfWorkState));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final Date _tmpCreateDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreateDate);
        _tmpCreateDate = DateConverter.INSTANCE.revertDate(_tmp);
        final Date _tmpUpdateDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateDate);
        _tmpUpdateDate = DateConverter.INSTANCE.revertDate(_tmp_1);
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        final String _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceEdition;
        if (_cursor.isNull(_cursorIndexOfDeviceEdition)) {
          _tmpDeviceEdition = null;
        } else {
          _tmpDeviceEdition = _cursor.getString(_cursorIndexOfDeviceEdition);
        }
        final String _tmpBluetoothName;
        if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
          _tmpBluetoothName = null;
        } else {
          _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        // Embedded Mode is null only when all of its columns are NULL
        final Mode _tmpMode;
        if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCommand) && _cursor.isNull(_cursorIndexOfTag)) {
          _tmpMode = null;
        } else {
          _tmpMode = new Mode();
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpMode.setName(null);
          } else {
            _tmpMode.setName(_cursor.getString(_cursorIndexOfName));
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCommand)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfCommand);
          }
          _tmpMode.setCommand(IntArrayConverter.INSTANCE.revertIntList(_tmp_2));
          final int _tmpTag;
          _tmpTag = _cursor.getInt(_cursorIndexOfTag);
          _tmpMode.setTag(_tmpTag);
        }
        _result = new WorkData(_tmpId,_tmpDeviceType,_tmpPosition,_tmpModeType,_tmpMode,_tmpGear,_tmpDuration,_tmpWorkState,_tmpUserId,_tmpMac,_tmpCreateDate,_tmpUpdateDate,_tmpRecordId,_tmpMemberId,_tmpDeviceModel,_tmpDeviceName,_tmpDeviceEdition,_tmpBluetoothName,_tmpLongitude,_tmpLatitude);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WorkData> findLastNotUpload() {
    final String _sql = "SELECT * FROM work_data WHERE record_id IS NULL  LIMIT 5";
    // No arguments are bound, but the pooled query is still released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mode_type");
      final int _cursorIndexOfGear = CursorUtil.getColumnIndexOrThrow(_cursor, "gear");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfWorkState = CursorUtil.getColumnIndexOrThrow(_cursor, "work_state");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceEdition");
      final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "command");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // The list is sized from the row count and is empty, never null, when nothing matches.
      final List<WorkData> _result = new ArrayList<WorkData>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, the first included, is read exactly
      // once.
      while (_cursor.moveToNext()) {
        final WorkData _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final DeviceType _tmpDeviceType;
        _tmpDeviceType = __DeviceType_stringToEnum(_cursor.getString(_cursorIndexOfDeviceType));
        final PositionEnum _tmpPosition;
        _tmpPosition = __PositionEnum_stringToEnum(_cursor.getString(_cursorIndexOfPosition));
        final ModeType _tmpModeType;
        _tmpModeType = __ModeType_stringToEnum(_cursor.getString(_cursorIndexOfModeType));
        final int _tmpGear;
        _tmpGear = _cursor.getInt(_cursorIndexOfGear);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final WorkState _tmpWorkState;
        _tmpWorkState = __WorkState_stringToEnum(_cursor.getString(_cursorIndexOfWorkState));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final Date _tmpCreateDate;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreateDate);
        _tmpCreateDate = DateConverter.INSTANCE.revertDate(_tmp);
        final Date _tmpUpdateDate;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateDate);
        _tmpUpdateDate = DateConverter.INSTANCE.revertDate(_tmp_1);
        final String _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        final String _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceEdition;
        if (_cursor.isNull(_cursorIndexOfDeviceEdition)) {
          _tmpDeviceEdition = null;
        } else {
          _tmpDeviceEdition = _cursor.getString(_cursorIndexOfDeviceEdition);
        }
        final String _tmpBluetoothName;
        if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
          _tmpBluetoothName = null;
        } else {
          _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        // Embedded Mode is null only when all of its columns are NULL
        final Mode _tmpMode;
        if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCommand) && _cursor.isNull(_cursorIndexOfTag)) {
          _tmpMode = null;
        } else {
          _tmpMode = new Mode();
          // Same Mode mapping as in findWorkById, only routed through extra temporaries.
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfName);
          }
          _tmpMode.setName(_tmp_2);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCommand)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCommand);
          }
          _tmpMode.setCommand(IntArrayConverter.INSTANCE.revertIntList(_tmp_3));
          final int _tmpTag;
          _tmpTag = _cursor.getInt(_cursorIndexOfTag);
          _tmpMode.setTag(_tmpTag);
        }
        _item = new WorkData(_tmpId,_tmpDeviceType,_tmpPosition,_tmpModeType,_tmpMode,_tmpGear,_tmpDuration,_tmpWorkState,_tmpUserId,_tmpMac,_tmpCreateDate,_tmpUpdateDate,_tmpRecordId,_tmpMemberId,_tmpDeviceModel,_tmpDeviceName,_tmpDeviceEdition,_tmpBluetoothName,_tmpLongitude,_tmpLatitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long findRangeDuration(final String userId, final long startDate, final long endDate) {
    // SUM over no matching rows still returns one row, holding NULL, which getLong reads as 0 on
    // Android's SQLite cursor; the else branch covers only a cursor with no row at all.
    final String _sql = "select SUM(duration) from work_data where user_id=? and update_date BETWEEN ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the SUM, the only column the query selects.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // Cursor and query are released even if reading the sum throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no converter classes, so nothing has to be supplied to the database for this class;
  // DateConverter and IntArrayConverter are called directly through their INSTANCE fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each DeviceType constant to its own name; null stays null, and a constant not listed
  // throws IllegalArgumentException, so adding a constant means adding a case here and in
  // __DeviceType_stringToEnum.
  private String __DeviceType_enumToString(final DeviceType _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case V1: return "V1";
      case V2: return "V2";
      case MINI_V1: return "MINI_V1";
      case MINI_V2: return "MINI_V2";
      case WATCH: return "WATCH";
      case EFACE: return "EFACE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Same scheme for PositionEnum; the text EFACE also appears for DeviceType, but the two live in
  // separate columns and never clash.
  private String __PositionEnum_enumToString(final PositionEnum _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case CHEST: return "CHEST";
      case NECK: return "NECK";
      case BUTTOCKS: return "BUTTOCKS";
      case ABDOMEN: return "ABDOMEN";
      case LADY: return "LADY";
      case EFACE: return "EFACE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // ModeType has just two stored names; any other constant throws.
  private String __ModeType_enumToString(final ModeType _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case AUTO: return "AUTO";
      case SINGLE: return "SINGLE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // WorkState names are stored exactly as written, IDE included.
  private String __WorkState_enumToString(final WorkState _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case IDE: return "IDE";
      case START: return "START";
      case PAUSE: return "PAUSE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of __DeviceType_enumToString; matching is exact and case-sensitive, so v1 throws while
  // V1 gives DeviceType.V1.
  private DeviceType __DeviceType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "V1": return DeviceType.V1;
      case "V2": return DeviceType.V2;
      case "MINI_V1": return DeviceType.MINI_V1;
      case "MINI_V2": return DeviceType.MINI_V2;
      case "WATCH": return DeviceType.WATCH;
      case "EFACE": return DeviceType.EFACE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverse of the PositionEnum mapping; a NULL column arrives as null and gives a null position.
  private PositionEnum __PositionEnum_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "CHEST": return PositionEnum.CHEST;
      case "NECK": return PositionEnum.NECK;
      case "BUTTOCKS": return PositionEnum.BUTTOCKS;
      case "ABDOMEN": return PositionEnum.ABDOMEN;
      case "LADY": return PositionEnum.LADY;
      case "EFACE": return PositionEnum.EFACE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverse of the ModeType mapping; an unknown stored string throws and aborts the whole read
  // that hit it.
  private ModeType __ModeType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "AUTO": return ModeType.AUTO;
      case "SINGLE": return ModeType.SINGLE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverse of the WorkState mapping; these three names must stay equal to those written by
  // __WorkState_enumToString, or stored rows can no longer be read.
  private WorkState __WorkState_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "IDE": return WorkState.IDE;
      case "START": return WorkState.START;
      case "PAUSE": return WorkState.PAUSE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
