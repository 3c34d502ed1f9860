/*
 * Stores and reads UserBean records in the `user` table through Room's RoomDatabase. The
 * constructor builds three reusable statement adapters that turn a bean into bound SQL parameters:
 * insert-or-replace, delete, and update-or-replace. Each write method wraps one adapter call in
 * its own transaction, so a batch either commits whole or rolls back. Reads map every column of
 * `user` by name back into the 49-argument UserBean constructor. They run either once on the
 * calling thread or inside a LiveData that reruns the query whenever the `user` table changes. The
 * column order in each SQL string, the bind indexes and the constructor argument order must always
 * change together.
 */
package com.teltarel.common_base.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telredor.uoro.common_base.bean.UserBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the UserDao contract against one RoomDatabase. Fields hold only the database handle
 * and three write adapters fixed at construction. Each read method builds its own statement, so no
 * per-query state is kept in the object.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * The database that every statement and transaction here runs against. It also supplies the
   * invalidation tracker that drives the two LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose statement writes all 49 columns with INSERT OR REPLACE. A bean that
   * collides with an existing row on a unique or primary key constraint replaces that row instead
   * of making the insert fail.
   */
  private final EntityInsertionAdapter<UserBean> __insertionAdapterOfUserBean;

  /**
   * Delete adapter that matches rows on memberId and phone together. Both values in the bean must
   * equal those of a stored row for that row to be removed.
   */
  private final EntityDeletionOrUpdateAdapter<UserBean> __deletionAdapterOfUserBean;

  /**
   * Update adapter that rewrites all 49 columns of the row found by the bean's own memberId and
   * phone.
   */
  private final EntityDeletionOrUpdateAdapter<UserBean> __updateAdapterOfUserBean;

  /**
   * Builds the three adapters once around the given database. Each adapter takes its SQL from
   * createQuery and calls its bind method once per bean. The SQL text and the bind indexes below
   * are therefore the only places that define how bean fields map to columns on writes.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserBean = new EntityInsertionAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholder count must stay equal: 49 names and 49 question
        // marks, filled by bind at indexes 1 through 49 in exactly this column order. OR REPLACE
        // makes SQLite delete any row that conflicts on a unique constraint before writing the new
        // one, so a duplicate is overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `user` (`age`,`birthDay`,`appleOpenId`,`cityId`,`cityName`,`countyId`,`countyName`,`createTime`,`downBust`,`headUrl`,`height`,`waist`,`lastPeriod`,`memberId`,`nickName`,`periodError`,`phone`,`email`,`newphone`,`provinceId`,`provinceName`,`refreshToken`,`sex`,`sign`,`status`,`upBust`,`updateTime`,`userToken`,`uuid`,`weight`,`remainingTime`,`nectarNum`,`blanceMoney`,`weixinOpenId`,`inviteNum`,`weixinNo`,`weiXinHeadUrl`,`weiXinNickName`,`droopDegree`,`droopShape`,`familyBreastIllHistory`,`gelosis`,`breastSurgery`,`breastFeeding`,`periodKeenlyFeel`,`phase`,`scab`,`secondBreast`,`chestShape`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each getter to the placeholder with the same position as its column. Nullable fields
      // pass through a null check, so a missing value is stored as SQL NULL. For example, a bean
      // with age 30 binds 30 at index 1 through bindLong, while one whose getAge returns null
      // binds NULL at index 1. Only the index numbers matter to SQLite, not the order of these
      // blocks.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        // Integer-valued nullable fields such as age, height, waist and weight go through
        // bindLong, which widens the value. A stored 170 comes back as 170 through getInt in the
        // queries.
        if (value.getAge() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAge());
        }
        if (value.getBirthDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirthDay());
        }
        if (value.getAppleOpenId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppleOpenId());
        }
        // cityId here, and likewise countyId, downBust, provinceId, sex, status, remainingTime and
        // nectarNum further down, are bound with no null check and read back as plain int. This
        // adapter therefore writes a number into those columns, never NULL.
        stmt.bindLong(4, value.getCityId());
        if (value.getCityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCityName());
        }
        stmt.bindLong(6, value.getCountyId());
        if (value.getCountyName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountyName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        stmt.bindLong(9, value.getDownBust());
        if (value.getHeadUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHeadUrl());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getHeight());
        }
        if (value.getWaist() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getWaist());
        }
        if (value.getLastPeriod() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastPeriod());
        }
        // memberId at index 14 and phone at index 17 are the columns the delete and update
        // statements match on. Storing NULL in either leaves a row those statements cannot reach,
        // since `= NULL` never compares true in SQL.
        if (value.getMemberId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMemberId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNickName());
        }
        if (value.getPeriodError() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getPeriodError());
        }
        // phone is bound as text like the other string fields. Its value, together with memberId,
        // is what later delete and update calls must reproduce exactly to find this row.
        if (value.getPhone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEmail());
        }
        if (value.getNewphone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNewphone());
        }
        stmt.bindLong(20, value.getProvinceId());
        if (value.getProvinceName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProvinceName());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRefreshToken());
        }
        stmt.bindLong(23, value.getSex());
        if (value.getSign() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSign());
        }
        stmt.bindLong(25, value.getStatus());
        if (value.getUpBust() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUpBust());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUpdateTime());
        }
        if (value.getUserToken() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUserToken());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUuid());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getWeight());
        }
        stmt.bindLong(31, value.getRemainingTime());
        stmt.bindLong(32, value.getNectarNum());
        // blanceMoney is the only floating-point column. bindDouble stores it as a REAL, and the
        // queries read it back with getDouble, so fractional amounts survive the round trip.
        stmt.bindDouble(33, value.getBlanceMoney());
        if (value.getWeixinOpenId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWeixinOpenId());
        }
        // inviteNum, like the integer-valued fields after droopShape, is nullable. A null goes in
        // as NULL and comes back out of the queries as a null Integer, not as 0.
        if (value.getInviteNum() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getInviteNum());
        }
        if (value.getWeixinNo() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWeixinNo());
        }
        if (value.getWeiXinHeadUrl() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWeiXinHeadUrl());
        }
        if (value.getWeiXinNickName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWeiXinNickName());
        }
        if (value.getDroopDegree() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDroopDegree());
        }
        if (value.getDroopShape() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDroopShape());
        }
        if (value.getFamilyBreastIllHistory() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getFamilyBreastIllHistory());
        }
        if (value.getGelosis() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getGelosis());
        }
        if (value.getBreastSurgery() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getBreastSurgery());
        }
        if (value.getBreastFeeding() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getBreastFeeding());
        }
        if (value.getPeriodKeenlyFeel() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getPeriodKeenlyFeel());
        }
        if (value.getPhase() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getPhase());
        }
        if (value.getScab() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getScab());
        }
        if (value.getSecondBreast() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getSecondBreast());
        }
        // chestShape at index 49 fills the last placeholder of the insert. A new column needs a
        // matching name in the SQL list, a bind at the next index, and a matching constructor
        // argument in every read.
        if (value.getChestShape() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getChestShape());
        }
      }
    };
    // Delete adapter. Only the two WHERE columns are bound, so every other field of the bean is
    // ignored. A bean carrying just the right memberId and phone deletes the same row as a fully
    // loaded one.
    this.__deletionAdapterOfUserBean = new EntityDeletionOrUpdateAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause compares both columns. A stored row with the right memberId but a
        // different phone is left alone.
        return "DELETE FROM `user` WHERE `memberId` = ? AND `phone` = ?";
      }

      // Index 1 takes memberId and index 2 takes phone, matching the order of the WHERE clause. If
      // either is null, NULL is bound, and `memberId = NULL` is never true. Such a bean deletes
      // nothing, and handle counts 0 for it.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        if (value.getMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberId());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
      }
    };
    // Update adapter. Its SQL has 51 placeholders: 49 for SET, in the insert's column order, and
    // two more for the WHERE clause.
    this.__updateAdapterOfUserBean = new EntityDeletionOrUpdateAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values would clash with another row on a unique
        // constraint, SQLite deletes that other row and finishes the update instead of aborting.
        // memberId and phone appear both in SET and in WHERE, so a bean whose phone changed from
        // p1 to p2 targets the row keyed (memberId, p2), not the stored (memberId, p1).
        return "UPDATE OR REPLACE `user` SET `age` = ?,`birthDay` = ?,`appleOpenId` = ?,`cityId` = ?,`cityName` = ?,`countyId` = ?,`countyName` = ?,`createTime` = ?,`downBust` = ?,`headUrl` = ?,`height` = ?,`waist` = ?,`lastPeriod` = ?,`memberId` = ?,`nickName` = ?,`periodError` = ?,`phone` = ?,`email` = ?,`newphone` = ?,`provinceId` = ?,`provinceName` = ?,`refreshToken` = ?,`sex` = ?,`sign` = ?,`status` = ?,`upBust` = ?,`updateTime` = ?,`userToken` = ?,`uuid` = ?,`weight` = ?,`remainingTime` = ?,`nectarNum` = ?,`blanceMoney` = ?,`weixinOpenId` = ?,`inviteNum` = ?,`weixinNo` = ?,`weiXinHeadUrl` = ?,`weiXinNickName` = ?,`droopDegree` = ?,`droopShape` = ?,`familyBreastIllHistory` = ?,`gelosis` = ?,`breastSurgery` = ?,`breastFeeding` = ?,`periodKeenlyFeel` = ?,`phase` = ?,`scab` = ?,`secondBreast` = ?,`chestShape` = ? WHERE `memberId` = ? AND `phone` = ?";
      }

      // Indexes 1 to 49 repeat the insert binding field for field. Only indexes 50 and 51, for the
      // WHERE clause, are added.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        if (value.getAge() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAge());
        }
        if (value.getBirthDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirthDay());
        }
        if (value.getAppleOpenId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppleOpenId());
        }
        stmt.bindLong(4, value.getCityId());
        if (value.getCityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCityName());
        }
        stmt.bindLong(6, value.getCountyId());
        if (value.getCountyName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountyName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        stmt.bindLong(9, value.getDownBust());
        if (value.getHeadUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHeadUrl());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getHeight());
        }
        if (value.getWaist() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getWaist());
        }
        if (value.getLastPeriod() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastPeriod());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMemberId());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNickName());
        }
        if (value.getPeriodError() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getPeriodError());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEmail());
        }
        if (value.getNewphone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNewphone());
        }
        stmt.bindLong(20, value.getProvinceId());
        if (value.getProvinceName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProvinceName());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRefreshToken());
        }
        stmt.bindLong(23, value.getSex());
        if (value.getSign() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSign());
        }
        stmt.bindLong(25, value.getStatus());
        if (value.getUpBust() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUpBust());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUpdateTime());
        }
        if (value.getUserToken() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUserToken());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUuid());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getWeight());
        }
        stmt.bindLong(31, value.getRemainingTime());
        stmt.bindLong(32, value.getNectarNum());
        stmt.bindDouble(33, value.getBlanceMoney());
        if (value.getWeixinOpenId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWeixinOpenId());
        }
        if (value.getInviteNum() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getInviteNum());
        }
        if (value.getWeixinNo() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWeixinNo());
        }
        if (value.getWeiXinHeadUrl() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWeiXinHeadUrl());
        }
        if (value.getWeiXinNickName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWeiXinNickName());
        }
        if (value.getDroopDegree() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDroopDegree());
        }
        if (value.getDroopShape() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDroopShape());
        }
        if (value.getFamilyBreastIllHistory() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getFamilyBreastIllHistory());
        }
        if (value.getGelosis() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getGelosis());
        }
        if (value.getBreastSurgery() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getBreastSurgery());
        }
        if (value.getBreastFeeding() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getBreastFeeding());
        }
        if (value.getPeriodKeenlyFeel() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getPeriodKeenlyFeel());
        }
        if (value.getPhase() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getPhase());
        }
        if (value.getScab() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getScab());
        }
        if (value.getSecondBreast() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getSecondBreast());
        }
        if (value.getChestShape() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getChestShape());
        }
        // Indexes 50 and 51 are filled from the same getters used for SET indexes 14 and 17. The
        // matched row is rewritten with the memberId and phone it already has, so an update cannot
        // change either of them.
        if (value.getMemberId() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getMemberId());
        }
        // A null phone binds NULL here, so `phone = NULL` matches no row and the update counts 0
        // rows changed for this bean.
        if (value.getPhone() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getPhone());
        }
      }
    };
  }

  /**
   * Inserts one bean in its own transaction and returns the row ID SQLite reports for the written
   * row. Because of OR REPLACE, a conflicting existing row is replaced rather than causing a
   * failure.
   */
  @Override
  public long insertItem(final UserBean item) {
    // Room's guard fails fast if this blocking call is made from inside a suspending transaction.
    // The check runs before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter compiles its statement, calls bind for this bean and executes the insert, all
      // inside the open transaction.
      long _result = __insertionAdapterOfUserBean.insertAndReturnId(item);
      // Success is marked only after the adapter returns. If insertAndReturnId throws, this line
      // is skipped and endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on every path. It commits when success was marked and rolls back
      // otherwise, so no transaction is left open when the method exits.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole collection in one transaction and returns one row ID per bean, in the
   * collection's iteration order. If any insert throws, none are kept. An empty collection returns
   * an empty list.
   */
  @Override
  public List<Long> insertItems(final Collection<UserBean> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each bean is bound and inserted in turn with the same prepared statement. A later bean
      // that collides with an earlier one in the same batch replaces it, because of OR REPLACE.
      List<Long> _result = __insertionAdapterOfUserBean.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the bean's memberId and phone and returns the number of rows removed.
   * The result is 0 when nothing matched.
   */
  @Override
  public int deleteItem(final UserBean item) {
    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      // _result starts at 0 and receives the adapter's count, so the returned value is exactly
      // what handle reports for this one bean.
      _result +=__deletionAdapterOfUserBean.handle(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the delete once per bean inside a single transaction and returns the summed row count.
   * For example, three beans of which two match stored rows give 2. A bean listed twice counts
   * once, because the second delete finds its row already gone.
   */
  @Override
  public int deleteItem(final Collection<UserBean> items) {
    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      // handleMultiple reuses one statement for every bean and adds up the rows each execution
      // affects. An empty collection yields 0.
      _result +=__deletionAdapterOfUserBean.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that has the bean's memberId and phone, and returns the number of rows
   * changed. A bean with no matching row changes nothing and gives 0; it is not inserted.
   */
  @Override
  public int updateItem(final UserBean item) {
    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      // handle binds all 51 placeholders for this bean and executes the update inside the open
      // transaction.
      _result +=__updateAdapterOfUserBean.handle(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each bean in one transaction and sums the row counts. For example, beans A and B that
   * both match rows give 2. If B throws, A's update is rolled back too and the exception reaches
   * the caller.
   */
  @Override
  public int updateItem(final Collection<UserBean> items) {
    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      // The summed count comes from handleMultiple. A bean whose memberId or phone matches nothing
      // adds 0 without stopping the batch.
      _result +=__updateAdapterOfUserBean.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData holding the user row whose memberId equals the argument; the argument is
   * compared against memberId, not phone. The value is null when no row matches. The LiveData
   * reruns the query whenever the `user` table is marked changed.
   */
  @Override
  public LiveData<UserBean> getUser(final String phone) {
    final String _sql = "SELECT * FROM user WHERE memberId=?";
    // Acquires a pooled statement with room for one argument. It is not released when this method
    // returns, because the callable below reuses it on every later run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. Since `memberId = NULL` is never true, the LiveData then only
    // ever emits null.
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    // Observes the `user` table; the false flag runs the query outside a transaction. Each time a
    // write through this database touches `user`, the tracker schedules call() again and the
    // LiveData posts the fresh result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<UserBean>() {
      @Override
      public UserBean call() throws Exception {
        // Runs the bound query with no cancellation signal. The try that follows closes the cursor
        // on every path, including when a column lookup throws.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name rather than assumed from SELECT *, so the
          // mapping still works if the table's column order differs. getColumnIndexOrThrow throws
          // when a column is missing, which surfaces a schema mismatch instead of reading the
          // wrong data.
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfAppleOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "appleOpenId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
          final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "countyName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDownBust = CursorUtil.getColumnIndexOrThrow(_cursor, "downBust");
          final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWaist = CursorUtil.getColumnIndexOrThrow(_cursor, "waist");
          final int _cursorIndexOfLastPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPeriod");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfPeriodError = CursorUtil.getColumnIndexOrThrow(_cursor, "periodError");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfNewphone = CursorUtil.getColumnIndexOrThrow(_cursor, "newphone");
          final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
          final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceName");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpBust = CursorUtil.getColumnIndexOrThrow(_cursor, "upBust");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "userToken");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTime");
          final int _cursorIndexOfNectarNum = CursorUtil.getColumnIndexOrThrow(_cursor, "nectarNum");
          final int _cursorIndexOfBlanceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "blanceMoney");
          final int _cursorIndexOfWeixinOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "weixinOpenId");
          final int _cursorIndexOfInviteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteNum");
          final int _cursorIndexOfWeixinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "weixinNo");
          final int _cursorIndexOfWeiXinHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "weiXinHeadUrl");
          final int _cursorIndexOfWeiXinNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "weiXinNickName");
          final int _cursorIndexOfDroopDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "droopDegree");
          final int _cursorIndexOfDroopShape = CursorUtil.getColumnIndexOrThrow(_cursor, "droopShape");
          final int _cursorIndexOfFamilyBreastIllHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "familyBreastIllHistory");
          final int _cursorIndexOfGelosis = CursorUtil.getColumnIndexOrThrow(_cursor, "gelosis");
          final int _cursorIndexOfBreastSurgery = CursorUtil.getColumnIndexOrThrow(_cursor, "breastSurgery");
          final int _cursorIndexOfBreastFeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "breastFeeding");
          final int _cursorIndexOfPeriodKeenlyFeel = CursorUtil.getColumnIndexOrThrow(_cursor, "periodKeenlyFeel");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfScab = CursorUtil.getColumnIndexOrThrow(_cursor, "scab");
          final int _cursorIndexOfSecondBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "secondBreast");
          final int _cursorIndexOfChestShape = CursorUtil.getColumnIndexOrThrow(_cursor, "chestShape");
          final UserBean _result;
          // Only the first row is used. moveToFirst returns false on an empty result, so the
          // LiveData then gets null. If several rows shared a memberId, all but the first would be
          // ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpAge;
            // Nullable columns are checked with isNull before reading, so a NULL becomes a Java
            // null rather than a default value. An age stored as NULL gives a null Integer; an age
            // of 30 gives 30.
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            }
            final String _tmpBirthDay;
            if (_cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDay = null;
            } else {
              _tmpBirthDay = _cursor.getString(_cursorIndexOfBirthDay);
            }
            final String _tmpAppleOpenId;
            if (_cursor.isNull(_cursorIndexOfAppleOpenId)) {
              _tmpAppleOpenId = null;
            } else {
              _tmpAppleOpenId = _cursor.getString(_cursorIndexOfAppleOpenId);
            }
            final int _tmpCityId;
            // cityId is read with getInt and no null check. This matches the write side, which
            // binds a number for it. The other primitive columns further down follow the same
            // pattern.
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final int _tmpCountyId;
            _tmpCountyId = _cursor.getInt(_cursorIndexOfCountyId);
            final String _tmpCountyName;
            if (_cursor.isNull(_cursorIndexOfCountyName)) {
              _tmpCountyName = null;
            } else {
              _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final int _tmpDownBust;
            _tmpDownBust = _cursor.getInt(_cursorIndexOfDownBust);
            final String _tmpHeadUrl;
            if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
              _tmpHeadUrl = null;
            } else {
              _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final Integer _tmpWaist;
            if (_cursor.isNull(_cursorIndexOfWaist)) {
              _tmpWaist = null;
            } else {
              _tmpWaist = _cursor.getInt(_cursorIndexOfWaist);
            }
            final String _tmpLastPeriod;
            if (_cursor.isNull(_cursorIndexOfLastPeriod)) {
              _tmpLastPeriod = null;
            } else {
              _tmpLastPeriod = _cursor.getString(_cursorIndexOfLastPeriod);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final Integer _tmpPeriodError;
            if (_cursor.isNull(_cursorIndexOfPeriodError)) {
              _tmpPeriodError = null;
            } else {
              _tmpPeriodError = _cursor.getInt(_cursorIndexOfPeriodError);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpNewphone;
            if (_cursor.isNull(_cursorIndexOfNewphone)) {
              _tmpNewphone = null;
            } else {
              _tmpNewphone = _cursor.getString(_cursorIndexOfNewphone);
            }
            final int _tmpProvinceId;
            _tmpProvinceId = _cursor.getInt(_cursorIndexOfProvinceId);
            final String _tmpProvinceName;
            if (_cursor.isNull(_cursorIndexOfProvinceName)) {
              _tmpProvinceName = null;
            } else {
              _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            final String _tmpSign;
            if (_cursor.isNull(_cursorIndexOfSign)) {
              _tmpSign = null;
            } else {
              _tmpSign = _cursor.getString(_cursorIndexOfSign);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUpBust;
            if (_cursor.isNull(_cursorIndexOfUpBust)) {
              _tmpUpBust = null;
            } else {
              _tmpUpBust = _cursor.getString(_cursorIndexOfUpBust);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpUserToken;
            if (_cursor.isNull(_cursorIndexOfUserToken)) {
              _tmpUserToken = null;
            } else {
              _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final int _tmpRemainingTime;
            _tmpRemainingTime = _cursor.getInt(_cursorIndexOfRemainingTime);
            final int _tmpNectarNum;
            _tmpNectarNum = _cursor.getInt(_cursorIndexOfNectarNum);
            final double _tmpBlanceMoney;
            // blanceMoney comes back through getDouble, the counterpart of bindDouble in the
            // adapters, so a stored 12.5 reads back as 12.5.
            _tmpBlanceMoney = _cursor.getDouble(_cursorIndexOfBlanceMoney);
            final String _tmpWeixinOpenId;
            if (_cursor.isNull(_cursorIndexOfWeixinOpenId)) {
              _tmpWeixinOpenId = null;
            } else {
              _tmpWeixinOpenId = _cursor.getString(_cursorIndexOfWeixinOpenId);
            }
            final Integer _tmpInviteNum;
            if (_cursor.isNull(_cursorIndexOfInviteNum)) {
              _tmpInviteNum = null;
            } else {
              _tmpInviteNum = _cursor.getInt(_cursorIndexOfInviteNum);
            }
            final String _tmpWeixinNo;
            if (_cursor.isNull(_cursorIndexOfWeixinNo)) {
              _tmpWeixinNo = null;
            } else {
              _tmpWeixinNo = _cursor.getString(_cursorIndexOfWeixinNo);
            }
            final String _tmpWeiXinHeadUrl;
            if (_cursor.isNull(_cursorIndexOfWeiXinHeadUrl)) {
              _tmpWeiXinHeadUrl = null;
            } else {
              _tmpWeiXinHeadUrl = _cursor.getString(_cursorIndexOfWeiXinHeadUrl);
            }
            final String _tmpWeiXinNickName;
            if (_cursor.isNull(_cursorIndexOfWeiXinNickName)) {
              _tmpWeiXinNickName = null;
            } else {
              _tmpWeiXinNickName = _cursor.getString(_cursorIndexOfWeiXinNickName);
            }
            final String _tmpDroopDegree;
            if (_cursor.isNull(_cursorIndexOfDroopDegree)) {
              _tmpDroopDegree = null;
            } else {
              _tmpDroopDegree = _cursor.getString(_cursorIndexOfDroopDegree);
            }
            final String _tmpDroopShape;
            if (_cursor.isNull(_cursorIndexOfDroopShape)) {
              _tmpDroopShape = null;
            } else {
              _tmpDroopShape = _cursor.getString(_cursorIndexOfDroopShape);
            }
            final Integer _tmpFamilyBreastIllHistory;
            if (_cursor.isNull(_cursorIndexOfFamilyBreastIllHistory)) {
              _tmpFamilyBreastIllHistory = null;
            } else {
              _tmpFamilyBreastIllHistory = _cursor.getInt(_cursorIndexOfFamilyBreastIllHistory);
            }
            final Integer _tmpGelosis;
            if (_cursor.isNull(_cursorIndexOfGelosis)) {
              _tmpGelosis = null;
            } else {
              _tmpGelosis = _cursor.getInt(_cursorIndexOfGelosis);
            }
            final Integer _tmpBreastSurgery;
            if (_cursor.isNull(_cursorIndexOfBreastSurgery)) {
              _tmpBreastSurgery = null;
            } else {
              _tmpBreastSurgery = _cursor.getInt(_cursorIndexOfBreastSurgery);
            }
            final Integer _tmpBreastFeeding;
            if (_cursor.isNull(_cursorIndexOfBreastFeeding)) {
              _tmpBreastFeeding = null;
            } else {
              _tmpBreastFeeding = _cursor.getInt(_cursorIndexOfBreastFeeding);
            }
            final Integer _tmpPeriodKeenlyFeel;
            if (_cursor.isNull(_cursorIndexOfPeriodKeenlyFeel)) {
              _tmpPeriodKeenlyFeel = null;
            } else {
              _tmpPeriodKeenlyFeel = _cursor.getInt(_cursorIndexOfPeriodKeenlyFeel);
            }
            final String _tmpPhase;
            if (_cursor.isNull(_cursorIndexOfPhase)) {
              _tmpPhase = null;
            } else {
              _tmpPhase = _cursor.getString(_cursorIndexOfPhase);
            }
            final Integer _tmpScab;
            if (_cursor.isNull(_cursorIndexOfScab)) {
              _tmpScab = null;
            } else {
              _tmpScab = _cursor.getInt(_cursorIndexOfScab);
            }
            final Integer _tmpSecondBreast;
            if (_cursor.isNull(_cursorIndexOfSecondBreast)) {
              _tmpSecondBreast = null;
            } else {
              _tmpSecondBreast = _cursor.getInt(_cursorIndexOfSecondBreast);
            }
            final String _tmpChestShape;
            if (_cursor.isNull(_cursorIndexOfChestShape)) {
              _tmpChestShape = null;
            } else {
              _tmpChestShape = _cursor.getString(_cursorIndexOfChestShape);
            }
            // The 49 values are passed by position, so this order must match the UserBean
            // constructor's parameter order exactly. Swapping two String arguments would still
            // compile but would put each value in the other's field.
            _result = new UserBean(_tmpAge,_tmpBirthDay,_tmpAppleOpenId,_tmpCityId,_tmpCityName,_tmpCountyId,_tmpCountyName,_tmpCreateTime,_tmpDownBust,_tmpHeadUrl,_tmpHeight,_tmpWaist,_tmpLastPeriod,_tmpMemberId,_tmpNickName,_tmpPeriodError,_tmpPhone,_tmpEmail,_tmpNewphone,_tmpProvinceId,_tmpProvinceName,_tmpRefreshToken,_tmpSex,_tmpSign,_tmpStatus,_tmpUpBust,_tmpUpdateTime,_tmpUserToken,_tmpUuid,_tmpWeight,_tmpRemainingTime,_tmpNectarNum,_tmpBlanceMoney,_tmpWeixinOpenId,_tmpInviteNum,_tmpWeixinNo,_tmpWeiXinHeadUrl,_tmpWeiXinNickName,_tmpDroopDegree,_tmpDroopShape,_tmpFamilyBreastIllHistory,_tmpGelosis,_tmpBreastSurgery,_tmpBreastFeeding,_tmpPeriodKeenlyFeel,_tmpPhase,_tmpScab,_tmpSecondBreast,_tmpChestShape);
          } else {
            _result = null;
          }
          // The bean, or null, becomes the LiveData's next value. A later change to `user`
          // triggers call() again and produces a new bean.
          return _result;
        } finally {
          // Closing the cursor here frees it on each run. The statement itself stays acquired for
          // the next run.
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable is finalized. Until then, the
      // LiveData may invoke call() any number of times and needs the bound statement each time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous form of getUser. It runs the same memberId query once on the calling thread and
   * returns the bean, or null when no row matches. Unlike the LiveData form, it acquires and
   * releases its statement within this one call.
   */
  @Override
  public UserBean getUserMainThread(final String phone) {
    final String _sql = "SELECT * FROM user WHERE memberId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    // The suspending-transaction guard runs after binding but before the query, so a call from
    // inside such a transaction fails without opening a cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name exactly as in getUser. If a column is missing, the
      // lookup throws and the finally block still closes the cursor and releases the statement.
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
      final int _cursorIndexOfAppleOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "appleOpenId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
      final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "countyName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDownBust = CursorUtil.getColumnIndexOrThrow(_cursor, "downBust");
      final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWaist = CursorUtil.getColumnIndexOrThrow(_cursor, "waist");
      final int _cursorIndexOfLastPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPeriod");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPeriodError = CursorUtil.getColumnIndexOrThrow(_cursor, "periodError");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfNewphone = CursorUtil.getColumnIndexOrThrow(_cursor, "newphone");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceName");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUpBust = CursorUtil.getColumnIndexOrThrow(_cursor, "upBust");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "userToken");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTime");
      final int _cursorIndexOfNectarNum = CursorUtil.getColumnIndexOrThrow(_cursor, "nectarNum");
      final int _cursorIndexOfBlanceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "blanceMoney");
      final int _cursorIndexOfWeixinOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "weixinOpenId");
      final int _cursorIndexOfInviteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteNum");
      final int _cursorIndexOfWeixinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "weixinNo");
      final int _cursorIndexOfWeiXinHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "weiXinHeadUrl");
      final int _cursorIndexOfWeiXinNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "weiXinNickName");
      final int _cursorIndexOfDroopDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "droopDegree");
      final int _cursorIndexOfDroopShape = CursorUtil.getColumnIndexOrThrow(_cursor, "droopShape");
      final int _cursorIndexOfFamilyBreastIllHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "familyBreastIllHistory");
      final int _cursorIndexOfGelosis = CursorUtil.getColumnIndexOrThrow(_cursor, "gelosis");
      final int _cursorIndexOfBreastSurgery = CursorUtil.getColumnIndexOrThrow(_cursor, "breastSurgery");
      final int _cursorIndexOfBreastFeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "breastFeeding");
      final int _cursorIndexOfPeriodKeenlyFeel = CursorUtil.getColumnIndexOrThrow(_cursor, "periodKeenlyFeel");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfScab = CursorUtil.getColumnIndexOrThrow(_cursor, "scab");
      final int _cursorIndexOfSecondBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "secondBreast");
      final int _cursorIndexOfChestShape = CursorUtil.getColumnIndexOrThrow(_cursor, "chestShape");
      final UserBean _result;
      // moveToFirst chooses between building a bean from the first row and returning null. An
      // unmatched memberId or a null argument gives null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        }
        final String _tmpBirthDay;
        if (_cursor.isNull(_cursorIndexOfBirthDay)) {
          _tmpBirthDay = null;
        } else {
          _tmpBirthDay = _cursor.getString(_cursorIndexOfBirthDay);
        }
        final String _tmpAppleOpenId;
        if (_cursor.isNull(_cursorIndexOfAppleOpenId)) {
          _tmpAppleOpenId = null;
        } else {
          _tmpAppleOpenId = _cursor.getString(_cursorIndexOfAppleOpenId);
        }
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        final int _tmpCountyId;
        _tmpCountyId = _cursor.getInt(_cursorIndexOfCountyId);
        final String _tmpCountyName;
        if (_cursor.isNull(_cursorIndexOfCountyName)) {
          _tmpCountyName = null;
        } else {
          _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final int _tmpDownBust;
        _tmpDownBust = _cursor.getInt(_cursorIndexOfDownBust);
        final String _tmpHeadUrl;
        if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
          _tmpHeadUrl = null;
        } else {
          _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final Integer _tmpWaist;
        if (_cursor.isNull(_cursorIndexOfWaist)) {
          _tmpWaist = null;
        } else {
          _tmpWaist = _cursor.getInt(_cursorIndexOfWaist);
        }
        final String _tmpLastPeriod;
        if (_cursor.isNull(_cursorIndexOfLastPeriod)) {
          _tmpLastPeriod = null;
        } else {
          _tmpLastPeriod = _cursor.getString(_cursorIndexOfLastPeriod);
        }
        final String _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        final Integer _tmpPeriodError;
        if (_cursor.isNull(_cursorIndexOfPeriodError)) {
          _tmpPeriodError = null;
        } else {
          _tmpPeriodError = _cursor.getInt(_cursorIndexOfPeriodError);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpNewphone;
        if (_cursor.isNull(_cursorIndexOfNewphone)) {
          _tmpNewphone = null;
        } else {
          _tmpNewphone = _cursor.getString(_cursorIndexOfNewphone);
        }
        final int _tmpProvinceId;
        _tmpProvinceId = _cursor.getInt(_cursorIndexOfProvinceId);
        final String _tmpProvinceName;
        if (_cursor.isNull(_cursorIndexOfProvinceName)) {
          _tmpProvinceName = null;
        } else {
          _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final String _tmpSign;
        if (_cursor.isNull(_cursorIndexOfSign)) {
          _tmpSign = null;
        } else {
          _tmpSign = _cursor.getString(_cursorIndexOfSign);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUpBust;
        if (_cursor.isNull(_cursorIndexOfUpBust)) {
          _tmpUpBust = null;
        } else {
          _tmpUpBust = _cursor.getString(_cursorIndexOfUpBust);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpUserToken;
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _tmpUserToken = null;
        } else {
          _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        final int _tmpRemainingTime;
        _tmpRemainingTime = _cursor.getInt(_cursorIndexOfRemainingTime);
        final int _tmpNectarNum;
        _tmpNectarNum = _cursor.getInt(_cursorIndexOfNectarNum);
        final double _tmpBlanceMoney;
        _tmpBlanceMoney = _cursor.getDouble(_cursorIndexOfBlanceMoney);
        final String _tmpWeixinOpenId;
        if (_cursor.isNull(_cursorIndexOfWeixinOpenId)) {
          _tmpWeixinOpenId = null;
        } else {
          _tmpWeixinOpenId = _cursor.getString(_cursorIndexOfWeixinOpenId);
        }
        final Integer _tmpInviteNum;
        if (_cursor.isNull(_cursorIndexOfInviteNum)) {
          _tmpInviteNum = null;
        } else {
          _tmpInviteNum = _cursor.getInt(_cursorIndexOfInviteNum);
        }
        final String _tmpWeixinNo;
        if (_cursor.isNull(_cursorIndexOfWeixinNo)) {
          _tmpWeixinNo = null;
        } else {
          _tmpWeixinNo = _cursor.getString(_cursorIndexOfWeixinNo);
        }
        final String _tmpWeiXinHeadUrl;
        if (_cursor.isNull(_cursorIndexOfWeiXinHeadUrl)) {
          _tmpWeiXinHeadUrl = null;
        } else {
          _tmpWeiXinHeadUrl = _cursor.getString(_cursorIndexOfWeiXinHeadUrl);
        }
        final String _tmpWeiXinNickName;
        if (_cursor.isNull(_cursorIndexOfWeiXinNickName)) {
          _tmpWeiXinNickName = null;
        } else {
          _tmpWeiXinNickName = _cursor.getString(_cursorIndexOfWeiXinNickName);
        }
        final String _tmpDroopDegree;
        if (_cursor.isNull(_cursorIndexOfDroopDegree)) {
          _tmpDroopDegree = null;
        } else {
          _tmpDroopDegree = _cursor.getString(_cursorIndexOfDroopDegree);
        }
        final String _tmpDroopShape;
        if (_cursor.isNull(_cursorIndexOfDroopShape)) {
          _tmpDroopShape = null;
        } else {
          _tmpDroopShape = _cursor.getString(_cursorIndexOfDroopShape);
        }
        final Integer _tmpFamilyBreastIllHistory;
        if (_cursor.isNull(_cursorIndexOfFamilyBreastIllHistory)) {
          _tmpFamilyBreastIllHistory = null;
        } else {
          _tmpFamilyBreastIllHistory = _cursor.getInt(_cursorIndexOfFamilyBreastIllHistory);
        }
        final Integer _tmpGelosis;
        if (_cursor.isNull(_cursorIndexOfGelosis)) {
          _tmpGelosis = null;
        } else {
          _tmpGelosis = _cursor.getInt(_cursorIndexOfGelosis);
        }
        final Integer _tmpBreastSurgery;
        if (_cursor.isNull(_cursorIndexOfBreastSurgery)) {
          _tmpBreastSurgery = null;
        } else {
          _tmpBreastSurgery = _cursor.getInt(_cursorIndexOfBreastSurgery);
        }
        final Integer _tmpBreastFeeding;
        if (_cursor.isNull(_cursorIndexOfBreastFeeding)) {
          _tmpBreastFeeding = null;
        } else {
          _tmpBreastFeeding = _cursor.getInt(_cursorIndexOfBreastFeeding);
        }
        final Integer _tmpPeriodKeenlyFeel;
        if (_cursor.isNull(_cursorIndexOfPeriodKeenlyFeel)) {
          _tmpPeriodKeenlyFeel = null;
        } else {
          _tmpPeriodKeenlyFeel = _cursor.getInt(_cursorIndexOfPeriodKeenlyFeel);
        }
        final String _tmpPhase;
        if (_cursor.isNull(_cursorIndexOfPhase)) {
          _tmpPhase = null;
        } else {
          _tmpPhase = _cursor.getString(_cursorIndexOfPhase);
        }
        final Integer _tmpScab;
        if (_cursor.isNull(_cursorIndexOfScab)) {
          _tmpScab = null;
        } else {
          _tmpScab = _cursor.getInt(_cursorIndexOfScab);
        }
        final Integer _tmpSecondBreast;
        if (_cursor.isNull(_cursorIndexOfSecondBreast)) {
          _tmpSecondBreast = null;
        } else {
          _tmpSecondBreast = _cursor.getInt(_cursorIndexOfSecondBreast);
        }
        final String _tmpChestShape;
        if (_cursor.isNull(_cursorIndexOfChestShape)) {
          _tmpChestShape = null;
        } else {
          _tmpChestShape = _cursor.getString(_cursorIndexOfChestShape);
        }
        // The same positional 49-argument construction as in getUser. Both calls must change
        // together with the UserBean constructor.
        _result = new UserBean(_tmpAge,_tmpBirthDay,_tmpAppleOpenId,_tmpCityId,_tmpCityName,_tmpCountyId,_tmpCountyName,_tmpCreateTime,_tmpDownBust,_tmpHeadUrl,_tmpHeight,_tmpWaist,_tmpLastPeriod,_tmpMemberId,_tmpNickName,_tmpPeriodError,_tmpPhone,_tmpEmail,_tmpNewphone,_tmpProvinceId,_tmpProvinceName,_tmpRefreshToken,_tmpSex,_tmpSign,_tmpStatus,_tmpUpBust,_tmpUpdateTime,_tmpUserToken,_tmpUuid,_tmpWeight,_tmpRemainingTime,_tmpNectarNum,_tmpBlanceMoney,_tmpWeixinOpenId,_tmpInviteNum,_tmpWeixinNo,_tmpWeiXinHeadUrl,_tmpWeiXinNickName,_tmpDroopDegree,_tmpDroopShape,_tmpFamilyBreastIllHistory,_tmpGelosis,_tmpBreastSurgery,_tmpBreastFeeding,_tmpPeriodKeenlyFeel,_tmpPhase,_tmpScab,_tmpSecondBreast,_tmpChestShape);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the statement to the pool. Both steps run on success,
      // on a null result, and when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData over every row in `user`, rerun whenever the table changes. The emitted value is a
   * list that is empty, not null, when the table has no rows.
   */
  @Override
  public LiveData<List<UserBean>> getUserAll() {
    final String _sql = "SELECT * FROM user";
    // Zero arguments, so nothing is bound. The statement is kept for the LiveData's lifetime and
    // released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<List<UserBean>>() {
      @Override
      public List<UserBean> call() throws Exception {
        // Each run opens a fresh cursor over the whole table with the same reused statement. The
        // finally block closes it after the list is built.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once per run, before the row loop, and then reused for every row
          // instead of being looked up again per row.
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfAppleOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "appleOpenId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
          final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "countyName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDownBust = CursorUtil.getColumnIndexOrThrow(_cursor, "downBust");
          final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWaist = CursorUtil.getColumnIndexOrThrow(_cursor, "waist");
          final int _cursorIndexOfLastPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPeriod");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfPeriodError = CursorUtil.getColumnIndexOrThrow(_cursor, "periodError");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfNewphone = CursorUtil.getColumnIndexOrThrow(_cursor, "newphone");
          final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
          final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceName");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpBust = CursorUtil.getColumnIndexOrThrow(_cursor, "upBust");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "userToken");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTime");
          final int _cursorIndexOfNectarNum = CursorUtil.getColumnIndexOrThrow(_cursor, "nectarNum");
          final int _cursorIndexOfBlanceMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "blanceMoney");
          final int _cursorIndexOfWeixinOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "weixinOpenId");
          final int _cursorIndexOfInviteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteNum");
          final int _cursorIndexOfWeixinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "weixinNo");
          final int _cursorIndexOfWeiXinHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "weiXinHeadUrl");
          final int _cursorIndexOfWeiXinNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "weiXinNickName");
          final int _cursorIndexOfDroopDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "droopDegree");
          final int _cursorIndexOfDroopShape = CursorUtil.getColumnIndexOrThrow(_cursor, "droopShape");
          final int _cursorIndexOfFamilyBreastIllHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "familyBreastIllHistory");
          final int _cursorIndexOfGelosis = CursorUtil.getColumnIndexOrThrow(_cursor, "gelosis");
          final int _cursorIndexOfBreastSurgery = CursorUtil.getColumnIndexOrThrow(_cursor, "breastSurgery");
          final int _cursorIndexOfBreastFeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "breastFeeding");
          final int _cursorIndexOfPeriodKeenlyFeel = CursorUtil.getColumnIndexOrThrow(_cursor, "periodKeenlyFeel");
          final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
          final int _cursorIndexOfScab = CursorUtil.getColumnIndexOrThrow(_cursor, "scab");
          final int _cursorIndexOfSecondBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "secondBreast");
          final int _cursorIndexOfChestShape = CursorUtil.getColumnIndexOrThrow(_cursor, "chestShape");
          // The list is presized with the cursor's row count, so it does not need to grow while
          // rows are added.
          final List<UserBean> _result = new ArrayList<UserBean>(_cursor.getCount());
          // moveToNext starts from before the first row, so the loop visits each row once in the
          // order SQLite returns them. The query has no ORDER BY, so that order is not specified.
          while(_cursor.moveToNext()) {
            final UserBean _item;
            // Each pass maps one row the same way as the single-row queries: nullable columns
            // through isNull, primitive ones read directly.
            final Integer _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            }
            final String _tmpBirthDay;
            if (_cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDay = null;
            } else {
              _tmpBirthDay = _cursor.getString(_cursorIndexOfBirthDay);
            }
            final String _tmpAppleOpenId;
            if (_cursor.isNull(_cursorIndexOfAppleOpenId)) {
              _tmpAppleOpenId = null;
            } else {
              _tmpAppleOpenId = _cursor.getString(_cursorIndexOfAppleOpenId);
            }
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            final int _tmpCountyId;
            _tmpCountyId = _cursor.getInt(_cursorIndexOfCountyId);
            final String _tmpCountyName;
            if (_cursor.isNull(_cursorIndexOfCountyName)) {
              _tmpCountyName = null;
            } else {
              _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final int _tmpDownBust;
            _tmpDownBust = _cursor.getInt(_cursorIndexOfDownBust);
            final String _tmpHeadUrl;
            if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
              _tmpHeadUrl = null;
            } else {
              _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final Integer _tmpWaist;
            if (_cursor.isNull(_cursorIndexOfWaist)) {
              _tmpWaist = null;
            } else {
              _tmpWaist = _cursor.getInt(_cursorIndexOfWaist);
            }
            final String _tmpLastPeriod;
            if (_cursor.isNull(_cursorIndexOfLastPeriod)) {
              _tmpLastPeriod = null;
            } else {
              _tmpLastPeriod = _cursor.getString(_cursorIndexOfLastPeriod);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            final Integer _tmpPeriodError;
            if (_cursor.isNull(_cursorIndexOfPeriodError)) {
              _tmpPeriodError = null;
            } else {
              _tmpPeriodError = _cursor.getInt(_cursorIndexOfPeriodError);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpNewphone;
            if (_cursor.isNull(_cursorIndexOfNewphone)) {
              _tmpNewphone = null;
            } else {
              _tmpNewphone = _cursor.getString(_cursorIndexOfNewphone);
            }
            final int _tmpProvinceId;
            _tmpProvinceId = _cursor.getInt(_cursorIndexOfProvinceId);
            final String _tmpProvinceName;
            if (_cursor.isNull(_cursorIndexOfProvinceName)) {
              _tmpProvinceName = null;
            } else {
              _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            final String _tmpSign;
            if (_cursor.isNull(_cursorIndexOfSign)) {
              _tmpSign = null;
            } else {
              _tmpSign = _cursor.getString(_cursorIndexOfSign);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUpBust;
            if (_cursor.isNull(_cursorIndexOfUpBust)) {
              _tmpUpBust = null;
            } else {
              _tmpUpBust = _cursor.getString(_cursorIndexOfUpBust);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final String _tmpUserToken;
            if (_cursor.isNull(_cursorIndexOfUserToken)) {
              _tmpUserToken = null;
            } else {
              _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final int _tmpRemainingTime;
            _tmpRemainingTime = _cursor.getInt(_cursorIndexOfRemainingTime);
            final int _tmpNectarNum;
            _tmpNectarNum = _cursor.getInt(_cursorIndexOfNectarNum);
            final double _tmpBlanceMoney;
            _tmpBlanceMoney = _cursor.getDouble(_cursorIndexOfBlanceMoney);
            final String _tmpWeixinOpenId;
            if (_cursor.isNull(_cursorIndexOfWeixinOpenId)) {
              _tmpWeixinOpenId = null;
            } else {
              _tmpWeixinOpenId = _cursor.getString(_cursorIndexOfWeixinOpenId);
            }
            final Integer _tmpInviteNum;
            if (_cursor.isNull(_cursorIndexOfInviteNum)) {
              _tmpInviteNum = null;
            } else {
              _tmpInviteNum = _cursor.getInt(_cursorIndexOfInviteNum);
            }
            final String _tmpWeixinNo;
            if (_cursor.isNull(_cursorIndexOfWeixinNo)) {
              _tmpWeixinNo = null;
            } else {
              _tmpWeixinNo = _cursor.getString(_cursorIndexOfWeixinNo);
            }
            final String _tmpWeiXinHeadUrl;
            if (_cursor.isNull(_cursorIndexOfWeiXinHeadUrl)) {
              _tmpWeiXinHeadUrl = null;
            } else {
              _tmpWeiXinHeadUrl = _cursor.getString(_cursorIndexOfWeiXinHeadUrl);
            }
            final String _tmpWeiXinNickName;
            if (_cursor.isNull(_cursorIndexOfWeiXinNickName)) {
              _tmpWeiXinNickName = null;
            } else {
              _tmpWeiXinNickName = _cursor.getString(_cursorIndexOfWeiXinNickName);
            }
            final String _tmpDroopDegree;
            if (_cursor.isNull(_cursorIndexOfDroopDegree)) {
              _tmpDroopDegree = null;
            } else {
              _tmpDroopDegree = _cursor.getString(_cursorIndexOfDroopDegree);
            }
            final String _tmpDroopShape;
            if (_cursor.isNull(_cursorIndexOfDroopShape)) {
              _tmpDroopShape = null;
            } else {
              _tmpDroopShape = _cursor.getString(_cursorIndexOfDroopShape);
            }
            final Integer _tmpFamilyBreastIllHistory;
            if (_cursor.isNull(_cursorIndexOfFamilyBreastIllHistory)) {
              _tmpFamilyBreastIllHistory = null;
            } else {
              _tmpFamilyBreastIllHistory = _cursor.getInt(_cursorIndexOfFamilyBreastIllHistory);
            }
            final Integer _tmpGelosis;
            if (_cursor.isNull(_cursorIndexOfGelosis)) {
              _tmpGelosis = null;
            } else {
              _tmpGelosis = _cursor.getInt(_cursorIndexOfGelosis);
            }
            final Integer _tmpBreastSurgery;
            if (_cursor.isNull(_cursorIndexOfBreastSurgery)) {
              _tmpBreastSurgery = null;
            } else {
              _tmpBreastSurgery = _cursor.getInt(_cursorIndexOfBreastSurgery);
            }
            final Integer _tmpBreastFeeding;
            if (_cursor.isNull(_cursorIndexOfBreastFeeding)) {
              _tmpBreastFeeding = null;
            } else {
              _tmpBreastFeeding = _cursor.getInt(_cursorIndexOfBreastFeeding);
            }
            final Integer _tmpPeriodKeenlyFeel;
            if (_cursor.isNull(_cursorIndexOfPeriodKeenlyFeel)) {
              _tmpPeriodKeenlyFeel = null;
            } else {
              _tmpPeriodKeenlyFeel = _cursor.getInt(_cursorIndexOfPeriodKeenlyFeel);
            }
            final String _tmpPhase;
            if (_cursor.isNull(_cursorIndexOfPhase)) {
              _tmpPhase = null;
            } else {
              _tmpPhase = _cursor.getString(_cursorIndexOfPhase);
            }
            final Integer _tmpScab;
            if (_cursor.isNull(_cursorIndexOfScab)) {
              _tmpScab = null;
            } else {
              _tmpScab = _cursor.getInt(_cursorIndexOfScab);
            }
            final Integer _tmpSecondBreast;
            if (_cursor.isNull(_cursorIndexOfSecondBreast)) {
              _tmpSecondBreast = null;
            } else {
              _tmpSecondBreast = _cursor.getInt(_cursorIndexOfSecondBreast);
            }
            final String _tmpChestShape;
            if (_cursor.isNull(_cursorIndexOfChestShape)) {
              _tmpChestShape = null;
            } else {
              _tmpChestShape = _cursor.getString(_cursorIndexOfChestShape);
            }
            // Builds one bean per row with the same positional argument order as the other queries
            // and appends it. The list order follows the cursor order.
            _item = new UserBean(_tmpAge,_tmpBirthDay,_tmpAppleOpenId,_tmpCityId,_tmpCityName,_tmpCountyId,_tmpCountyName,_tmpCreateTime,_tmpDownBust,_tmpHeadUrl,_tmpHeight,_tmpWaist,_tmpLastPeriod,_tmpMemberId,_tmpNickName,_tmpPeriodError,_tmpPhone,_tmpEmail,_tmpNewphone,_tmpProvinceId,_tmpProvinceName,_tmpRefreshToken,_tmpSex,_tmpSign,_tmpStatus,_tmpUpBust,_tmpUpdateTime,_tmpUserToken,_tmpUuid,_tmpWeight,_tmpRemainingTime,_tmpNectarNum,_tmpBlanceMoney,_tmpWeixinOpenId,_tmpInviteNum,_tmpWeixinNo,_tmpWeiXinHeadUrl,_tmpWeiXinNickName,_tmpDroopDegree,_tmpDroopShape,_tmpFamilyBreastIllHistory,_tmpGelosis,_tmpBreastSurgery,_tmpBreastFeeding,_tmpPeriodKeenlyFeel,_tmpPhase,_tmpScab,_tmpSecondBreast,_tmpChestShape);
            _result.add(_item);
          }
          // The list is returned even when the loop never ran, so observers receive an empty list
          // for an empty table.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement when the callable is finalized, because every rerun of call() until
      // then uses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, meaning this DAO needs no type converters. Every column maps to a
   * String, an integer type or a double that the bind and get calls above handle directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
