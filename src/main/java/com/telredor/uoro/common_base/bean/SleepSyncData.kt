/*
 * Wraps an optional Sleep record with a rate in minutes (default 30) and an optional update time,
 * passing both to DeviceSyncData, and makes the bundle Parcelable. Each nullable field is written
 * as an int flag: 0 for null, or 1 followed by the value. createFromParcel reads the flags in the
 * same order to rebuild the object.
 */
package com.telredor.uoro.common_base.bean

import android.os.Parcel
import android.os.Parcelable

class SleepSyncData(override var rateMinute: Int = 30,
                    override var updateDate: Long? = null,
                    var value: Sleep? = null
) : DeviceSyncData(rateMinute, updateDate), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SleepSyncData> {

            override fun createFromParcel(source: Parcel): SleepSyncData    {
                // Arguments are evaluated left to right, which matches the write order: the rate,
                // then the updateDate flag and its long, then the value flag and the nested Sleep
                // fields.
                return SleepSyncData(
                        source.readInt(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else Sleep.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<SleepSyncData?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "SleepSyncData(rateMinute=$rateMinute, updateDate=$updateDate, value=$value)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(rateMinute)
            if (updateDate == null) writeInt(0) else {
                writeInt(1)
                writeLong(updateDate!!)
            }
            if (value == null) writeInt(0) else {
                writeInt(1)
                value!!.writeToParcel(parcel,flags)
            }
        }
    }
}
