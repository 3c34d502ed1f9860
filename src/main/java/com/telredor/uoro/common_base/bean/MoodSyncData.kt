/*
 * Parcelable mood sample that overrides the superclass's sampling interval and update time and
 * adds an optional min and max. Each nullable field is written as an int flag (0 for null, 1 for
 * present) followed by its value. CREATOR reads the fields back in the same order.
 */
package com.telredor.uoro.common_base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * desc: Mood 的实体类
 */

class MoodSyncData(
    override var rateMinute: Int = 30,

    override var updateDate: Long? = null,

    var min: Int? = null,

    var max: Int? = null
) : DeviceSyncData(rateMinute, updateDate), Parcelable {
    override fun toString(): String {
        return "MoodSyncData(rateMinute=$rateMinute, updateDate=$updateDate, min=$min, max=$max)"
    }

    /**
     * rateMinute is written bare. For example, rateMinute 30, updateDate null, min 60 and max null
     * give 30, 0, 1, 60, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rateMinute)
        if (updateDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updateDate!!)
        }
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min!!)
        }

        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<MoodSyncData> {
        override fun createFromParcel(parcel: Parcel): MoodSyncData {
            // Kotlin evaluates arguments left to right, so each flag read is immediately followed
            // by its value read, matching writeToParcel.
            return MoodSyncData(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MoodSyncData?> {
            return arrayOfNulls(size)
        }
    }
}
