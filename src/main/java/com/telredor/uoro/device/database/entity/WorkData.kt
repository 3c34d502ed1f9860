/*
 * Room entity for one device work session, holding device, placement, mode, gear, duration and
 * state together with user, member, record, device and location strings and the creation and
 * update dates. It implements Parcelable by hand. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because the parcel carries no field names.
 */
package com.telredor.uoro.device.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.device.widget.DeviceType
import com.telredor.uoro.device.widget.ModeType
import java.sql.Date

/**
 * The DAO queries use these upper-case column names directly. id stays null until autoGenerate
 * assigns it on insert.
 */
@Entity
data class WorkData(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    var id: Long? = null,

    @ColumnInfo(name = "DEVICE_TYPE")
    val deviceType: DeviceType = DeviceType.MINI_V2,

    @ColumnInfo(name = "POSITION")
    var position: PositionEnum = PositionEnum.CHEST,

    @ColumnInfo(name = "MODE_TYPE")
    var modeType: ModeType = ModeType.AUTO,

    @ColumnInfo(name = "MODE")
    var mode: Mode? = null,

    @ColumnInfo(name = "GEAR")
    var gear: Int = 1,

    @ColumnInfo(name = "DURATION")
    var duration :Int = 0,

    @ColumnInfo(name = "WORK_STATE")
    var workState: WorkState=WorkState.IDE,


    //user系列
    @ColumnInfo(name = "USER_ID")
    var userId :String? = null,

    @ColumnInfo(name = "MAC")
    var mac :String?=null,

    @ColumnInfo(name = "CREATE_DATE")
    var createDate: Date = Date(System.currentTimeMillis()),

    @ColumnInfo(name = "UPDATE_DATE")
    var updateDate: Date = Date(System.currentTimeMillis()),

    @ColumnInfo(name = "RECORD_ID")
    var recordId :String? =null,

    //recode系列
    @ColumnInfo(name = "MEMBER_ID")
    var memberId : String? = "",

    //device系列
    @ColumnInfo(name = "DEVICE_MODEL")
    var deviceModel :String?="",

    @ColumnInfo(name = "DEVICE_NAME")
    var deviceName :String?="",

    @ColumnInfo(name = "DEVICE_EDITION")
    var deviceEdition :String?="",

    @ColumnInfo(name = "BLUETOOTH_NAME")
    var bluetoothName :String?="",

    @ColumnInfo(name = "LONGITUDE")
    var longitude :String?="",

    @ColumnInfo(name = "LATITUDE")
    var latitude :String?=""
) : Parcelable {

    // Fields are written in constructor order so createFromParcel can read them back by position.
    // Adding or reordering a field means changing both methods the same way.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Long has no parcel primitive, so an int flag comes first: 0 means no id, and
        // 1 means a long follows. For example, a row with id 42 writes 1 and then 42.
        if (id==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        // Enums are written by name and rebuilt with valueOf, so a name that matches no constant
        // makes reading throw.
        parcel.writeString(deviceType.name)
        parcel.writeString(position.name)
        parcel.writeString(modeType.name)
        // mode may be null; writeParcelable records the null and readParcelable gives it back as
        // null.
        parcel.writeParcelable(mode, flags)
        parcel.writeInt(gear)
        parcel.writeInt(duration)
        parcel.writeString(workState.name)
        parcel.writeString(userId)
        parcel.writeString(mac)
        // Dates are written as Serializable objects and cast back to java.sql.Date on read.
        parcel.writeSerializable(createDate)
        parcel.writeSerializable(updateDate)
        parcel.writeString(recordId)
        parcel.writeString(memberId)
        parcel.writeString(deviceModel)
        parcel.writeString(deviceName)
        parcel.writeString(deviceEdition)
        parcel.writeString(bluetoothName)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkData> {
        override fun createFromParcel(parcel: Parcel): WorkData {
            // Arguments are read in the same order writeToParcel wrote them. The leading int flag
            // decides whether a long id is read.
            return WorkData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                DeviceType.valueOf(parcel.readString()!!),
                PositionEnum.valueOf(parcel.readString()!!),
                ModeType.valueOf(parcel.readString()!!),
                parcel.readParcelable(WorkData::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt(),
                WorkState.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Part of the Parcelable contract: it creates a typed array with every slot null.
         */
        override fun newArray(size: Int): Array<WorkData?> {
            return arrayOfNulls(size)
        }
    }



}
