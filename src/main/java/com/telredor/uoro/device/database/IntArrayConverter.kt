/*
 * Converts an ArrayList<Int> to a JSON string and back with one lazily created Gson instance, so
 * Room can keep integer lists in a text column.
 */
package com.telredor.uoro.device.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object IntArrayConverter {
    @TypeConverter
    fun revertIntList(value: String): ArrayList<Int> {
        val gsonType = object : TypeToken<ArrayList<Int>>() {}.type
        return gson.fromJson(value,gsonType)
    }

    @TypeConverter
    fun converterIntList(value: ArrayList<Int>): String {
        return gson.toJson(value)
    }

    val gson by lazy {
        Gson()
    }
}
