/*
 * Room access to WorkData rows. save replaces a row on a primary-key conflict and returns the row
 * id, and the list queries return the newest rows first by CREATE_DATE. The range methods act on
 * one member's rows whose UPDATE_DATE falls in (start, end].
 */
package com.telredor.uoro.device.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telredor.uoro.device.database.entity.WorkData

@Dao
interface WorkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(workData: WorkData): Long

    @Delete
    fun delete(it: WorkData)

    @Query("SELECT * FROM WorkData ORDER by CREATE_DATE DESC")
    fun findLastNotUpload(): List<WorkData>


    /**
     * Room returns only the first row for a single-object result, so this gives the member's
     * newest record, or null when there is none.
     */
    @Query("SELECT * FROM WorkData WHERE MEMBER_ID = :userId ORDER by CREATE_DATE DESC")
    fun findLast(userId: String? = null): WorkData?

    @Query("SELECT * FROM WorkData WHERE ID = :workId AND MEMBER_ID = :userId ORDER by CREATE_DATE DESC ")
    fun findWorkById(userId: String? = null, workId: Long): WorkData

    /**
     * With end defaulting to now, start = now − 3600000 sums the past hour's durations.
     */
    @Query("select SUM(DURATION)  FROM WorkData where UPDATE_DATE <= :end and UPDATE_DATE > :start and MEMBER_ID = :uuid")
    fun findRangeDuration(uuid: String, start: Long, end: Long = System.currentTimeMillis()):Long

    @Query("DELETE FROM WorkData WHERE UPDATE_DATE <= :end and UPDATE_DATE > :start and MEMBER_ID = :uuid")
    fun deleteRangeDuration(uuid: String, start: Long, end: Long = System.currentTimeMillis()):Int


}
