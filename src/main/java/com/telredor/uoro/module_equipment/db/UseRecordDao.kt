/*
 * Room queries over t_use_record that insert and update rows, filter them by status and type,
 * observe the last ten of a type as LiveData, and sum durations per uuid over a time range.
 */
package com.telredor.uoro.module_equipment.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telredor.uoro.common_base.db.BaseDao
import com.telredor.uoro.module_equipment.bean.UseRecordBean

@Dao
interface UseRecordDao : BaseDao<UseRecordBean> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(useRecordBean: UseRecordBean)

    @Update
    fun update(useRecordBean: UseRecordBean)

    /**
     * Removes every row whatever its status, unlike delReportCompleteData, which removes only
     * status 3.
     */
    @Query("DELETE FROM t_use_record")
    fun clean()

    @Query("DELETE FROM t_use_record WHERE status = 3")
    fun delReportCompleteData()

    @Query("SELECT * FROM t_use_record WHERE id = :id")
    fun getUseRecordById(id: Long): UseRecordBean

    /**
     * There is no ORDER BY, so when several rows have status 1 the row returned is not fixed.
     */
    @Query("SELECT * FROM t_use_record WHERE status = 1 LIMIT 1")
    fun getWorkIngData(): UseRecordBean?

    @Query("SELECT * FROM t_use_record WHERE type = :type ORDER BY start_time DESC LIMIT 10")
    fun getHistory(type: Int?=1): LiveData<List<UseRecordBean>>

    /**
     * Room returns an empty list, not null, when nothing matches.
     */
    @Query("SELECT *  FROM t_use_record WHERE status = 2 AND type=1")
    fun getNotUploadData(): List<UseRecordBean>

    /**
     * 指定时间段内的使用时长
     */
    @Query("SELECT SUM(duration) FROM t_use_record WHERE  strftime('%Y-%m-%d %H:%M:%S', datetime(start_time, 'unixepoch')) BETWEEN :start AND datetime(:end, 'unixepoch')  AND uuid =:uuid")
    fun findRangeDuration(uuid: String, start: Long, end: Long = System.currentTimeMillis()): Long

}
