/*
 * Carries one banner picture string and a mutable sort value, flattening both into a Parcel so it
 * can cross Android component boundaries.
 */
package com.telredor.uoro.module_equipment.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfoBanner(val devicePic: String, var sort: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(devicePic)
        parcel.writeInt(sort)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeviceInfoBanner> {
        /**
         * Reads fields in write order; a null picture string throws.
         */
        override fun createFromParcel(parcel: Parcel): DeviceInfoBanner =
            DeviceInfoBanner(parcel.readString()!!, parcel.readInt())
        override fun newArray(size: Int): Array<DeviceInfoBanner?> = arrayOfNulls(size)
    }
}
