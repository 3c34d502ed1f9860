/*
 * Reads and writes device records in t_device_data. Writes go through adapters built once in the
 * constructor, and each public write wraps its adapter call in a transaction that commits only if
 * the call returns. Reads bind a query, turn every row into a bean through __query and __entity,
 * and release the query afterwards. The live read is different: it keeps its query and reruns it
 * whenever either of its two tables changes.
 */
package com.telredor.uoro.module_equipment.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telredor.uoro.common_base.bean.DeviceDataBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Room DAO for t_device_data; the current device is the mac held in CURRENT_CONNECT. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDataDao_Impl implements DeviceDataDao {
  // A scalar subquery. If CURRENT_CONNECT holds no row, it yields NULL, mac=NULL matches nothing,
  // and the reads return null. If it holds several rows, SQLite uses the first one it reads.
  private static final String CURRENT = "SELECT * FROM t_device_data WHERE mac=(SELECT mac FROM CURRENT_CONNECT)";

  // Every query, transaction and invalidation goes through this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceDataBean> __insertionAdapterOfDeviceDataBean;

  private final EntityDeletionOrUpdateAdapter<DeviceDataBean> __deletionAdapterOfDeviceDataBean;

  private final EntityDeletionOrUpdateAdapter<DeviceDataBean> __updateAdapterOfDeviceDataBean;

  private final SharedSQLiteStatement __preparedStmtOfDelDeviceData;

  public DeviceDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: an incoming row that clashes with an existing one on a unique key
    // replaces it instead of failing, so insertItem also works as an upsert.
    this.__insertionAdapterOfDeviceDataBean = new EntityInsertionAdapter<DeviceDataBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_device_data` (`mac`,`name`,`type`,`workType`,`gear`,`hour`,`minute`,`second`,`battery`,`time`,`countdownFlag`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDataBean value) {
        __bind(stmt, value);
      }
    };
    this.__deletionAdapterOfDeviceDataBean = new EntityDeletionOrUpdateAdapter<DeviceDataBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_device_data` WHERE `mac` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDataBean value) {
        stmt.bindString(1, value.getMac());
      }
    };
    // This statement takes thirteen parameters: the twelve SET columns filled by __bind, then the
    // mac again for the WHERE clause, bound as index 13.
    this.__updateAdapterOfDeviceDataBean = new EntityDeletionOrUpdateAdapter<DeviceDataBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_device_data` SET `mac` = ?,`name` = ?,`type` = ?,`workType` = ?,`gear` = ?,`hour` = ?,`minute` = ?,`second` = ?,`battery` = ?,`time` = ?,`countdownFlag` = ?,`updateTime` = ? WHERE `mac` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDataBean value) {
        __bind(stmt, value);
        stmt.bindString(13, value.getMac());
      }
    };
    // A shared statement reused across delDeviceData calls; each acquire must be paired with a
    // release.
    this.__preparedStmtOfDelDeviceData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM t_device_data WHERE mac=?";
      }
    };
  }

  // Parameter indexes 1 to 12 follow the column order of the INSERT and UPDATE queries, so moving
  // a column in either query means moving its index here. Only time is checked for null and bound
  // as SQL NULL; every other getter's value is bound as it is.
  private static void __bind(SupportSQLiteStatement stmt, DeviceDataBean value) {
    stmt.bindString(1, value.getMac());
    stmt.bindString(2, value.getName());
    stmt.bindLong(3, value.getType());
    stmt.bindLong(4, value.getWorkType());
    stmt.bindLong(5, value.getGear());
    stmt.bindLong(6, value.getHour());
    stmt.bindLong(7, value.getMinute());
    stmt.bindLong(8, value.getSecond());
    stmt.bindLong(9, value.getBattery());
    if (value.getTime() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindLong(10, value.getTime());
    }
    stmt.bindLong(11, value.getCountdownFlag());
    stmt.bindLong(12, value.getUpdateTime());
  }

  // Column indexes are looked up by name on each call, so the column order of SELECT * does not
  // matter, and a missing column throws. The constructor arguments run in the table's column
  // order, from mac first to updateTime last.
  private static DeviceDataBean __entity(Cursor c) {
    // time is the only column tested with isNull, so its index is kept; a NULL time becomes a null
    // Long, not 0.
    final int time = CursorUtil.getColumnIndexOrThrow(c, "time");
    return new DeviceDataBean(c.getString(CursorUtil.getColumnIndexOrThrow(c, "mac")), c.getString(CursorUtil.getColumnIndexOrThrow(c, "name")),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "type")), c.getInt(CursorUtil.getColumnIndexOrThrow(c, "workType")),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "gear")), c.getInt(CursorUtil.getColumnIndexOrThrow(c, "hour")),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "minute")), c.getInt(CursorUtil.getColumnIndexOrThrow(c, "second")),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "battery")), c.isNull(time) ? null : c.getLong(time),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "countdownFlag")), c.getLong(CursorUtil.getColumnIndexOrThrow(c, "updateTime")));
  }

  // Runs the query without a cancellation signal and reads every row into a list presized to the
  // row count; an empty result gives an empty list. The cursor is closed here, while releasing the
  // statement is left to the caller.
  private List<DeviceDataBean> __query(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DeviceDataBean> _result = new ArrayList<DeviceDataBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public long insertItem(final DeviceDataBean item) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id. setTransactionSuccessful is reached only if this returns, so an
      // exception makes endTransaction roll the insert back.
      long _result = __insertionAdapterOfDeviceDataBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertItems(final Collection<DeviceDataBean> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction: the ids come back in the collection's iteration order,
      // and one failure rolls back every row.
      List<Long> _result = __insertionAdapterOfDeviceDataBean.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItem(final DeviceDataBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted by mac, which is 0 when no row has that mac.
      int _total = __deletionAdapterOfDeviceDataBean.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItem(final Collection<DeviceDataBean> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sums the deleted-row counts of all items; for example, three items of which one is absent
      // give 2.
      int _total = __deletionAdapterOfDeviceDataBean.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateItem(final DeviceDataBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows updated, which is 0 when the mac is not in the table, since an
      // update never inserts.
      int _total = __updateAdapterOfDeviceDataBean.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateItem(final Collection<DeviceDataBean> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfDeviceDataBean.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DeviceDataBean getDeviceData(final String mac) {
    // The 1 is the number of bind arguments; the statement comes from Room's pool and goes back in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_device_data WHERE mac=?", 1);
    _statement.bindString(1, mac);
    __db.assertNotSuspendingTransaction();
    try {
      final List<DeviceDataBean> _result = __query(_statement);
      // Returns null, not an exception, when no row has this mac.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _statement.release();
    }
  }

  @Override
  public DeviceDataBean getDeviceData() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(CURRENT, 0);
    __db.assertNotSuspendingTransaction();
    try {
      final List<DeviceDataBean> _result = __query(_statement);
      // Null when no device is current or when the current mac has no row in t_device_data.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _statement.release();
    }
  }

  @Override
  public LiveData<DeviceDataBean> liveDeviceData() {
    // Not released, because the LiveData reruns this statement on every invalidation for as long
    // as it lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(CURRENT, 0);
    // Watching both tables means a new value arrives when the current mac changes as well as when
    // a device row changes; false means the query is not run inside a transaction. A null value is
    // posted when no current device row exists.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_device_data", "CURRENT_CONNECT"}, false, () -> {
      final List<DeviceDataBean> _result = __query(_statement);
      return _result.isEmpty() ? null : _result.get(0);
    });
  }

  @Override
  public void delDeviceData(final String mac) {
    __db.assertNotSuspendingTransaction();
    // Binds on the shared statement; the release in finally returns it even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelDeviceData.acquire();
    _stmt.bindString(1, mac);
    __db.beginTransaction();
    try {
      // Deleting a mac that has no row changes nothing and is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelDeviceData.release(_stmt);
    }
  }

  @Override
  public List<DeviceDataBean> allDeviceData() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_device_data", 0);
    __db.assertNotSuspendingTransaction();
    try {
      // Every row, or an empty list when the table is empty.
      return __query(_statement);
    } finally {
      _statement.release();
    }
  }
}
