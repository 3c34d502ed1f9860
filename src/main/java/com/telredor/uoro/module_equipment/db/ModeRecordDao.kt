/*
 * Room queries over t_mode_record, where every useId parameter is matched against use_start_time,
 * so a row belongs to a use session through that column. Rows can be fetched per session, by gear
 * and work type, or by id, and their durations summed.
 */
package com.telredor.uoro.module_equipment.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telredor.uoro.common_base.db.BaseDao
import com.telredor.uoro.module_equipment.bean.ModeRecord

@Dao
interface ModeRecordDao : BaseDao<ModeRecord> {

    /**
     * A row that conflicts with a stored one overwrites it instead of raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: ModeRecord)

    @Update
    fun update(modeRecord: ModeRecord)

    @Query("DELETE FROM t_mode_record WHERE use_start_time = :useId")
    fun deleteByUseId(useId: Long)

    /**
     * With DESC ordering and a single-row return type, the newest matching row by id is returned,
     * or null if none match.
     */
    @Query("SELECT * FROM T_MODE_RECORD WHERE use_start_time = :useId AND gear = :gear AND work_type = :workType ORDER BY id DESC")
    fun getCurrentWorkTypeAndGear(useId: Long, workType: Int, gear: Int): ModeRecord?

    @Query("SELECT * FROM T_MODE_RECORD WHERE id = (SELECT max(id) - 1 FROM T_MODE_RECORD)")
    fun getCurrentWork(): List<ModeRecord>

    @Query("SELECT * FROM T_MODE_RECORD WHERE id = :id ORDER BY id DESC")
    fun getCurrentWorkTypeAndGearById(id: Long): ModeRecord?

    @Query("SELECT * FROM t_mode_record WHERE use_start_time = :useId LIMIT 1")
    fun getDataByUseId(useId: Long): List<ModeRecord>?

    @Query("SELECT * FROM t_mode_record WHERE use_start_time = :useId")
    fun getAllDataByUseId(useId: Long): List<ModeRecord>?

    @Query("SELECT SUM(duration) FROM t_mode_record WHERE use_start_time = :useId")
    fun getSumDurationByUseId(useId: Long): Long
}
