/*
 * Opens the SQLite database behind DeviceDatabase and hands out its WorkDao. createOpenHelper
 * gives RoomOpenHelper a delegate that creates work_data and Room's master table on first
 * creation, drops work_data on reset, and on each open stores the database and starts invalidation
 * tracking. The invalidation tracker watches only work_data, so observers of that table learn of
 * writes to it. clearAllTables empties the table inside a transaction, and workDao lazily builds a
 * single WorkDao_Impl that is shared by all callers.
 */
package com.telredor.uoro.device.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telredor.uoro.device.database.dao.WorkDao;
import com.telredor.uoro.device.database.dao.WorkDao_Impl;

/** Room implementation of DeviceDatabase; the work_data table as WorkDao_Impl uses it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDatabase_Impl extends DeviceDatabase {
  // Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
  // both the identity hash and the legacy hash, so an opened file is checked against this value.
  private static final String HASH = "device_1";

  // The volatile field, set inside the synchronized block in workDao, ensures that one database
  // instance builds at most one DAO.
  private volatile WorkDao _workDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) sets schema version 1, the version RoomOpenHelper compares when it decides
    // whether a migration is needed.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `work_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `device_type` TEXT NOT NULL, `position` TEXT NOT NULL, `mode_type` TEXT NOT NULL, `gear` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `work_state` TEXT NOT NULL, `user_id` TEXT, `mac` TEXT, `create_date` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `record_id` TEXT, `memberId` TEXT, `deviceModel` TEXT, `deviceName` TEXT, `deviceEdition` TEXT, `bluetoothName` TEXT, `longitude` TEXT, `latitude` TEXT, `name` TEXT, `command` TEXT, `tag` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row with this id, even when createAllTables runs
        // more than once.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `work_data`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker runs, because the tracker
        // is set up on this open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, HASH, HASH);
    // The file name and the SQLite factory both come from the DatabaseConfiguration, so this
    // helper opens whatever database the builder named.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "work_data");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `work_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public WorkDao workDao() {
    synchronized (this) {
      if (_workDao == null) {
        _workDao = new WorkDao_Impl(this);
      }
      return _workDao;
    }
  }
}
