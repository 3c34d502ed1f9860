/*
 * Implements the Room database by hand: createOpenHelper wraps a delegate that creates five app
 * tables plus Room's master table stamped with HASH, and the opened database is kept for the base
 * class. The TABLES array is shared by dropAllTables, the invalidation tracker and clearAllTables,
 * so it must name every app table created below. Each DAO accessor lazily builds one _Impl bound
 * to this database under the instance lock, and it is then reused for every later call.
 */
package com.teltarel.common_base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telredor.uoro.module_equipment.db.DeviceDataDao;
import com.telredor.uoro.module_equipment.db.DeviceDataDao_Impl;
import com.telredor.uoro.module_equipment.db.ModeRecordDao;
import com.telredor.uoro.module_equipment.db.ModeRecordDao_Impl;
import com.telredor.uoro.module_equipment.db.SkinRecordDao;
import com.telredor.uoro.module_equipment.db.SkinRecordDao_Impl;
import com.telredor.uoro.module_equipment.db.UseRecordDao;
import com.telredor.uoro.module_equipment.db.UseRecordDao_Impl;

/** Room implementation of EquipmentDatabase; tables as the DAO _Impl statements use them. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EquipmentDatabase_Impl extends EquipmentDatabase {
  // Written into room_master_table and passed to RoomOpenHelper as both the identity and legacy
  // hash, which Room compares with the hash stored in an existing file when opening it.
  private static final String HASH = "uoro_equipment_1";

  // A table created in createAllTables but missing here would not be dropped, cleared or reported
  // to observers of changes.
  private static final String[] TABLES = {"ModeRecord", "SkinRecord", "UseRecordBean", "t_device_data", "CURRENT_CONNECT"};

  // Each DAO field stays null until its accessor is first called; volatile so a set value is seen
  // by other threads.
  private volatile DeviceDataDao _deviceDataDao;

  private volatile UseRecordDao _useRecordDao;

  private volatile ModeRecordDao _modeRecordDao;

  private volatile SkinRecordDao _skinRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1, which RoomOpenHelper compares with the version of the database file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ModeRecord` (`id` INTEGER NOT NULL, `useId` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `gear` INTEGER NOT NULL, `startCountdownSeconds` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `modeName` TEXT NOT NULL, `createTime` TEXT NOT NULL, `status` INTEGER NOT NULL, `serviceDuration` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SkinRecord` (`id` INTEGER NOT NULL, `useId` INTEGER, `createTime` TEXT NOT NULL, `elasticity` INTEGER NOT NULL, `moisture` INTEGER NOT NULL, `oil` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UseRecordBean` (`id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `duration` INTEGER NOT NULL, `elasticity` INTEGER, `mode` INTEGER NOT NULL, `isReturnReport` INTEGER NOT NULL, `macAddr` TEXT NOT NULL, `moisture` INTEGER, `oil` INTEGER, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `memberId` TEXT, `deviceModel` TEXT, `deviceName` TEXT, `deviceEdition` TEXT, `bluetoothName` TEXT, `longitude` TEXT, `latitude` TEXT, `createDate` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `everyRecordId` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_device_data` (`mac` TEXT NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `workType` INTEGER NOT NULL, `gear` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `second` INTEGER NOT NULL, `battery` INTEGER NOT NULL, `time` INTEGER, `countdownFlag` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`mac`))");
        // Holds only a mac primary key, so a given mac can appear at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CURRENT_CONNECT` (`mac` TEXT NOT NULL, PRIMARY KEY(`mac`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 with INSERT OR REPLACE, so the master table keeps one row holding the
        // current hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the names in TABLES are dropped; room_master_table is left in place.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database in the base class field for its queries, then starts
        // invalidation tracking on that same database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Always reports the schema as valid, so whatever tables exist on disk are accepted
        // without being compared to the entities.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, HASH, HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from Room's configuration builds the real helper; _openCallback then handles its
    // create and open events.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction; if any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction in finally rolls every table back.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public DeviceDataDao deviceDataDao() {
    // All four accessors lock on this same instance, so two threads cannot each create a DAO of
    // the same kind.
    synchronized (this) {
      if (_deviceDataDao == null) {
        _deviceDataDao = new DeviceDataDao_Impl(this);
      }
      return _deviceDataDao;
    }
  }

  @Override
  public UseRecordDao useRecordDao() {
    synchronized (this) {
      if (_useRecordDao == null) {
        _useRecordDao = new UseRecordDao_Impl(this);
      }
      return _useRecordDao;
    }
  }

  @Override
  public ModeRecordDao modeRecordDao() {
    synchronized (this) {
      if (_modeRecordDao == null) {
        _modeRecordDao = new ModeRecordDao_Impl(this);
      }
      return _modeRecordDao;
    }
  }

  @Override
  public SkinRecordDao skinRecordDao() {
    synchronized (this) {
      if (_skinRecordDao == null) {
        _skinRecordDao = new SkinRecordDao_Impl(this);
      }
      return _skinRecordDao;
    }
  }
}
