/*
 * Carries one movement sync snapshot: rate minutes, an optional last update time, step, calorie
 * and distance totals, a MAC address and a creation date. It passes rateM and lastUpdateDate up to
 * DeviceSyncData. writeToParcel and CREATOR.createFromParcel share one field order.
 */
package com.telredor.uoro.common_base.bean

import android.os.Parcel
import android.os.Parcelable
import com.telredor.uoro.common_base.ble.BluetoothManage

class MovementSyncData(
    var rateM: Int = 30,
    var lastUpdateDate: Long? = null,
    var stepNum: Int = 0,
    var calorie: Float = 0f,
    var kilometre: Float = 0f,
    var macAddr: String = BluetoothManage.mac,
    var createDate: Long = 0
) : DeviceSyncData(rateM, lastUpdateDate), Parcelable {

    override fun toString(): String {
        return "MovementSyncData(rateMinute=$rateMinute, updateDate=$updateDate, step=$stepNum, calorie=$calorie, distance=$kilometre)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rateM)
        val lastUpdateDate = this.lastUpdateDate
        // The nullable Long is written as an int flag and then the value. Null writes just 0,
        // while 1700 writes 1 followed by 1700.
        if (lastUpdateDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastUpdateDate)
        }
        parcel.writeInt(stepNum)
        parcel.writeFloat(calorie)
        parcel.writeFloat(kilometre)
        parcel.writeString(macAddr)
        parcel.writeLong(createDate)
    }

    companion object CREATOR : Parcelable.Creator<MovementSyncData> {
        override fun createFromParcel(parcel: Parcel): MovementSyncData {
            return MovementSyncData(
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MovementSyncData?> {
            return arrayOfNulls(size)
        }
    }

}
