/*
 * Holds one activity value with its sample rate in minutes and an optional update time, and is
 * Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor
 * must use the same order: rateMinute, then a 0/1 presence int before each nullable field.
 */
package com.telredor.uoro.common_base.bean

import android.os.Parcel
import android.os.Parcelable

class ActiveSyncData(
    override var rateMinute: Int = 30,
    override var updateDate: Long? = null,
    var value: Int? = null,
) : DeviceSyncData(rateMinute, updateDate), Parcelable {
    override fun toString(): String {
        return "ActiveSyncData(rateMinute=$rateMinute, updateDate=$updateDate, value=$value)"
    }

    /**
     * Each nullable field is read only when its presence int is non-zero, so a null value writes 0
     * and reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rateMinute)
        if (updateDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updateDate!!)
        }
        if (this.value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.value!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android framework can find it when rebuilding objects
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ActiveSyncData> {
        override fun createFromParcel(parcel: Parcel): ActiveSyncData {
            return ActiveSyncData(parcel)
        }

        override fun newArray(size: Int): Array<ActiveSyncData?> {
            return arrayOfNulls(size)
        }
    }
}
