/*
 * Carries one periodic sync reading (rateMinute, default 30, plus updateDate and value) through
 * the DeviceSyncData base and makes it Parcelable. writeToParcel and createFromParcel must keep
 * the same order: rateMinute, then a flag and payload for updateDate, then the same for value.
 */
package com.telredor.uoro.common_base.bean

import android.os.Parcel
import android.os.Parcelable

class LoopSyncData(
    override var rateMinute: Int = 30, override var updateDate: Long? = null,
    var value: Int? = null,
) : DeviceSyncData(rateMinute, updateDate), Parcelable {

    override fun toString(): String {
        return "LoopSyncData(rateMinute=$rateMinute, updateDate=$updateDate, value=$value)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(rateMinute)
            // A null field is written as 0 with no payload; otherwise 1 is written, followed by
            // the field.
            if (updateDate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(updateDate!!)
            }
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value!!)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LoopSyncData> {
        override fun createFromParcel(source: Parcel): LoopSyncData {
            val rate = source.readInt()
            val updateDate = if (source.readInt() == 0) null else source.readLong()
            val value = if (source.readInt() == 0) null else source.readInt()
            return LoopSyncData(rate, updateDate, value)
        }

        override fun newArray(size: Int): Array<LoopSyncData?> {
            return arrayOfNulls(size)
        }
    }
}
