/*
 * Carries one movement-health record: steps, calorie, distance, a creation time string, a device
 * MAC and a numeric creation date. Gson maps the JSON keys stepNum and kilometre onto step and
 * distance, and the Parcelable members move records between Android components.
 */
package com.telredor.uoro.common_base.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Description: 运动健康实体类
 */
data class Movement(
    @SerializedName("stepNum")
    val step: Int = 0,

    val calorie: Float = 0f,

    @SerializedName("kilometre")
    val distance: Float = 0f,

    var createTime: String,
    var macAddr: String,
    val createDate:Long = 0
) : Parcelable {
    override fun toString(): String {
        return "Movement(step=$step, calories=$calorie, distance=$distance)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the argument order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(step)
        parcel.writeFloat(calorie)
        parcel.writeFloat(distance)
        parcel.writeString(createTime)
        parcel.writeString(macAddr)
        parcel.writeLong(createDate)

    }

    /**
     * Naming the companion CREATOR gives Movement the static CREATOR field Android reads when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Movement> {
        override fun createFromParcel(parcel: Parcel): Movement {
            return Movement(
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Movement?> {
            return arrayOfNulls(size)
        }
    }

}
