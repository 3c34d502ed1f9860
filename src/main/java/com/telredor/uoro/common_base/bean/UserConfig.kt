/*
 * Holds per-user timing settings and a member id, with defaults, and makes them Parcelable so they
 * can cross Android component boundaries; writeToParcel and CREATOR.createFromParcel must handle
 * the seven fields in the same order.
 */
package com.telredor.uoro.common_base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults multiply out to 300000, 360000 and 1440000 for the first three durations and 1800
 * for the last two.
 */
data class UserConfig(
    val deviceDataDuration: Int = 5 * 60 * 1000,
    val lockedDuration: Int = 6 * 60 * 1000,
    val maxUseDuration: Int = 24 * 60 * 1000,
    val memberId: Long = 0,
    val tipsShareMember: Int = 0,
    val lastQueryDuration: Int = 30 * 60,
    val continuousDuration: Int = 30 * 60
) : Parcelable {

    /**
     * This string leaves out deviceDataDuration and continuousDuration.
     */
    override fun toString() = "UserConfig(lockedDuration=$lockedDuration, maxUseDuration=$maxUseDuration, memberId=$memberId, tipsShareMember=$tipsShareMember, lastQueryDuration=$lastQueryDuration)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deviceDataDuration)
        parcel.writeInt(lockedDuration)
        parcel.writeInt(maxUseDuration)
        parcel.writeLong(memberId)
        parcel.writeInt(tipsShareMember)
        parcel.writeInt(lastQueryDuration)
        parcel.writeInt(continuousDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserConfig> {
        override fun createFromParcel(parcel: Parcel): UserConfig {
            // Values are read positionally in the write order, so reordering either side shifts
            // every later field.
            return UserConfig(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserConfig?> {
            return arrayOfNulls(size)
        }
    }
}
