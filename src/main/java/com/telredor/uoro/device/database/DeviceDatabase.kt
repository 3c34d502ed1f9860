/*
 * Declares the Room database with WorkData as its only table at schema version 1. It registers
 * both converters so Date and ArrayList<Int> fields can be stored.
 */
package com.telredor.uoro.device.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telredor.uoro.device.database.dao.WorkDao
import com.telredor.uoro.device.database.entity.WorkData

@Database(entities = [WorkData::class], version = 1)
@TypeConverters(value = [DateConverter::class,IntArrayConverter::class])
abstract class DeviceDatabase : RoomDatabase() {
    abstract fun workDao():WorkDao
}
