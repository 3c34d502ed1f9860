/*
 * Keeps a sync interval in minutes and the last update time in epoch milliseconds, decides whether
 * that interval has elapsed, and round-trips both values through a Parcel with a flag for the
 * nullable time.
 */
package com.telredor.uoro.common_base.bean

import android.os.Parcel
import android.os.Parcelable

open class DeviceSyncData(open var rateMinute: Int = 30,open var updateDate: Long? = null): Parcelable {
    override fun toString(): String {
        return "DeviceSyncData(rateMinute=$rateMinute, updateDate=$updateDate)"
    }
    fun needUpdate():Boolean{
        if(updateDate!=null){
            val current = System.currentTimeMillis()
            // Integer division truncates to whole minutes: with rateMinute 30, an update 29 min 59
            // s ago gives 29, so no update is needed yet.
            val rate = (current-updateDate!!)/1000/60
            return rate>= rateMinute
        }else return true
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceSyncData> = object : Parcelable.Creator<DeviceSyncData> {
            override fun createFromParcel(parcel: Parcel): DeviceSyncData {
                return DeviceSyncData(parcel.readInt(), if(parcel.readInt()==0) null else parcel.readLong(),)
            }

            override fun newArray(size: Int): Array<DeviceSyncData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(rateMinute)
            // A 0 or 1 marker precedes the optional long so createFromParcel knows whether to read
            // it.
            if(updateDate==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeLong(updateDate!!)
            }

        }
    }


}
