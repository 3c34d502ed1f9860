/*
 * Room queries over t_skin_record that insert rows and read or delete all rows of one use session,
 * matched on use_start_time.
 */
package com.telredor.uoro.module_equipment.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telredor.uoro.common_base.db.BaseDao
import com.telredor.uoro.module_equipment.bean.SkinRecord

@Dao
interface SkinRecordDao : BaseDao<SkinRecord> {

    /**
     * A conflicting row replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: SkinRecord)

    @Query("DELETE FROM T_SKIN_RECORD WHERE use_start_time = :useId")
    fun deleteByUseId(useId: Long)

    @Query("SELECT * FROM T_SKIN_RECORD WHERE use_start_time = :useId")
    fun getDataByUseId(useId: Long): List<SkinRecord>?
}
