/*
 * Keeps one lazily built Room database for equipment data, stored in uoro_equipment.db, and gives
 * access to its device data, use, mode and skin record DAOs. Each caller goes through getInstance,
 * which builds the database once with double-checked locking on the class object.
 */
package com.teltarel.common_base.db

import androidx.room.Room
import androidx.room.RoomDatabase

import com.telredor.uoro.module_equipment.db.DeviceDataDao
import com.telredor.uoro.module_equipment.db.ModeRecordDao
import com.telredor.uoro.module_equipment.db.SkinRecordDao
import com.telredor.uoro.module_equipment.db.UseRecordDao
import com.teltarel.widget.AppUtils

abstract class EquipmentDatabase : RoomDatabase() {

    abstract fun deviceDataDao(): DeviceDataDao

    abstract fun useRecordDao(): UseRecordDao

    abstract fun modeRecordDao(): ModeRecordDao

    abstract fun skinRecordDao(): SkinRecordDao

    companion object {
        @Volatile
        private var database: EquipmentDatabase? = null

        @JvmStatic
        fun getInstance(): EquipmentDatabase {
                // The check before the lock avoids locking once the database exists, and the check
                // inside it stops a second thread from building another instance.
                if (database == null) {
                    synchronized(EquipmentDatabase::class.java) {
                        if (database == null) {
                            // Data is wiped when the schema version changes without a migration,
                            // and main-thread queries are allowed.
                            database = Room.databaseBuilder(AppUtils.getApp(), EquipmentDatabase::class.java, "uoro_equipment.db").allowMainThreadQueries().fallbackToDestructiveMigration().build()
                        }
                    }
                }

                return database!!
            }
    }

}
