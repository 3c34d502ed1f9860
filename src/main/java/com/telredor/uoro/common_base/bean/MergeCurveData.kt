/*
 * Parcelable record of one merged reading: a timestamp string, a device address and four numeric
 * values. These default to the current formatted time, the address held by BluetoothManage, and
 * zero. writeToParcel and CREATOR must keep the same field order: two strings, then four
 * serialized numbers.
 */
package com.telredor.uoro.common_base.bean

import android.os.Parcel
import android.os.Parcelable
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.extend.formatDate

/**
 * The superclass always receives 30 and the construction time, so neither is carried in the
 * parcel; an unparceled copy gets the time it was recreated.
 */
class MergeCurveData(
    val createTime: String = System.currentTimeMillis().formatDate(),
    val macAddr: String = BluetoothManage.mac,
    val heartRateNum: Number = 0,
    val oxyNum: Number = 0,
    val pressureMin: Number = 0,
    val pressureMax: Number = 0
) : DeviceSyncData(30, System.currentTimeMillis()), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(macAddr)
        // The cast throws ClassCastException if a Number subtype is not Serializable.
        parcel.writeSerializable(heartRateNum as java.io.Serializable)
        parcel.writeSerializable(oxyNum as java.io.Serializable)
        parcel.writeSerializable(pressureMin as java.io.Serializable)
        parcel.writeSerializable(pressureMax as java.io.Serializable)

    }

    companion object CREATOR : Parcelable.Creator<MergeCurveData> {
        override fun createFromParcel(parcel: Parcel): MergeCurveData {
            // The !! checks hold because createTime and macAddr are non-null when written.
            return MergeCurveData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Number,
                parcel.readSerializable() as Number,
                parcel.readSerializable() as Number,
                parcel.readSerializable() as Number,

            )
        }

        override fun newArray(size: Int): Array<MergeCurveData?> {
            return arrayOfNulls(size)
        }
    }
}
