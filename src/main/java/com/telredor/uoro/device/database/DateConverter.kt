/*
 * Maps java.sql.Date to and from epoch milliseconds so Room stores dates as integers.
 */
package com.telredor.uoro.device.database

import androidx.room.TypeConverter
import java.sql.Date

object DateConverter {
    @TypeConverter
    fun revertDate(value: Long): Date {
        return Date(value)
    }

    @TypeConverter
    fun converterDate(value: Date): Long {
        return value.time
    }
}
