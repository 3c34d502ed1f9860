/*
 * Bundles a PleuraMode with four Int values and makes it Parcelable, sending the enum as its
 * constant name and the Ints in declared order.
 */
package com.telredor.uoro.module_equipment.bean

import android.os.Parcel
import android.os.Parcelable

import com.telredor.uoro.module_equipment.config.PleuraMode

data class ModeItem(val mode: PleuraMode, val name: Int, val normalIcon: Int, val selectIcon: Int, val command: Int) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Read back through PleuraMode.valueOf, so the written string must match a constant
        // exactly.
        parcel.writeString(mode.name)
        parcel.writeInt(name)
        parcel.writeInt(normalIcon)
        parcel.writeInt(selectIcon)
        parcel.writeInt(command)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModeItem> {
        override fun createFromParcel(parcel: Parcel): ModeItem {
            // valueOf throws IllegalArgumentException for an unknown name, and a null string
            // throws before that.
            return ModeItem(
                PleuraMode.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ModeItem?> {
            return arrayOfNulls(size)
        }
    }
}
