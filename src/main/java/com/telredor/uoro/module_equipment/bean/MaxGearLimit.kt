/*
 * Pairs a maxGear value with a device id, model, mode name, type and optional note, and passes it
 * through Android Parcels; writeToParcel and createFromParcel must keep the same six-field order.
 */
package com.telredor.uoro.module_equipment.bean

import android.os.Parcel
import android.os.Parcelable

data class MaxGearLimit(
    val deviceId: Long,
    val deviceModel: String,
    val maxGear: Int,
    val modeName: String,
    val type: Int,
    var note: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(deviceId)
        parcel.writeString(deviceModel)
        parcel.writeInt(maxGear)
        parcel.writeString(modeName)
        parcel.writeInt(type)
        parcel.writeString(note)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MaxGearLimit> {
        /**
         * Reads mirror the write order; deviceModel and modeName throw if null was read, while
         * note stays nullable.
         */
        override fun createFromParcel(parcel: Parcel): MaxGearLimit = MaxGearLimit(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<MaxGearLimit?> = arrayOfNulls(size)
    }
}
