/*
 * Stores and reads ModeRecord objects in the ModeRecord table of a Room database. Writes go
 * through adapters and one shared statement, all built once in the constructor, and each public
 * write method runs its work inside its own transaction on the shared database handle. The insert
 * and update adapters bind the entity's ten fields to positional parameters in the order of the
 * column list. Reads bind their arguments into a pooled query, walk the cursor, look columns up by
 * name and build ModeRecord instances through the ten-argument constructor, then close the cursor
 * and return the query to the pool. Only the database handle and the prebuilt adapters are shared
 * between calls.
 */
package com.telredor.uoro.module_equipment.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telredor.uoro.module_equipment.bean.ModeRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Every DAO method calls assertNotSuspendingTransaction before it touches the database, so these
 * methods are for blocking callers and fail if called from inside a suspending transaction.
 */
@SuppressWarnings("unchecked")
public final class ModeRecordDao_Impl implements ModeRecordDao {
  /**
   * Database handle that every adapter, statement and query in this class runs against; all
   * transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertItem and insertItems. Because the SQL is INSERT OR REPLACE, an object whose id
   * already exists replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<ModeRecord> __insertionAdapterOfModeRecord;

  /**
   * Used only by insert. A row whose id already exists is replaced, as the interface declares.
   */
  private final EntityInsertionAdapter<ModeRecord> __insertionAdapterOfModeRecord_1;

  /**
   * Deletes by primary key only: its bind reads just the id, so the other fields of the passed
   * object play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<ModeRecord> __deletionAdapterOfModeRecord;

  /**
   * Used by both updateItem overloads; its UPDATE OR REPLACE lets a uniqueness conflict remove the
   * conflicting row instead of failing.
   */
  private final EntityDeletionOrUpdateAdapter<ModeRecord> __updateAdapterOfModeRecord;

  /**
   * Used only by update; its UPDATE OR ABORT makes a constraint violation throw instead of
   * replacing anything.
   */
  private final EntityDeletionOrUpdateAdapter<ModeRecord> __updateAdapterOfModeRecord_1;

  /**
   * One compiled delete-by-useId statement that deleteByUseId acquires, binds and releases on each
   * call so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUseId;

  /**
   * Builds every adapter and the shared statement up front; no SQL runs until a DAO method uses
   * one of them.
   */
  public ModeRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModeRecord = new EntityInsertionAdapter<ModeRecord>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter positions used in bind below; changing one
        // without the other would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `ModeRecord` (`id`,`useId`,`mode`,`gear`,`startCountdownSeconds`,`duration`,`modeName`,`createTime`,`status`,`serviceDuration`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModeRecord value) {
        // The object's id is always bound, so the inserted row takes that id value.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUseId());
        stmt.bindLong(3, value.getMode());
        stmt.bindLong(4, value.getGear());
        stmt.bindLong(5, value.getStartCountdownSeconds());
        stmt.bindLong(6, value.getDuration());
        // modeName and createTime are the only nullable fields; they are bound with bindNull when
        // null because bindString does not accept a null value.
        if (value.getModeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModeName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        // Positions 9 and 10 close the list; the count of bound values must match the ten
        // placeholders in the SQL.
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getServiceDuration());
      }
    };
    this.__insertionAdapterOfModeRecord_1 = new EntityInsertionAdapter<ModeRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ModeRecord` (`id`,`useId`,`mode`,`gear`,`startCountdownSeconds`,`duration`,`modeName`,`createTime`,`status`,`serviceDuration`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModeRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUseId());
        stmt.bindLong(3, value.getMode());
        stmt.bindLong(4, value.getGear());
        stmt.bindLong(5, value.getStartCountdownSeconds());
        stmt.bindLong(6, value.getDuration());
        if (value.getModeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModeName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getServiceDuration());
      }
    };
    this.__deletionAdapterOfModeRecord = new EntityDeletionOrUpdateAdapter<ModeRecord>(__db) {
      @Override
      public String createQuery() {
        // Only one placeholder, filled with the entity id in bind.
        return "DELETE FROM `ModeRecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModeRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfModeRecord = new EntityDeletionOrUpdateAdapter<ModeRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values would break a uniqueness constraint, SQLite
        // deletes the conflicting row rather than rejecting the update.
        return "UPDATE OR REPLACE `ModeRecord` SET `id` = ?,`useId` = ?,`mode` = ?,`gear` = ?,`startCountdownSeconds` = ?,`duration` = ?,`modeName` = ?,`createTime` = ?,`status` = ?,`serviceDuration` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModeRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUseId());
        stmt.bindLong(3, value.getMode());
        stmt.bindLong(4, value.getGear());
        stmt.bindLong(5, value.getStartCountdownSeconds());
        stmt.bindLong(6, value.getDuration());
        if (value.getModeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModeName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getServiceDuration());
        // Position 11 fills the WHERE clause with the same id as position 1, so the row keeps its
        // id: an object with id 7 updates row 7 and sets its id to 7 again.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__updateAdapterOfModeRecord_1 = new EntityDeletionOrUpdateAdapter<ModeRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a constraint violation, undoes its own changes and
        // throws, which leaves the surrounding transaction in update without success.
        return "UPDATE OR ABORT `ModeRecord` SET `id` = ?,`useId` = ?,`mode` = ?,`gear` = ?,`startCountdownSeconds` = ?,`duration` = ?,`modeName` = ?,`createTime` = ?,`status` = ?,`serviceDuration` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModeRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUseId());
        stmt.bindLong(3, value.getMode());
        stmt.bindLong(4, value.getGear());
        stmt.bindLong(5, value.getStartCountdownSeconds());
        stmt.bindLong(6, value.getDuration());
        if (value.getModeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModeName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getServiceDuration());
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByUseId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single useId placeholder is bound fresh on every call in deleteByUseId.
        final String _query = "delete from ModeRecord where useId=?";
        return _query;
      }
    };
  }

  @Override
  public long insertItem(final ModeRecord item) {
    // Runs the insert in a transaction and returns the row id reported by insertAndReturnId. If
    // the insert throws, setTransactionSuccessful is never reached and endTransaction in the
    // finally block rolls the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfModeRecord.insertAndReturnId(item);
      // Marking success before endTransaction is what makes the transaction commit; without it
      // every write here would be rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertItems(final Collection<ModeRecord> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every element in one transaction and returns their row ids in the collection's
      // iteration order, so a failure partway leaves none of them stored.
      List<Long> _result = __insertionAdapterOfModeRecord.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ModeRecord record) {
    // Same transaction pattern as insertItem but returns nothing; use insertItem when the new row
    // id is needed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate id overwrites the existing row, as the interface declares.
      __insertionAdapterOfModeRecord_1.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItem(final ModeRecord item) {
    // Returns the number of rows removed, which is 0 when no row has the object's id.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__deletionAdapterOfModeRecord.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItem(final Collection<ModeRecord> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per element and sums the affected counts, so passing
      // three objects of which two exist in the table returns 2.
      _total +=__deletionAdapterOfModeRecord.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateItem(final ModeRecord item) {
    // Returns how many rows changed, 0 when the id is absent; a missing row is not inserted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfModeRecord.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateItem(final Collection<ModeRecord> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sums the per-element update counts in one transaction, just as the delete overload does.
      _total +=__updateAdapterOfModeRecord.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ModeRecord modeRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an id that matches no row passes silently, while a
      // constraint violation throws and the transaction rolls back.
      __updateAdapterOfModeRecord_1.handle(modeRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUseId(final long useId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens; binding on every
    // call replaces whatever useId an earlier call left on it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUseId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, useId);
    __db.beginTransaction();
    try {
      // Deletes every row with this useId whatever its status or duration; the number removed is
      // not returned and zero matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement goes back for reuse
      // even when the delete throws.
      __preparedStmtOfDeleteByUseId.release(_stmt);
    }
  }

  @Override
  public ModeRecord getCurrentWorkTypeAndGear(final long useId, final int workType, final int gear) {
    // Matches only rows with status 0 and stops at one; with no ORDER BY, the query does not fix
    // which row comes back when several match.
    final String _sql = "select * from ModeRecord where useId=?  and mode = ? and gear = ? and status=0 limit 1";
    // Takes a pooled query sized for three arguments; it is handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, useId);
    _argIndex = 2;
    // The workType argument is compared against the mode column.
    _statement.bindLong(_argIndex, workType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, gear);
    __db.assertNotSuspendingTransaction();
    // Passing false and null runs the query directly on the database without copying the cursor
    // and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, and getColumnIndexOrThrow throws if one is missing, so a
      // renamed or dropped column fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUseId = CursorUtil.getColumnIndexOrThrow(_cursor, "useId");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfGear = CursorUtil.getColumnIndexOrThrow(_cursor, "gear");
      final int _cursorIndexOfStartCountdownSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "startCountdownSeconds");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "modeName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfServiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDuration");
      final ModeRecord _result;
      // An empty result leaves moveToFirst false and the method returns null, so callers must
      // check for it.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUseId;
        _tmpUseId = _cursor.getLong(_cursorIndexOfUseId);
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final int _tmpGear;
        _tmpGear = _cursor.getInt(_cursorIndexOfGear);
        final int _tmpStartCountdownSeconds;
        _tmpStartCountdownSeconds = _cursor.getInt(_cursorIndexOfStartCountdownSeconds);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpModeName;
        // Only the two text columns are checked for NULL; the numeric columns are read directly
        // with getInt or getLong.
        if (_cursor.isNull(_cursorIndexOfModeName)) {
          _tmpModeName = null;
        } else {
          _tmpModeName = _cursor.getString(_cursorIndexOfModeName);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpServiceDuration;
        _tmpServiceDuration = _cursor.getInt(_cursorIndexOfServiceDuration);
        // Arguments follow the constructor's parameter order; swapping two int fields such as mode
        // and gear would still compile and silently mix them up.
        _result = new ModeRecord(_tmpId,_tmpUseId,_tmpMode,_tmpGear,_tmpStartCountdownSeconds,_tmpDuration,_tmpModeName,_tmpCreateTime,_tmpStatus,_tmpServiceDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ModeRecord getCurrentWorkTypeAndGearById(final long id) {
    // Looks a record up by primary key alone, with no status filter, and returns null when the id
    // is absent.
    final String _sql = "select * from ModeRecord where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUseId = CursorUtil.getColumnIndexOrThrow(_cursor, "useId");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfGear = CursorUtil.getColumnIndexOrThrow(_cursor, "gear");
      final int _cursorIndexOfStartCountdownSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "startCountdownSeconds");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "modeName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfServiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDuration");
      final ModeRecord _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUseId;
        _tmpUseId = _cursor.getLong(_cursorIndexOfUseId);
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final int _tmpGear;
        _tmpGear = _cursor.getInt(_cursorIndexOfGear);
        final int _tmpStartCountdownSeconds;
        _tmpStartCountdownSeconds = _cursor.getInt(_cursorIndexOfStartCountdownSeconds);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpModeName;
        if (_cursor.isNull(_cursorIndexOfModeName)) {
          _tmpModeName = null;
        } else {
          _tmpModeName = _cursor.getString(_cursorIndexOfModeName);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpServiceDuration;
        _tmpServiceDuration = _cursor.getInt(_cursorIndexOfServiceDuration);
        _result = new ModeRecord(_tmpId,_tmpUseId,_tmpMode,_tmpGear,_tmpStartCountdownSeconds,_tmpDuration,_tmpModeName,_tmpCreateTime,_tmpStatus,_tmpServiceDuration);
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
  public List<ModeRecord> getCurrentWork() {
    // Returns every row with status 0 across all useIds; an empty table or no match yields an
    // empty list, never null.
    final String _sql = "select * from ModeRecord where status=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUseId = CursorUtil.getColumnIndexOrThrow(_cursor, "useId");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfGear = CursorUtil.getColumnIndexOrThrow(_cursor, "gear");
      final int _cursorIndexOfStartCountdownSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "startCountdownSeconds");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "modeName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfServiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDuration");
      // The list is presized to the cursor's row count so adding rows does not grow it.
      final List<ModeRecord> _result = new ArrayList<ModeRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModeRecord _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUseId;
        _tmpUseId = _cursor.getLong(_cursorIndexOfUseId);
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final int _tmpGear;
        _tmpGear = _cursor.getInt(_cursorIndexOfGear);
        final int _tmpStartCountdownSeconds;
        _tmpStartCountdownSeconds = _cursor.getInt(_cursorIndexOfStartCountdownSeconds);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpModeName;
        if (_cursor.isNull(_cursorIndexOfModeName)) {
          _tmpModeName = null;
        } else {
          _tmpModeName = _cursor.getString(_cursorIndexOfModeName);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpServiceDuration;
        _tmpServiceDuration = _cursor.getInt(_cursorIndexOfServiceDuration);
        _item = new ModeRecord(_tmpId,_tmpUseId,_tmpMode,_tmpGear,_tmpStartCountdownSeconds,_tmpDuration,_tmpModeName,_tmpCreateTime,_tmpStatus,_tmpServiceDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ModeRecord> getDataByUseId(final long useId) {
    // Keeps only rows for this useId whose duration is strictly positive, so rows with durations 0
    // and 45 give a list of one record.
    final String _sql = "select * from ModeRecord where duration>0 and useId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, useId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUseId = CursorUtil.getColumnIndexOrThrow(_cursor, "useId");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfGear = CursorUtil.getColumnIndexOrThrow(_cursor, "gear");
      final int _cursorIndexOfStartCountdownSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "startCountdownSeconds");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "modeName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfServiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDuration");
      final List<ModeRecord> _result = new ArrayList<ModeRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModeRecord _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUseId;
        _tmpUseId = _cursor.getLong(_cursorIndexOfUseId);
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final int _tmpGear;
        _tmpGear = _cursor.getInt(_cursorIndexOfGear);
        final int _tmpStartCountdownSeconds;
        _tmpStartCountdownSeconds = _cursor.getInt(_cursorIndexOfStartCountdownSeconds);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpModeName;
        if (_cursor.isNull(_cursorIndexOfModeName)) {
          _tmpModeName = null;
        } else {
          _tmpModeName = _cursor.getString(_cursorIndexOfModeName);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpServiceDuration;
        _tmpServiceDuration = _cursor.getInt(_cursorIndexOfServiceDuration);
        _item = new ModeRecord(_tmpId,_tmpUseId,_tmpMode,_tmpGear,_tmpStartCountdownSeconds,_tmpDuration,_tmpModeName,_tmpCreateTime,_tmpStatus,_tmpServiceDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ModeRecord> getAllDataByUseId(final long useId) {
    // Applies the same two conditions as getDataByUseId in the other order, so it returns the same
    // set of rows.
    final String _sql = "select * from ModeRecord where useId=? and duration > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, useId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUseId = CursorUtil.getColumnIndexOrThrow(_cursor, "useId");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfGear = CursorUtil.getColumnIndexOrThrow(_cursor, "gear");
      final int _cursorIndexOfStartCountdownSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "startCountdownSeconds");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "modeName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfServiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDuration");
      final List<ModeRecord> _result = new ArrayList<ModeRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModeRecord _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUseId;
        _tmpUseId = _cursor.getLong(_cursorIndexOfUseId);
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final int _tmpGear;
        _tmpGear = _cursor.getInt(_cursorIndexOfGear);
        final int _tmpStartCountdownSeconds;
        _tmpStartCountdownSeconds = _cursor.getInt(_cursorIndexOfStartCountdownSeconds);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpModeName;
        if (_cursor.isNull(_cursorIndexOfModeName)) {
          _tmpModeName = null;
        } else {
          _tmpModeName = _cursor.getString(_cursorIndexOfModeName);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpServiceDuration;
        _tmpServiceDuration = _cursor.getInt(_cursorIndexOfServiceDuration);
        _item = new ModeRecord(_tmpId,_tmpUseId,_tmpMode,_tmpGear,_tmpStartCountdownSeconds,_tmpDuration,_tmpModeName,_tmpCreateTime,_tmpStatus,_tmpServiceDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getSumDurationByUseId(final long useId) {
    // Adds up duration only over rows of this useId with duration of at least 60: durations 30, 60
    // and 120 give 180, because 30 is left out.
    final String _sql = "select sum(duration) from ModeRecord where duration>=60 and useId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, useId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate query returns one row even when nothing matches, but an empty cursor is still
      // mapped to 0.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // SUM over no matching rows yields NULL, which becomes 0 below; a useId whose only rows
        // have duration 30 therefore returns 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        if (_tmp == null) {
          _result = 0L;
        } else {
          _result = _tmp;
        }
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a number or a string, so no type
   * converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
