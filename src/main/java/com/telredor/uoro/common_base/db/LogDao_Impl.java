/*
 * Stores, deletes, updates and reads `LogData` rows in the `log_data` table of a Room database,
 * implementing `LogDao`. The constructor builds three prepared-statement adapters on the shared
 * `RoomDatabase`. Each write method wraps one adapter call in its own transaction, while
 * `findLast` runs a raw query and rebuilds entities column by column. Three enum fields are stored
 * as text through private switch converters. The writing and reading converters must stay in step,
 * so that every value written can be read back.
 */
package com.telredor.uoro.common_base.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telredor.uoro.common_base.bean.BizName;
import com.telredor.uoro.common_base.bean.ChildBizName;
import com.telredor.uoro.common_base.bean.LogData;
import com.telredor.uoro.common_base.util.RemoteLogLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LogDao_Impl implements LogDao {
  /**
   * Every call in this class goes through this database's transaction and query methods, and all
   * three adapters are bound to the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the binding of all 21 entity fields, and is used by
   * both insert methods.
   */
  private final EntityInsertionAdapter<LogData> __insertionAdapterOfLogData;

  /**
   * Deletes by `id` only, so only that field is bound and the other fields of the passed object
   * are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<LogData> __deletionAdapterOfLogData;

  /**
   * Rewrites every column of the row whose `id` matches, binding 22 parameters: the 21 columns,
   * then the `id` again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<LogData> __updateAdapterOfLogData;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogData = new EntityInsertionAdapter<LogData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes parameter positions 1 to 21 used in `bind` below, so adding
        // or moving a column means renumbering every bind call to match. OR REPLACE makes a row
        // that clashes with an existing key replace that row instead of failing.
        return "INSERT OR REPLACE INTO `log_data` (`id`,`bizName`,`bizCode`,`childBizName`,`childBizCode`,`content`,`logLevel`,`appCode`,`bluetoothName`,`deviceModel`,`deviceName`,`happenTime`,`mac`,`nickName`,`phone`,`phoneModel`,`phoneSystemVersion`,`randomKey`,`systemType`,`userId`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogData value) {
        // Each field is checked for null first and bound with bindNull, so null entity fields
        // become SQL NULL columns and come back as null in findLast.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBizName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBizName());
        }
        if (value.getBizCode() == null) {
          stmt.bindNull(3);
        } else {
          // Enum fields are stored as the text of the constant's name, e.g. `BizName.b2` becomes
          // "b2". A null enum never reaches the converter because of the check above.
          stmt.bindString(3, __BizName_enumToString(value.getBizCode()));
        }
        if (value.getChildBizName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChildBizName());
        }
        if (value.getChildBizCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __ChildBizName_enumToString(value.getChildBizCode()));
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getLogLevel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, __RemoteLogLevel_enumToString(value.getLogLevel()));
        }
        if (value.getAppCode() == null) {
          stmt.bindNull(8);
        } else {
          // `appCode` is bound with bindLong, widening the int value; findLast reads it back with
          // getInt.
          stmt.bindLong(8, value.getAppCode());
        }
        if (value.getBluetoothName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBluetoothName());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceModel());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceName());
        }
        if (value.getHappenTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHappenTime());
        }
        if (value.getMac() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMac());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNickName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhone());
        }
        if (value.getPhoneModel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPhoneModel());
        }
        if (value.getPhoneSystemVersion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhoneSystemVersion());
        }
        if (value.getRandomKey() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRandomKey());
        }
        if (value.getSystemType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSystemType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVersion());
        }
      }
    };
    this.__deletionAdapterOfLogData = new EntityDeletionOrUpdateAdapter<LogData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `log_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogData value) {
        // With a null id the clause becomes `id = NULL`, which matches no row in SQL, so the
        // delete reports 0 rows affected.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLogData = new EntityDeletionOrUpdateAdapter<LogData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that when an update would break a uniqueness constraint, SQLite deletes
        // the conflicting row instead of aborting the update.
        return "UPDATE OR REPLACE `log_data` SET `id` = ?,`bizName` = ?,`bizCode` = ?,`childBizName` = ?,`childBizCode` = ?,`content` = ?,`logLevel` = ?,`appCode` = ?,`bluetoothName` = ?,`deviceModel` = ?,`deviceName` = ?,`happenTime` = ?,`mac` = ?,`nickName` = ?,`phone` = ?,`phoneModel` = ?,`phoneSystemVersion` = ?,`randomKey` = ?,`systemType` = ?,`userId` = ?,`version` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBizName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBizName());
        }
        if (value.getBizCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __BizName_enumToString(value.getBizCode()));
        }
        if (value.getChildBizName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChildBizName());
        }
        if (value.getChildBizCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __ChildBizName_enumToString(value.getChildBizCode()));
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getLogLevel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, __RemoteLogLevel_enumToString(value.getLogLevel()));
        }
        if (value.getAppCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getAppCode());
        }
        if (value.getBluetoothName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBluetoothName());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceModel());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceName());
        }
        if (value.getHappenTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHappenTime());
        }
        if (value.getMac() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMac());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNickName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhone());
        }
        if (value.getPhoneModel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPhoneModel());
        }
        if (value.getPhoneSystemVersion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhoneSystemVersion());
        }
        if (value.getRandomKey() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRandomKey());
        }
        if (value.getSystemType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSystemType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVersion());
        }
        // Parameter 22 feeds the WHERE clause, so the row is found by the same id it is set to. An
        // object with a null id updates nothing, because `id = NULL` never matches.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getId());
        }
      }
    };
  }

  /**
   * Returns the row ID of the inserted row, as reported by the insertion adapter.
   */
  @Override
  public long insertItem(final LogData item) {
    // Fails fast if this blocking call is made from inside a Room coroutine transaction on this
    // thread.
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after the insert returns. If the insert throws,
    // endTransaction in the finally block rolls it back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLogData.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertItems(final Collection<LogData> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are inserted in one transaction, so a failure on any item leaves none of them
      // stored. The returned list holds one row ID per item in iteration order, and an empty
      // collection gives an empty list.
      List<Long> _result = __insertionAdapterOfLogData.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when no stored row has the item's id.
   */
  @Override
  public int deleteItem(final LogData item) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `_total` starts at 0 and takes the single adapter result, so the returned count equals the
      // rows this one statement deleted.
      _total +=__deletionAdapterOfLogData.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItem(final Collection<LogData> items) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per item and sums the affected rows. Deleting two
      // stored items and one unknown item returns 2, and all deletes commit or roll back together.
      _total +=__deletionAdapterOfLogData.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed. A result of 0 means no stored row had the item's id, and
   * nothing is inserted in that case.
   */
  @Override
  public int updateItem(final LogData item) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfLogData.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateItem(final Collection<LogData> items) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sums the per-item counts in the same way as the batch delete, inside a single transaction.
      _total +=__updateAdapterOfLogData.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns up to `count` rows, ordered by `happenTime` descending, each rebuilt as a `LogData`.
   * An empty table gives an empty list.
   */
  @Override
  public List<LogData> findLast(final int count) {
    // A `count` of 0 yields no rows, and SQLite treats a negative LIMIT as no limit, so -1 returns
    // the whole table.
    final String _sql = "select * from log_data order by happenTime desc limit ?";
    // Takes a pooled query object with one argument slot. The finally block releases it after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    // Passes false for copying the cursor and no cancellation signal, so rows are read directly
    // from the live cursor while the query object is still held.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here
      // instead of yielding wrong data for each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBizName = CursorUtil.getColumnIndexOrThrow(_cursor, "bizName");
      final int _cursorIndexOfBizCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bizCode");
      final int _cursorIndexOfChildBizName = CursorUtil.getColumnIndexOrThrow(_cursor, "childBizName");
      final int _cursorIndexOfChildBizCode = CursorUtil.getColumnIndexOrThrow(_cursor, "childBizCode");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLogLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "logLevel");
      final int _cursorIndexOfAppCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appCode");
      final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfHappenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "happenTime");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhoneModel = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneModel");
      final int _cursorIndexOfPhoneSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSystemVersion");
      final int _cursorIndexOfRandomKey = CursorUtil.getColumnIndexOrThrow(_cursor, "randomKey");
      final int _cursorIndexOfSystemType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is presized to the row count so it does not grow while being filled.
      final List<LogData> _result = new ArrayList<LogData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogData _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBizName;
        if (_cursor.isNull(_cursorIndexOfBizName)) {
          _tmpBizName = null;
        } else {
          _tmpBizName = _cursor.getString(_cursorIndexOfBizName);
        }
        final BizName _tmpBizCode;
        // The three enum columns skip the isNull check and pass the string straight to a
        // converter. The converter turns null into a null enum and throws IllegalArgumentException
        // for any text it does not list.
        _tmpBizCode = __BizName_stringToEnum(_cursor.getString(_cursorIndexOfBizCode));
        final String _tmpChildBizName;
        if (_cursor.isNull(_cursorIndexOfChildBizName)) {
          _tmpChildBizName = null;
        } else {
          _tmpChildBizName = _cursor.getString(_cursorIndexOfChildBizName);
        }
        final ChildBizName _tmpChildBizCode;
        _tmpChildBizCode = __ChildBizName_stringToEnum(_cursor.getString(_cursorIndexOfChildBizCode));
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final RemoteLogLevel _tmpLogLevel;
        _tmpLogLevel = __RemoteLogLevel_stringToEnum(_cursor.getString(_cursorIndexOfLogLevel));
        final Integer _tmpAppCode;
        if (_cursor.isNull(_cursorIndexOfAppCode)) {
          _tmpAppCode = null;
        } else {
          // Read with getInt to match the Integer field, the reverse of the bindLong used when
          // writing.
          _tmpAppCode = _cursor.getInt(_cursorIndexOfAppCode);
        }
        final String _tmpBluetoothName;
        if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
          _tmpBluetoothName = null;
        } else {
          _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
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
        final String _tmpHappenTime;
        if (_cursor.isNull(_cursorIndexOfHappenTime)) {
          _tmpHappenTime = null;
        } else {
          _tmpHappenTime = _cursor.getString(_cursorIndexOfHappenTime);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpPhoneModel;
        if (_cursor.isNull(_cursorIndexOfPhoneModel)) {
          _tmpPhoneModel = null;
        } else {
          _tmpPhoneModel = _cursor.getString(_cursorIndexOfPhoneModel);
        }
        final String _tmpPhoneSystemVersion;
        if (_cursor.isNull(_cursorIndexOfPhoneSystemVersion)) {
          _tmpPhoneSystemVersion = null;
        } else {
          _tmpPhoneSystemVersion = _cursor.getString(_cursorIndexOfPhoneSystemVersion);
        }
        final String _tmpRandomKey;
        if (_cursor.isNull(_cursorIndexOfRandomKey)) {
          _tmpRandomKey = null;
        } else {
          _tmpRandomKey = _cursor.getString(_cursorIndexOfRandomKey);
        }
        final String _tmpSystemType;
        if (_cursor.isNull(_cursorIndexOfSystemType)) {
          _tmpSystemType = null;
        } else {
          _tmpSystemType = _cursor.getString(_cursorIndexOfSystemType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        // Arguments follow the table's column order. Swapping two String arguments here would
        // still compile but would put values into the wrong properties.
        _item = new LogData(_tmpId,_tmpBizName,_tmpBizCode,_tmpChildBizName,_tmpChildBizCode,_tmpContent,_tmpLogLevel,_tmpAppCode,_tmpBluetoothName,_tmpDeviceModel,_tmpDeviceName,_tmpHappenTime,_tmpMac,_tmpNickName,_tmpPhone,_tmpPhoneModel,_tmpPhoneSystemVersion,_tmpRandomKey,_tmpSystemType,_tmpUserId,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the statement released whether or not conversion threw, so
      // an unknown enum text does not leave the cursor open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converter classes are needed, because the three enum fields are converted by the
   * private switch methods below.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each constant to the text of its own name, e.g. `BizName.b3` gives "b3"; null passes
   * through as null.
   */
  private String __BizName_enumToString(final BizName _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case b1: return "b1";
      case b2: return "b2";
      case b3: return "b3";
      // A constant without a case here makes any insert or update of an entity holding it throw.
      // Because setTransactionSuccessful is never reached, that transaction rolls back.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  /**
   * Same name-to-text mapping for the child enum, with `cb1` through `cb17` each stored as its own
   * name.
   */
  private String __ChildBizName_enumToString(final ChildBizName _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case cb1: return "cb1";
      case cb2: return "cb2";
      case cb3: return "cb3";
      case cb4: return "cb4";
      case cb5: return "cb5";
      case cb6: return "cb6";
      case cb7: return "cb7";
      case cb8: return "cb8";
      case cb9: return "cb9";
      case cb10: return "cb10";
      case cb11: return "cb11";
      case cb12: return "cb12";
      case cb13: return "cb13";
      case cb14: return "cb14";
      case cb15: return "cb15";
      case cb16: return "cb16";
      case cb17: return "cb17";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  /**
   * Only `info` and `error` have cases, so writing any other level throws.
   */
  private String __RemoteLogLevel_enumToString(final RemoteLogLevel _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case info: return "info";
      case error: return "error";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  /**
   * Reverse of __BizName_enumToString. The case strings must stay identical to the ones written,
   * or rows already stored can no longer be read.
   */
  private BizName __BizName_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "b1": return BizName.b1;
      case "b2": return BizName.b2;
      case "b3": return BizName.b3;
      // Text with no matching case throws, which aborts the whole findLast call instead of
      // skipping that row.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  /**
   * The 17 cases mirror the child enum writer one to one.
   */
  private ChildBizName __ChildBizName_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "cb1": return ChildBizName.cb1;
      case "cb2": return ChildBizName.cb2;
      case "cb3": return ChildBizName.cb3;
      case "cb4": return ChildBizName.cb4;
      case "cb5": return ChildBizName.cb5;
      case "cb6": return ChildBizName.cb6;
      case "cb7": return ChildBizName.cb7;
      case "cb8": return ChildBizName.cb8;
      case "cb9": return ChildBizName.cb9;
      case "cb10": return ChildBizName.cb10;
      case "cb11": return ChildBizName.cb11;
      case "cb12": return ChildBizName.cb12;
      case "cb13": return ChildBizName.cb13;
      case "cb14": return ChildBizName.cb14;
      case "cb15": return ChildBizName.cb15;
      case "cb16": return ChildBizName.cb16;
      case "cb17": return ChildBizName.cb17;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  /**
   * Returns `RemoteLogLevel.info` for "info" and `RemoteLogLevel.error` for "error". The match is
   * case-sensitive, so "INFO" throws.
   */
  private RemoteLogLevel __RemoteLogLevel_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "info": return RemoteLogLevel.info;
      case "error": return RemoteLogLevel.error;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
