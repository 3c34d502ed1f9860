/*
 * Keeps one lazily built Room database, stored in the file uoro_base.db, for the whole process,
 * and gives access to its user and log DAOs.
 */
package com.teltarel.common_base.db

import androidx.room.Room
import androidx.room.RoomDatabase

import com.telredor.uoro.common_base.db.LogDao
import com.teltarel.widget.AppUtils

abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun logDao(): LogDao

    companion object {
        @Volatile
        private var database: AppDatabase? = null

        @JvmStatic
        val instance: AppDatabase
            get() {
                // The first null check lets calls after setup skip the lock, and the second check
                // inside the lock stops two racing threads from each building a database.
                if (database == null) {
                    synchronized(AppDatabase::class.java) {
                        if (database == null) {
                            // With allowMainThreadQueries, DAO calls may run on the UI thread, and
                            // with destructive migration a schema version change that has no
                            // migration drops the stored data.
                            database = Room.databaseBuilder(AppUtils.getApp(), AppDatabase::class.java, "uoro_base.db").allowMainThreadQueries().fallbackToDestructiveMigration().build()
                        }
                    }
                }

                return database!!
            }
    }

}
