/*
 * Room database for the user and log_data tables. createOpenHelper builds the schema on first open
 * and records HASH in room_master_table. On each open it keeps the handle and starts the
 * invalidation tracker, which watches both TABLES so observed queries rerun after writes. Each DAO
 * getter creates its DAO once and returns that instance afterwards.
 */
package com.teltarel.common_base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telredor.uoro.common_base.db.LogDao;
import com.telredor.uoro.common_base.db.LogDao_Impl;

/** Room implementation of AppDatabase; tables as UserDao_Impl and LogDao_Impl use them. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written into room_master_table on create, and passed to RoomOpenHelper as both identity
  // hashes, which are compared with the stored one on open.
  private static final String HASH = "uoro_base_1";

  // dropAllTables, clearAllTables and the invalidation tracker all read this list, so a new table
  // has to be added here as well.
  private static final String[] TABLES = {"user", "log_data"};

  private volatile UserDao _userDao;

  private volatile LogDao _logDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is the pair of memberId and phone, so one memberId can have several rows with
        // different phones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`age` INTEGER, `birthDay` TEXT, `appleOpenId` TEXT, `cityId` INTEGER NOT NULL, `cityName` TEXT, `countyId` INTEGER NOT NULL, `countyName` TEXT, `createTime` TEXT, `downBust` INTEGER NOT NULL, `headUrl` TEXT, `height` INTEGER, `waist` INTEGER, `lastPeriod` TEXT, `memberId` TEXT, `nickName` TEXT, `periodError` INTEGER, `phone` TEXT, `email` TEXT, `newphone` TEXT, `provinceId` INTEGER NOT NULL, `provinceName` TEXT, `refreshToken` TEXT, `sex` INTEGER NOT NULL, `sign` TEXT, `status` INTEGER NOT NULL, `upBust` TEXT, `updateTime` TEXT, `userToken` TEXT, `uuid` TEXT, `weight` INTEGER, `remainingTime` INTEGER NOT NULL, `nectarNum` INTEGER NOT NULL, `blanceMoney` REAL NOT NULL, `weixinOpenId` TEXT, `inviteNum` INTEGER, `weixinNo` TEXT, `weiXinHeadUrl` TEXT, `weiXinNickName` TEXT, `droopDegree` TEXT, `droopShape` TEXT, `familyBreastIllHistory` INTEGER, `gelosis` INTEGER, `breastSurgery` INTEGER, `breastFeeding` INTEGER, `periodKeenlyFeel` INTEGER, `phase` TEXT, `scab` INTEGER, `secondBreast` INTEGER, `chestShape` TEXT, PRIMARY KEY(`memberId`, `phone`))");
        // AUTOINCREMENT makes SQLite hand out new ids and never reuse the ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `log_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bizName` TEXT, `bizCode` TEXT, `childBizName` TEXT, `childBizCode` TEXT, `content` TEXT, `logLevel` TEXT, `appCode` INTEGER, `bluetoothName` TEXT, `deviceModel` TEXT, `deviceName` TEXT, `happenTime` TEXT, `mac` TEXT, `nickName` TEXT, `phone` TEXT, `phoneModel` TEXT, `phoneSystemVersion` TEXT, `randomKey` TEXT, `systemType` TEXT, `userId` TEXT, `version` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops both tables when Room rebuilds the database instead of migrating it.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, HASH, HASH);
    // The file name and the factory come from the builder's configuration. The callback above
    // handles creating, opening and validating.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both deletes share one transaction. If one fails, endTransaction runs without
    // setTransactionSuccessful and rolls back the whole clear.
    try {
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
  public UserDao userDao() {
    // Creates the DAO on its first call while holding the database's lock, so concurrent callers
    // get one shared instance.
    synchronized (this) {
      if (_userDao == null) {
        _userDao = new UserDao_Impl(this);
      }
      return _userDao;
    }
  }

  @Override
  public LogDao logDao() {
    synchronized (this) {
      if (_logDao == null) {
        _logDao = new LogDao_Impl(this);
      }
      return _logDao;
    }
  }
}
