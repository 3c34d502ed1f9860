/*
 * Reads the newest count log rows, ordered by happenTime from latest to oldest.
 */
package com.telredor.uoro.common_base.db

import androidx.room.Dao
import androidx.room.Query
import com.telredor.uoro.common_base.bean.LogData

@Dao
interface LogDao : BaseDao<LogData> {
    @Query("select * from log_data order by happenTime desc limit :count")
    fun findLast(count: Int): List<LogData>?
}
