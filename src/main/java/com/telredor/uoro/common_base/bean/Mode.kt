/*
 * Parcelable description of a selectable mode. It holds a name, icon and animation resource ids,
 * an optional list of integer commands, optional animation URLs and a tag. writeToParcel and
 * createFromParcel must handle the fields in the same order. The nullable command list is encoded
 * by hand with a presence flag, while the URL list uses the parcel's built-in string-list support.
 */
package com.telredor.uoro.common_base.bean

import android.os.Parcel
import android.os.Parcelable

data class Mode(
    var name: String = "",
    var selectIcon: Int = 0,        // 选中时的图标
    var unselectIcon: Int = 0,      // 未选中时的图标
    var startAnimRes: Int = 0,      // 开始动画
    var pauseAnimRes: Int = 0,      // 暂停动画(选中后暂停的)
    var command: ArrayList<Int>? = null,
    var animurl: ArrayList<String>? = null,
    var tag: Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(selectIcon)
        parcel.writeInt(unselectIcon)
        parcel.writeInt(startAnimRes)
        parcel.writeInt(pauseAnimRes)
        // Flag 0 means null. Flag 1 is followed by the size and then each command, so [5, 7] is
        // written as 1, 2, 5, 7.
        if (command == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(command!!.size)
            for (cmd in command!!) {
                parcel.writeInt(cmd)
            }
        }
        // writeStringList accepts null, so animurl needs no flag of its own.
        parcel.writeStringList(animurl)
        parcel.writeInt(tag)
    }

    companion object CREATOR : Parcelable.Creator<Mode> {
        override fun createFromParcel(parcel: Parcel): Mode {
            val name = parcel.readString()
            val selectIcon = parcel.readInt()
            val unselectIcon = parcel.readInt()
            val startAnimRes = parcel.readInt()
            val pauseAnimRes = parcel.readInt()
            // Mirrors the flag, size, items layout; num also presizes the list.
            val command: ArrayList<Int>? = if (parcel.readInt() == 0) {
                null
            } else {
                val num = parcel.readInt()
                ArrayList<Int>(num).apply {
                    for (i in 0 until num) {
                        add(parcel.readInt())
                    }
                }
            }
            // Returns null when null was written, so a null animurl survives the round trip.
            val animurl: ArrayList<String>? = parcel.createStringArrayList()
            val tag = parcel.readInt()
            // name was written from a non-null String, so !! holds for parcels produced by
            // writeToParcel.
            return Mode(
                name!!,
                selectIcon,
                unselectIcon,
                startAnimRes,
                pauseAnimRes, command, animurl, tag
            )
        }

        override fun newArray(size: Int): Array<Mode?> {
            return arrayOfNulls(size)
        }
    }
}
