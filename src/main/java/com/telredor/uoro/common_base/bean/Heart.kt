/*
 * Holds one reading of heart rate, blood pressure and blood oxygen with a creation time, and
 * writes and reads these values through a Parcel in a fixed order.
 */
package com.telredor.uoro.common_base.bean

import android.os.Parcel
import android.os.Parcelable

data class Heart(
    var heartRate: Int = 0,
    var bloodPressure: Int = 0,
    var bloodOxygen: Int = 0,
    val createDate: Long=0
) : Parcelable {
    /**
     * createDate is left out of the string.
     */
    override fun toString(): String {
        return "Heart(heartRate=$heartRate, bloodPressure=$bloodPressure, BloodOxygen=$bloodOxygen)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Heart> = object : Parcelable.Creator<Heart> {
            override fun createFromParcel(parcel: Parcel): Heart {
                // Fields are read in the same order writeToParcel writes them, three ints and then
                // the long, so changing one side alone would misread every value after the change.
                return Heart(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<Heart?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(heartRate)
            writeInt(bloodPressure)
            writeInt(bloodOxygen)
            writeLong(createDate)
        }
    }
}
