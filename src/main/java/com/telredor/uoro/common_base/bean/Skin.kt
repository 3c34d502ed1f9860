/*
 * A mutable skin reading of moisture, oil and elasticity that can travel in an Android Parcel.
 * Writing and reading must use the same field order: three ints, a flag int, then a long.
 */
package com.telredor.uoro.common_base.bean

import android.os.Parcel
import android.os.Parcelable

data class Skin(
    var moisture: Int = 0,
    var oil: Int = 0,
    var elasticity: Int = 0,
    // 有没有之前的数据
    val hasBefore: Boolean,

    // 测试时间
    var createDate: Long = 0,
   ): Parcelable{
    companion object CREATOR : Parcelable.Creator<Skin> {
        override fun createFromParcel(parcel: Parcel): Skin {
            // Reads fields in the exact order writeToParcel wrote them; any nonzero flag int
            // becomes hasBefore true.
            return Skin(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<Skin?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Leaves hasBefore and createDate out of the text.
     */
    override fun toString(): String {
        return "Skin(moisture=$moisture, oil=$oil, elasticity=$elasticity)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(moisture)
        parcel.writeInt(oil)
        parcel.writeInt(elasticity)
        // Parcel gets the Boolean as 1 or 0 so createFromParcel can compare it with zero.
        parcel.writeInt(if (hasBefore) 1 else 0)
        parcel.writeLong(createDate)
    }
}
