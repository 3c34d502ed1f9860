/*
 * Holds one sleep record and lets Android pass it between components as a Parcelable. The record
 * has total, light and deep durations, plus a creation date, a time string and a MAC address.
 * writeToParcel and CREATOR must agree on field order, because the parcel carries no field names.
 * Equality and hashing cover all six fields, while toString shows only the three durations.
 */
package com.telredor.uoro.common_base.bean

import android.os.Parcel
import android.os.Parcelable

data class Sleep(
        val sleepDuration: Long = 0,
        val lightSleepDuration: Long = 0,
        val deepSleepDuration: Long = 0,
        val createDate: Long,
        val createTime: String,
        val  macAddr: String
) : Parcelable {

        /**
         * Leaves out createDate, createTime and macAddr, so two unequal records can print the same
         * text.
         */
        override fun toString(): String {
                return "Sleep(sleepDuration=$sleepDuration, lightSleepDuration=$lightSleepDuration, deepSleepDuration=$deepSleepDuration)"
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Sleep) return false

                if (sleepDuration != other.sleepDuration) return false
                if (lightSleepDuration != other.lightSleepDuration) return false
                if (deepSleepDuration != other.deepSleepDuration) return false
                if (createDate != other.createDate) return false
                if (createTime != other.createTime) return false
                if (macAddr != other.macAddr) return false

                return true
        }

        override fun hashCode(): Int {
                var result = sleepDuration.hashCode()
                result = 31 * result + lightSleepDuration.hashCode()
                result = 31 * result + deepSleepDuration.hashCode()
                result = 31 * result + createDate.hashCode()
                result = 31 * result + createTime.hashCode()
                result = 31 * result + macAddr.hashCode()
                return result
        }

        /**
         * Writes four longs and then two strings. createFromParcel reads them back by position, so
         * reordering or adding a field here needs the same change there.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(sleepDuration)
                parcel.writeLong(lightSleepDuration)
                parcel.writeLong(deepSleepDuration)
                parcel.writeLong(createDate)
                parcel.writeString(createTime)
                parcel.writeString(macAddr)
        }

        companion object  {
                @JvmField
                val CREATOR: Parcelable.Creator<Sleep> = object : Parcelable.Creator<Sleep> {
                        // Arguments map to the constructor by position, so the fourth long becomes
                        // createDate. The !! holds because writeToParcel only ever writes the
                        // non-null createTime and macAddr.
                        override fun createFromParcel(source: Parcel): Sleep = Sleep(
                                source.readLong(), source.readLong(), source.readLong(), source.readLong(),
                                source.readString()!!, source.readString()!!
                        )
                        override fun newArray(size: Int): Array<Sleep?> = arrayOfNulls(size)
                }
        }
}
