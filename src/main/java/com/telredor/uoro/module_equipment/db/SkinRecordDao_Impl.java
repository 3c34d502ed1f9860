/*
 * Persists SkinRecord rows in a Room database and reads them back. The constructor builds one
 * adapter or shared statement per SQL command; each holds the SQL text and the binding of record
 * fields to numbered placeholders, and later calls reuse them. Each write runs its single adapter
 * or statement call inside a transaction that commits only if that call returns normally, while
 * the read runs one query and turns cursor rows into new SkinRecord objects. Every public
 * operation first calls assertNotSuspendingTransaction, so these methods are meant for blocking
 * callers and not for coroutine transactions.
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

import com.telredor.uoro.module_equipment.bean.SkinRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SkinRecordDao_Impl implements SkinRecordDao {
    /**
     * The database that every adapter and statement below is bound to; methods use it to open
     * transactions and run the read query.
     */
    private final RoomDatabase __db;

    /**
     * Used by insertItem and insertItems; its SQL is the same INSERT OR REPLACE as the adapter
     * used by insert.
     */
    private final EntityInsertionAdapter<SkinRecord> __insertionAdapterOfSkinRecord;

    /**
     * Used by insert. INSERT OR REPLACE, as the interface declares, so a row with an existing id is
     * replaced.
     */
    private final EntityInsertionAdapter<SkinRecord> __insertionAdapterOfSkinRecord_1;

    /**
     * Matches rows on id alone, so every other field of the record passed in is ignored when
     * deleting.
     */
    private final EntityDeletionOrUpdateAdapter<SkinRecord> __deletionAdapterOfSkinRecord;

    /**
     * Writes all seven columns of the row whose id equals the record's id, so an update never
     * changes a row's id.
     */
    private final EntityDeletionOrUpdateAdapter<SkinRecord> __updateAdapterOfSkinRecord;

    /**
     * One compiled DELETE that calls share by acquiring and releasing it, instead of compiling the
     * SQL on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUseId;

    public SkinRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSkinRecord = new EntityInsertionAdapter<SkinRecord>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder indexes that bind uses, 1 for id
                // through 7 for type.
                return "INSERT OR REPLACE INTO `SkinRecord` (`id`,`useId`,`createTime`,`elasticity`,`moisture`,`oil`,`type`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SkinRecord value) {
                // id, elasticity, moisture, oil and type come from primitive getters and are
                // always bound as numbers; only useId and createTime can be bound as SQL NULL.
                stmt.bindLong(1, value.getId());
                if (value.getUseId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getUseId());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreateTime());
                }
                stmt.bindLong(4, value.getElasticity());
                stmt.bindLong(5, value.getMoisture());
                stmt.bindLong(6, value.getOil());
                stmt.bindLong(7, value.getType());
            }
        };
        this.__insertionAdapterOfSkinRecord_1 = new EntityInsertionAdapter<SkinRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SkinRecord` (`id`,`useId`,`createTime`,`elasticity`,`moisture`,`oil`,`type`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SkinRecord value) {
                stmt.bindLong(1, value.getId());
                if (value.getUseId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getUseId());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreateTime());
                }
                stmt.bindLong(4, value.getElasticity());
                stmt.bindLong(5, value.getMoisture());
                stmt.bindLong(6, value.getOil());
                stmt.bindLong(7, value.getType());
            }
        };
        this.__deletionAdapterOfSkinRecord = new EntityDeletionOrUpdateAdapter<SkinRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SkinRecord` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SkinRecord value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfSkinRecord = new EntityDeletionOrUpdateAdapter<SkinRecord>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 7 are the new column values and placeholder 8 is the id in the
                // WHERE clause, so bind must supply the id twice.
                return "UPDATE OR REPLACE `SkinRecord` SET `id` = ?,`useId` = ?,`createTime` = ?,`elasticity` = ?,`moisture` = ?,`oil` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SkinRecord value) {
                stmt.bindLong(1, value.getId());
                if (value.getUseId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getUseId());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreateTime());
                }
                stmt.bindLong(4, value.getElasticity());
                stmt.bindLong(5, value.getMoisture());
                stmt.bindLong(6, value.getOil());
                stmt.bindLong(7, value.getType());
                // The same id locates the row, so a record whose id matches no stored row updates
                // nothing.
                stmt.bindLong(8, value.getId());
            }
        };
        this.__preparedStmtOfDeleteByUseId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "delete from SkinRecord where useId=?";
                return _query;
            }
        };
    }

    @Override
    public long insertItem(final SkinRecord item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of the written row; if setTransactionSuccessful is never reached,
            // endTransaction in the finally block rolls the write back.
            long _result = __insertionAdapterOfSkinRecord.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertItems(final Collection<SkinRecord> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One id per item, in the collection's iteration order; all items share one
            // transaction, so a failure on any item writes none of them.
            List<Long> _result = __insertionAdapterOfSkinRecord.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final SkinRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A duplicate id replaces the stored row, as the interface declares.
            __insertionAdapterOfSkinRecord_1.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteItem(final SkinRecord item) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted, 1 when a row has the record's id and 0
            // when none does, so _total ends as 0 or 1.
            _total +=__deletionAdapterOfSkinRecord.handle(item);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteItem(final Collection<SkinRecord> items) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handleMultiple adds up the rows deleted per record; for example three records whose
            // ids match two stored rows give 2.
            _total +=__deletionAdapterOfSkinRecord.handleMultiple(items);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateItem(final SkinRecord item) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // 0 means no row had this id; the update does not insert a missing row.
            _total +=__updateAdapterOfSkinRecord.handle(item);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateItem(final Collection<SkinRecord> items) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // The sum of rows changed over all records; for example four records of which one id
            // is absent give 3.
            _total +=__updateAdapterOfSkinRecord.handleMultiple(items);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByUseId(final long useId) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction opens and is released in the finally
        // block, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUseId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, useId);
        __db.beginTransaction();
        try {
            // Removes every row with this useId; a useId with no rows is not an error, and the
            // count of deleted rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Hands the statement back so the next call can acquire it again; this comes after
            // endTransaction, when the statement is no longer running.
            __preparedStmtOfDeleteByUseId.release(_stmt);
        }
    }

    @Override
    public List<SkinRecord> getDataByUseId(final long useId) {
        // Rows come back in ascending id order; no transaction is opened because the method only
        // runs one read.
        final String _sql = "select * from SkinRecord where useId=? order by id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, useId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if the result lacks a column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUseId = CursorUtil.getColumnIndexOrThrow(_cursor, "useId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfElasticity = CursorUtil.getColumnIndexOrThrow(_cursor, "elasticity");
            final int _cursorIndexOfMoisture = CursorUtil.getColumnIndexOrThrow(_cursor, "moisture");
            final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Sized to the row count; a useId with no rows gives an empty list, never null.
            final List<SkinRecord> _result = new ArrayList<SkinRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SkinRecord _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Long _tmpUseId;
                // Only useId and createTime are checked for NULL, because the SkinRecord
                // constructor takes them as a Long and a String; the other columns are read
                // straight into ints.
                if (_cursor.isNull(_cursorIndexOfUseId)) {
                    _tmpUseId = null;
                } else {
                    _tmpUseId = _cursor.getLong(_cursorIndexOfUseId);
                }
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                final int _tmpElasticity;
                _tmpElasticity = _cursor.getInt(_cursorIndexOfElasticity);
                final int _tmpMoisture;
                _tmpMoisture = _cursor.getInt(_cursorIndexOfMoisture);
                final int _tmpOil;
                _tmpOil = _cursor.getInt(_cursorIndexOfOil);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                // Arguments follow the constructor's parameter order: id, useId, createTime,
                // elasticity, moisture, oil, type.
                _item = new SkinRecord(_tmpId,_tmpUseId,_tmpCreateTime,_tmpElasticity,_tmpMoisture,_tmpOil,_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because every column is a number or a string, so this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
