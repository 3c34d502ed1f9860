/*
 * Stores and reads use-record rows in the UseRecordBean SQLite table through Room, mapping each
 * row to a UseRecordBean and back. Write adapters and shared delete statements are built once in
 * the constructor. Each write method runs one of them between beginTransaction and endTransaction,
 * and it marks success only after the statement returns, so a thrown error rolls the change back.
 * Reads bind arguments into a pooled RoomSQLiteQuery and look up column indexes by name. They
 * build each bean with a 22-value constructor plus setEveryRecordId, then close the cursor and
 * release the query in finally. getHistory instead wraps its query in LiveData that re-runs
 * whenever the table changes, and every INSERT and UPDATE string must keep its column order in
 * step with its bind indexes.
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

import com.telredor.uoro.module_equipment.bean.UseRecordBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences unchecked and deprecation warnings for the class and changes no behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UseRecordDao_Impl implements UseRecordDao {
    // Database every statement runs on: it supplies transactions, the connections the adapters
    // compile against, and the invalidation tracker that getHistory relies on.
    private final RoomDatabase __db;

    // INSERT OR REPLACE adapter used by insertItem and insertItems. It returns rowids, so on a key
    // clash the old row is deleted and the id returned is that of the replacement.
    private final EntityInsertionAdapter<UseRecordBean> __insertionAdapterOfUseRecordBean;

    // Insert adapter using OR REPLACE, used only by insert. A clash replaces the existing row.
    private final EntityInsertionAdapter<UseRecordBean> __insertionAdapterOfUseRecordBean_1;

    // DELETE adapter keyed only on id: every other field of the passed bean is ignored, so a bean
    // deletes whatever row has its id, or nothing.
    private final EntityDeletionOrUpdateAdapter<UseRecordBean> __deletionAdapterOfUseRecordBean;

    // UPDATE OR REPLACE adapter used by both updateItem overloads. Under REPLACE, if the new
    // values break a uniqueness constraint held by another row, SQLite deletes that other row
    // instead of failing.
    private final EntityDeletionOrUpdateAdapter<UseRecordBean> __updateAdapterOfUseRecordBean;

    // UPDATE OR ABORT adapter used only by update. A constraint clash makes the statement throw,
    // and the enclosing transaction in update then rolls back.
    private final EntityDeletionOrUpdateAdapter<UseRecordBean> __updateAdapterOfUseRecordBean_1;

    // Shared statement for delReportCompleteData. Room hands out one compiled copy while it is
    // free, so each acquire must be paired with a release.
    private final SharedSQLiteStatement __preparedStmtOfDelReportCompleteData;

    // Shared statement for clean, under the same acquire-and-release rule.
    private final SharedSQLiteStatement __preparedStmtOfClean;

    // Only builds the adapters and touches no rows. Each adapter compiles its SQL from createQuery
    // against __db when first acquired, so these strings are the whole contract with the table
    // schema.
    public UseRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The 23 placeholders are numbered 1 to 23 in column order, and bind must fill exactly
        // these positions. Adding a column means editing the column list, the VALUES list and bind
        // together.
        this.__insertionAdapterOfUseRecordBean = new EntityInsertionAdapter<UseRecordBean>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes an existing row with the same id before inserting. Columns
                // the bean leaves null therefore end up NULL rather than keeping their old values.
                return "INSERT OR REPLACE INTO `UseRecordBean` (`id`,`userId`,`createTime`,`updateTime`,`duration`,`elasticity`,`mode`,`isReturnReport`,`macAddr`,`moisture`,`oil`,`type`,`status`,`memberId`,`deviceModel`,`deviceName`,`deviceEdition`,`bluetoothName`,`longitude`,`latitude`,`createDate`,`updateDate`,`everyRecordId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UseRecordBean value) {
                // id is always bound with no null path. With OR REPLACE, passing an existing id
                // overwrites that row.
                stmt.bindLong(1, value.getId());
                // Text fields bind SQL NULL when the getter returns null, because bindString does
                // not accept null. The same check guards every string column below.
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdateTime());
                }
                // duration is bound with no null check, like mode, isReturnReport, type, status,
                // createDate and updateDate. The readers below take these back as primitives, so
                // they never come back as null.
                stmt.bindLong(5, value.getDuration());
                // elasticity, moisture and oil are nullable numbers, bound as NULL or as a long.
                // They are read back as Integer, so NULL survives the round trip.
                if (value.getElasticity() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getElasticity());
                }
                stmt.bindLong(7, value.getMode());
                // isReturnReport goes in as a long and comes back through getInt, so only its
                // integer value is kept.
                stmt.bindLong(8, value.isReturnReport());
                if (value.getMacAddr() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMacAddr());
                }
                if (value.getMoisture() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getMoisture());
                }
                if (value.getOil() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getOil());
                }
                // type and status are bound as written. getHistory and the status-filtered queries
                // select on these two columns, so the values stored here decide which reads see
                // the row.
                stmt.bindLong(12, value.getType());
                stmt.bindLong(13, value.getStatus());
                if (value.getMemberId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMemberId());
                }
                if (value.getDeviceModel() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDeviceModel());
                }
                if (value.getDeviceName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDeviceName());
                }
                if (value.getDeviceEdition() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDeviceEdition());
                }
                if (value.getBluetoothName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getBluetoothName());
                }
                // Longitude and latitude are bound and read only as strings, and nothing in this
                // class parses them as numbers.
                if (value.getLongitude() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLongitude());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLatitude());
                }
                // createDate and updateDate are bound as longs. findRangeDuration compares
                // updateDate with its start and end arguments, so both sides must use the same
                // unit.
                stmt.bindLong(21, value.getCreateDate());
                stmt.bindLong(22, value.getUpdateDate());
                // everyRecordId is the only nullable long. The readers set it through its setter
                // after construction rather than through the constructor.
                if (value.getEveryRecordId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getEveryRecordId());
                }
            }
        };
        // Second insert adapter whose bind body mirrors the first position for position. A change
        // made to one but not the other would make insert and insertItem store the same bean
        // differently.
        this.__insertionAdapterOfUseRecordBean_1 = new EntityInsertionAdapter<UseRecordBean>(__db) {
            @Override
            public String createQuery() {
                // Same 23 columns and binding order as the insert of insertItem, and OR REPLACE as
                // the interface declares.
                return "INSERT OR REPLACE INTO `UseRecordBean` (`id`,`userId`,`createTime`,`updateTime`,`duration`,`elasticity`,`mode`,`isReturnReport`,`macAddr`,`moisture`,`oil`,`type`,`status`,`memberId`,`deviceModel`,`deviceName`,`deviceEdition`,`bluetoothName`,`longitude`,`latitude`,`createDate`,`updateDate`,`everyRecordId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UseRecordBean value) {
                // Positions 1 to 23 follow the column list above, exactly as in the first adapter.
                stmt.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdateTime());
                }
                stmt.bindLong(5, value.getDuration());
                if (value.getElasticity() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getElasticity());
                }
                stmt.bindLong(7, value.getMode());
                stmt.bindLong(8, value.isReturnReport());
                if (value.getMacAddr() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMacAddr());
                }
                if (value.getMoisture() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getMoisture());
                }
                if (value.getOil() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getOil());
                }
                stmt.bindLong(12, value.getType());
                stmt.bindLong(13, value.getStatus());
                if (value.getMemberId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMemberId());
                }
                if (value.getDeviceModel() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDeviceModel());
                }
                if (value.getDeviceName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDeviceName());
                }
                if (value.getDeviceEdition() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDeviceEdition());
                }
                if (value.getBluetoothName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getBluetoothName());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLongitude());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLatitude());
                }
                stmt.bindLong(21, value.getCreateDate());
                stmt.bindLong(22, value.getUpdateDate());
                if (value.getEveryRecordId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getEveryRecordId());
                }
            }
        };
        // handle runs this statement once per bean and returns the changed-row count that SQLite
        // reports.
        this.__deletionAdapterOfUseRecordBean = new EntityDeletionOrUpdateAdapter<UseRecordBean>(__db) {
            @Override
            public String createQuery() {
                // Only position 1 exists, so bind sets nothing but the id.
                return "DELETE FROM `UseRecordBean` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UseRecordBean value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Uses 24 placeholders: positions 1 to 23 set every column, and position 24 selects the
        // row.
        this.__updateAdapterOfUseRecordBean = new EntityDeletionOrUpdateAdapter<UseRecordBean>(__db) {
            @Override
            public String createQuery() {
                // id is both set and matched, and bind puts getId() in positions 1 and 24, so the
                // key never changes through this statement. Example: a bean with id 7 runs SET id
                // = 7, ... WHERE id = 7.
                return "UPDATE OR REPLACE `UseRecordBean` SET `id` = ?,`userId` = ?,`createTime` = ?,`updateTime` = ?,`duration` = ?,`elasticity` = ?,`mode` = ?,`isReturnReport` = ?,`macAddr` = ?,`moisture` = ?,`oil` = ?,`type` = ?,`status` = ?,`memberId` = ?,`deviceModel` = ?,`deviceName` = ?,`deviceEdition` = ?,`bluetoothName` = ?,`longitude` = ?,`latitude` = ?,`createDate` = ?,`updateDate` = ?,`everyRecordId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UseRecordBean value) {
                stmt.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdateTime());
                }
                stmt.bindLong(5, value.getDuration());
                if (value.getElasticity() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getElasticity());
                }
                stmt.bindLong(7, value.getMode());
                stmt.bindLong(8, value.isReturnReport());
                if (value.getMacAddr() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMacAddr());
                }
                if (value.getMoisture() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getMoisture());
                }
                if (value.getOil() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getOil());
                }
                stmt.bindLong(12, value.getType());
                stmt.bindLong(13, value.getStatus());
                if (value.getMemberId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMemberId());
                }
                if (value.getDeviceModel() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDeviceModel());
                }
                if (value.getDeviceName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDeviceName());
                }
                if (value.getDeviceEdition() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDeviceEdition());
                }
                if (value.getBluetoothName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getBluetoothName());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLongitude());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLatitude());
                }
                stmt.bindLong(21, value.getCreateDate());
                stmt.bindLong(22, value.getUpdateDate());
                if (value.getEveryRecordId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getEveryRecordId());
                }
                // Position 24 binds the WHERE id. If no row has this id, nothing changes and
                // handle returns 0; the statement does not insert a row.
                stmt.bindLong(24, value.getId());
            }
        };
        // Same 24 bindings as the REPLACE adapter, and only the conflict clause differs. A
        // uniqueness clash therefore raises an exception instead of removing another row.
        this.__updateAdapterOfUseRecordBean_1 = new EntityDeletionOrUpdateAdapter<UseRecordBean>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `UseRecordBean` SET `id` = ?,`userId` = ?,`createTime` = ?,`updateTime` = ?,`duration` = ?,`elasticity` = ?,`mode` = ?,`isReturnReport` = ?,`macAddr` = ?,`moisture` = ?,`oil` = ?,`type` = ?,`status` = ?,`memberId` = ?,`deviceModel` = ?,`deviceName` = ?,`deviceEdition` = ?,`bluetoothName` = ?,`longitude` = ?,`latitude` = ?,`createDate` = ?,`updateDate` = ?,`everyRecordId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UseRecordBean value) {
                // Positions 1 to 23 here are the SET values in column order, the same order the
                // insert adapters use.
                stmt.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdateTime());
                }
                stmt.bindLong(5, value.getDuration());
                if (value.getElasticity() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getElasticity());
                }
                stmt.bindLong(7, value.getMode());
                stmt.bindLong(8, value.isReturnReport());
                if (value.getMacAddr() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMacAddr());
                }
                if (value.getMoisture() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getMoisture());
                }
                if (value.getOil() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getOil());
                }
                stmt.bindLong(12, value.getType());
                stmt.bindLong(13, value.getStatus());
                if (value.getMemberId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMemberId());
                }
                if (value.getDeviceModel() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDeviceModel());
                }
                if (value.getDeviceName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDeviceName());
                }
                if (value.getDeviceEdition() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDeviceEdition());
                }
                if (value.getBluetoothName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getBluetoothName());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLongitude());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLatitude());
                }
                stmt.bindLong(21, value.getCreateDate());
                stmt.bindLong(22, value.getUpdateDate());
                if (value.getEveryRecordId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getEveryRecordId());
                }
                // Position 24 fills the WHERE clause, as in the REPLACE adapter.
                stmt.bindLong(24, value.getId());
            }
        };
        this.__preparedStmtOfDelReportCompleteData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row with status 3. The statement has no placeholders, so nothing is
                // bound before it runs.
                final String _query = "DELETE FROM UseRecordBean WHERE status = 3";
                return _query;
            }
        };
        // Deletes all rows, since it has no WHERE clause. Like the status-3 delete, it binds
        // nothing.
        this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM UseRecordBean";
                return _query;
            }
        };
    }

    // Returns the SQLite rowid of the inserted row. If the bean's id already exists, OR REPLACE
    // removes the old row first, and the value returned is the rowid of the new one.
    @Override
    public long insertItem(final UseRecordBean item) {
        // Fails fast when the calling thread is inside a suspending Room transaction. The same
        // check opens every blocking method here.
        __db.assertNotSuspendingTransaction();
        // The transaction makes the write all-or-nothing: if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfUseRecordBean.insertAndReturnId(item);
            // Must come after the write and before endTransaction. Without it, endTransaction
            // discards the insert even though no exception was thrown.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and failure, so the transaction never stays open on this
            // connection.
            __db.endTransaction();
        }
    }

    // Inserts every bean in one transaction, so one failure undoes all earlier rows from the same
    // call. The list holds one rowid per bean in the collection's iteration order, and an empty
    // collection gives an empty list and writes nothing.
    @Override
    public List<Long> insertItems(final Collection<UseRecordBean> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter reuses one compiled statement and rebinds it for each bean.
            List<Long> _result = __insertionAdapterOfUseRecordBean.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Does the same write as insertItem through the second adapter, but returns no rowid.
    @Override
    public void insert(final UseRecordBean useRecordBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A row with the same id is replaced, as the interface declares.
            __insertionAdapterOfUseRecordBean_1.insert(useRecordBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the number of rows removed: 1 when a row with the bean's id exists, 0 when none
    // does.
    @Override
    public int deleteItem(final UseRecordBean item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // _total starts at 0, so the count returned is just what handle reports.
            _total += __deletionAdapterOfUseRecordBean.handle(item);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes each bean's row by id inside one transaction and returns the summed count.
    // Duplicates in the collection count once, since the second DELETE finds no row. Example: ids
    // 4, 4 and 9 with both rows present give 1 + 0 + 1 = 2.
    @Override
    public int deleteItem(final Collection<UseRecordBean> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            _total += __deletionAdapterOfUseRecordBean.handleMultiple(items);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Overwrites every column of the row whose id matches the bean and returns how many rows
    // changed, 0 when the id is absent. Fields left null in the bean become NULL in the row, since
    // all 23 columns are set.
    @Override
    public int updateItem(final UseRecordBean item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            _total += __updateAdapterOfUseRecordBean.handle(item);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Updates each bean in turn within one transaction and returns the total count. If one update
    // throws, none of the earlier updates in the call are kept.
    @Override
    public int updateItem(final Collection<UseRecordBean> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            _total += __updateAdapterOfUseRecordBean.handleMultiple(items);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Uses the ABORT adapter and discards the row count. The caller therefore cannot tell an
    // update that matched no row from one that did.
    @Override
    public void update(final UseRecordBean useRecordBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A constraint clash throws here and skips setTransactionSuccessful, so endTransaction
            // rolls back.
            __updateAdapterOfUseRecordBean_1.handle(useRecordBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every row whose status is 3, in one transaction. With no such row it changes
    // nothing.
    @Override
    public void delReportCompleteData() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after it, in finally, so the compiled
        // statement returns to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelReportCompleteData.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete reports the number of deleted rows, but the method is void and
            // does not pass it on.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelReportCompleteData.release(_stmt);
        }
    }

    // Empties the table in one transaction. Any LiveData from getHistory sees the table change,
    // re-runs its query and gets an empty list.
    @Override
    public void clean() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClean.release(_stmt);
        }
    }

    // Returns every row with status 1 or 2, or an empty list when none match. The query has no
    // ORDER BY, so rows come in whatever order SQLite yields.
    @Override
    public List<UseRecordBean> getNotUploadData() {
        final String _sql = "SELECT * FROM UseRecordBean WHERE status = 2 or status =1";
        // The 0 is the argument count: nothing is bound, since the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread with no cancellation signal. The false flag leaves the cursor
        // uncopied, so it must be closed in finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop, so the table's physical column
            // order does not matter. getColumnIndexOrThrow throws if a named column is absent.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfElasticity = CursorUtil.getColumnIndexOrThrow(_cursor, "elasticity");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfIsReturnReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturnReport");
            final int _cursorIndexOfMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddr");
            final int _cursorIndexOfMoisture = CursorUtil.getColumnIndexOrThrow(_cursor, "moisture");
            final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfDeviceEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceEdition");
            final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            final int _cursorIndexOfEveryRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "everyRecordId");
            // Capacity is set to the row count, so the list does not grow while it fills.
            final List<UseRecordBean> _result = new ArrayList<UseRecordBean>(_cursor.getCount());
            // moveToNext starts before the first row, so an empty cursor skips the loop and an
            // empty list is returned.
            while (_cursor.moveToNext()) {
                final UseRecordBean _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserId;
                // isNull is checked before getString, so SQL NULL becomes a Java null.
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final Integer _tmpElasticity;
                // isNull is checked first, so NULL maps to null rather than to whatever getInt
                // returns for a NULL value.
                if (_cursor.isNull(_cursorIndexOfElasticity)) {
                    _tmpElasticity = null;
                } else {
                    _tmpElasticity = _cursor.getInt(_cursorIndexOfElasticity);
                }
                final int _tmpMode;
                // mode, isReturnReport, type and status are read into ints without a null check.
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                final int _tmpIsReturnReport;
                _tmpIsReturnReport = _cursor.getInt(_cursorIndexOfIsReturnReport);
                final String _tmpMacAddr;
                if (_cursor.isNull(_cursorIndexOfMacAddr)) {
                    _tmpMacAddr = null;
                } else {
                    _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
                }
                final Integer _tmpMoisture;
                if (_cursor.isNull(_cursorIndexOfMoisture)) {
                    _tmpMoisture = null;
                } else {
                    _tmpMoisture = _cursor.getInt(_cursorIndexOfMoisture);
                }
                final Integer _tmpOil;
                if (_cursor.isNull(_cursorIndexOfOil)) {
                    _tmpOil = null;
                } else {
                    _tmpOil = _cursor.getInt(_cursorIndexOfOil);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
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
                final long _tmpCreateDate;
                _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                final long _tmpUpdateDate;
                _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                // The constructor takes 22 values, every column but everyRecordId, which its
                // setter sets just below. A new column must be added to both the constructor call
                // and the reads above.
                _item = new UseRecordBean(_tmpId, _tmpUserId, _tmpCreateTime, _tmpUpdateTime, _tmpDuration, _tmpElasticity, _tmpMode, _tmpIsReturnReport, _tmpMacAddr, _tmpMoisture, _tmpOil, _tmpType, _tmpStatus, _tmpMemberId, _tmpDeviceModel, _tmpDeviceName, _tmpDeviceEdition, _tmpBluetoothName, _tmpLongitude, _tmpLatitude, _tmpCreateDate, _tmpUpdateDate);
                final Long _tmpEveryRecordId;
                if (_cursor.isNull(_cursorIndexOfEveryRecordId)) {
                    _tmpEveryRecordId = null;
                } else {
                    _tmpEveryRecordId = _cursor.getLong(_cursorIndexOfEveryRecordId);
                }
                // Set after construction, so the bean ends with a null everyRecordId only when
                // that column is NULL.
                _item.setEveryRecordId(_tmpEveryRecordId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor closes before the pooled query is released, on both the normal and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the first row whose status is below 2, or null when none exists. LIMIT 1 without
    // ORDER BY leaves the choice among several matches to SQLite.
    @Override
    public UseRecordBean getWorkIngData() {
        final String _sql = "SELECT * FROM UseRecordBean WHERE status < 2 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // These are the same 23 name lookups as in getNotUploadData. They run even when no row
            // matches, because the cursor carries its column names regardless.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfElasticity = CursorUtil.getColumnIndexOrThrow(_cursor, "elasticity");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfIsReturnReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturnReport");
            final int _cursorIndexOfMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddr");
            final int _cursorIndexOfMoisture = CursorUtil.getColumnIndexOrThrow(_cursor, "moisture");
            final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfDeviceEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceEdition");
            final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            final int _cursorIndexOfEveryRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "everyRecordId");
            final UseRecordBean _result;
            // moveToFirst is false on an empty result, which leads to the null return below.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final Integer _tmpElasticity;
                if (_cursor.isNull(_cursorIndexOfElasticity)) {
                    _tmpElasticity = null;
                } else {
                    _tmpElasticity = _cursor.getInt(_cursorIndexOfElasticity);
                }
                final int _tmpMode;
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                final int _tmpIsReturnReport;
                _tmpIsReturnReport = _cursor.getInt(_cursorIndexOfIsReturnReport);
                final String _tmpMacAddr;
                if (_cursor.isNull(_cursorIndexOfMacAddr)) {
                    _tmpMacAddr = null;
                } else {
                    _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
                }
                final Integer _tmpMoisture;
                if (_cursor.isNull(_cursorIndexOfMoisture)) {
                    _tmpMoisture = null;
                } else {
                    _tmpMoisture = _cursor.getInt(_cursorIndexOfMoisture);
                }
                final Integer _tmpOil;
                if (_cursor.isNull(_cursorIndexOfOil)) {
                    _tmpOil = null;
                } else {
                    _tmpOil = _cursor.getInt(_cursorIndexOfOil);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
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
                final long _tmpCreateDate;
                _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                final long _tmpUpdateDate;
                _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                _result = new UseRecordBean(_tmpId, _tmpUserId, _tmpCreateTime, _tmpUpdateTime, _tmpDuration, _tmpElasticity, _tmpMode, _tmpIsReturnReport, _tmpMacAddr, _tmpMoisture, _tmpOil, _tmpType, _tmpStatus, _tmpMemberId, _tmpDeviceModel, _tmpDeviceName, _tmpDeviceEdition, _tmpBluetoothName, _tmpLongitude, _tmpLatitude, _tmpCreateDate, _tmpUpdateDate);
                final Long _tmpEveryRecordId;
                if (_cursor.isNull(_cursorIndexOfEveryRecordId)) {
                    _tmpEveryRecordId = null;
                } else {
                    _tmpEveryRecordId = _cursor.getLong(_cursorIndexOfEveryRecordId);
                }
                // everyRecordId is set after the 22-value constructor, as in the list query.
                _result.setEveryRecordId(_tmpEveryRecordId);
            } else {
                // Callers get null, not an exception, when no row qualifies.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up one row by id and returns null when the id is absent.
    @Override
    public UseRecordBean getUseRecordById(final long id) {
        final String _sql = "SELECT * FROM UseRecordBean WHERE id=?";
        // The query has one argument slot, and position 1 receives the id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is primitive here, so it is bound as a long with no null case.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfElasticity = CursorUtil.getColumnIndexOrThrow(_cursor, "elasticity");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfIsReturnReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturnReport");
            final int _cursorIndexOfMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddr");
            final int _cursorIndexOfMoisture = CursorUtil.getColumnIndexOrThrow(_cursor, "moisture");
            final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfDeviceEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceEdition");
            final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            final int _cursorIndexOfEveryRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "everyRecordId");
            final UseRecordBean _result;
            // Only the first row of the result is read into the bean.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final Integer _tmpElasticity;
                if (_cursor.isNull(_cursorIndexOfElasticity)) {
                    _tmpElasticity = null;
                } else {
                    _tmpElasticity = _cursor.getInt(_cursorIndexOfElasticity);
                }
                final int _tmpMode;
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                final int _tmpIsReturnReport;
                _tmpIsReturnReport = _cursor.getInt(_cursorIndexOfIsReturnReport);
                final String _tmpMacAddr;
                if (_cursor.isNull(_cursorIndexOfMacAddr)) {
                    _tmpMacAddr = null;
                } else {
                    _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
                }
                final Integer _tmpMoisture;
                if (_cursor.isNull(_cursorIndexOfMoisture)) {
                    _tmpMoisture = null;
                } else {
                    _tmpMoisture = _cursor.getInt(_cursorIndexOfMoisture);
                }
                final Integer _tmpOil;
                if (_cursor.isNull(_cursorIndexOfOil)) {
                    _tmpOil = null;
                } else {
                    _tmpOil = _cursor.getInt(_cursorIndexOfOil);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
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
                final long _tmpCreateDate;
                _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                final long _tmpUpdateDate;
                _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                // Builds the bean the same way as the other three readers, so any change to the
                // mapping must be made in all four.
                _result = new UseRecordBean(_tmpId, _tmpUserId, _tmpCreateTime, _tmpUpdateTime, _tmpDuration, _tmpElasticity, _tmpMode, _tmpIsReturnReport, _tmpMacAddr, _tmpMoisture, _tmpOil, _tmpType, _tmpStatus, _tmpMemberId, _tmpDeviceModel, _tmpDeviceName, _tmpDeviceEdition, _tmpBluetoothName, _tmpLongitude, _tmpLatitude, _tmpCreateDate, _tmpUpdateDate);
                final Long _tmpEveryRecordId;
                if (_cursor.isNull(_cursorIndexOfEveryRecordId)) {
                    _tmpEveryRecordId = null;
                } else {
                    _tmpEveryRecordId = _cursor.getLong(_cursorIndexOfEveryRecordId);
                }
                _result.setEveryRecordId(_tmpEveryRecordId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns LiveData holding up to seven rows with the given type and status 2. The query does
    // not run here; it runs when the LiveData is active and again after the table changes.
    @Override
    public LiveData<List<UseRecordBean>> getHistory(final Integer type) {
        // With no ORDER BY, SQLite decides which seven rows are returned when more than seven
        // match.
        final String _sql = "select * from UseRecordBean where type=? and status==2 limit 7";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null type binds NULL, and type = NULL is never true in SQL, so the list comes back
        // empty.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, type);
        }
        // The table-name array drives invalidation: any write to UseRecordBean through this
        // database, including the deletes above, marks the query stale and makes the LiveData
        // re-run call. The false means the query runs outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"UseRecordBean"}, false, new Callable<List<UseRecordBean>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<UseRecordBean> call() throws Exception {
                // Has no assertNotSuspendingTransaction, since call runs on Room's query executor
                // rather than on the caller's thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfElasticity = CursorUtil.getColumnIndexOrThrow(_cursor, "elasticity");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    final int _cursorIndexOfIsReturnReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturnReport");
                    final int _cursorIndexOfMacAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddr");
                    final int _cursorIndexOfMoisture = CursorUtil.getColumnIndexOrThrow(_cursor, "moisture");
                    final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
                    final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfDeviceEdition = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceEdition");
                    final int _cursorIndexOfBluetoothName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothName");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final int _cursorIndexOfEveryRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "everyRecordId");
                    // Holds at most 7 rows because of the LIMIT.
                    final List<UseRecordBean> _result = new ArrayList<UseRecordBean>(_cursor.getCount());
                    // Each run walks a fresh cursor from before its first row, so every
                    // invalidation rebuilds the list from scratch.
                    while (_cursor.moveToNext()) {
                        final UseRecordBean _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        final String _tmpUpdateTime;
                        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                            _tmpUpdateTime = null;
                        } else {
                            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                        }
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final Integer _tmpElasticity;
                        if (_cursor.isNull(_cursorIndexOfElasticity)) {
                            _tmpElasticity = null;
                        } else {
                            _tmpElasticity = _cursor.getInt(_cursorIndexOfElasticity);
                        }
                        final int _tmpMode;
                        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        final int _tmpIsReturnReport;
                        _tmpIsReturnReport = _cursor.getInt(_cursorIndexOfIsReturnReport);
                        final String _tmpMacAddr;
                        if (_cursor.isNull(_cursorIndexOfMacAddr)) {
                            _tmpMacAddr = null;
                        } else {
                            _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
                        }
                        final Integer _tmpMoisture;
                        if (_cursor.isNull(_cursorIndexOfMoisture)) {
                            _tmpMoisture = null;
                        } else {
                            _tmpMoisture = _cursor.getInt(_cursorIndexOfMoisture);
                        }
                        final Integer _tmpOil;
                        if (_cursor.isNull(_cursorIndexOfOil)) {
                            _tmpOil = null;
                        } else {
                            _tmpOil = _cursor.getInt(_cursorIndexOfOil);
                        }
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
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
                        final long _tmpCreateDate;
                        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                        final long _tmpUpdateDate;
                        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
                        _item = new UseRecordBean(_tmpId, _tmpUserId, _tmpCreateTime, _tmpUpdateTime, _tmpDuration, _tmpElasticity, _tmpMode, _tmpIsReturnReport, _tmpMacAddr, _tmpMoisture, _tmpOil, _tmpType, _tmpStatus, _tmpMemberId, _tmpDeviceModel, _tmpDeviceName, _tmpDeviceEdition, _tmpBluetoothName, _tmpLongitude, _tmpLatitude, _tmpCreateDate, _tmpUpdateDate);
                        final Long _tmpEveryRecordId;
                        if (_cursor.isNull(_cursorIndexOfEveryRecordId)) {
                            _tmpEveryRecordId = null;
                        } else {
                            _tmpEveryRecordId = _cursor.getLong(_cursorIndexOfEveryRecordId);
                        }
                        _item.setEveryRecordId(_tmpEveryRecordId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement stays bound for the next run.
                    _cursor.close();
                }
            }
        });
    }

    // Sums duration over rows of one userId whose updateDate lies in the inclusive range start to
    // end. Example: start 100 and end 200 count rows with updateDate 100, 150 and 200, but not
    // 201. If end is below start, BETWEEN matches nothing.
    @Override
    public long findRangeDuration(final String uuid, final long start, final long end) {
        // SUM over no matching rows yields SQL NULL, not 0, in a single result row.
        final String _sql = "select SUM(duration) from UseRecordBean where userId=? and updateDate BETWEEN ? and ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null uuid binds NULL, which userId = ? never matches, so the sum covers no rows.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        _argIndex = 2;
        // start and end are primitives, bound without null checks at positions 2 and 3.
        _statement.bindLong(_argIndex, start);
        _argIndex = 3;
        _statement.bindLong(_argIndex, end);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // SUM without GROUP BY always yields one row, so this branch is the normal path and
            // the 0L default covers only a cursor with no rows.
            if(_cursor.moveToFirst()) {
                // Column 0 is the only column, the SUM.
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every field maps straight to a long, int or string column, so
    // no type converter is needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
