/*
 * Models a device record that can hold child devices, and carries it between Android components
 * through a hand-written Parcelable. The lookup helpers choose an entry from the
 * parent-and-children group, either the one to show or the one matching a Bluetooth name, and fall
 * back to the parent itself. Equality and hashing look at only seven identity fields.
 * writeToParcel and createFromParcel must handle the same fields in the same order, including the
 * count-prefixed banner list and the flag-plus-count child list.
 */
package com.telredor.uoro.module_equipment.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfo(
    val deviceId: Long = 0,//设备Id
    var macAddr: String? = "",//设备MAC地址
    val deviceModel: String? = "",//设备型号
    val deviceName: String? = "",//设备名称
    var name: String? = "",//设备姓名
    val deviceEdition: String? = "",
    var bluetoothName: String = "",
    var createTime: String? = null,//记录创建时间
    var updateTime: String? = "",//记录更新时间
    val deviceIcon: String? = "",//设备图标
    val deviceExplain: String? = "",//设备说明
    val deviceBrief: String? = "",//设备简述

    var isLastConnect: Boolean = false,//是不是最后一次连接上

    var devicePicVOList: ArrayList<DeviceInfoBanner> = arrayListOf(),//详细描述图片列表

    var childDevice: ArrayList<DeviceInfo>? = null,

    var tag: Int = 1,

    //用来区分使用的别名
    var alias: String? = null,

    //设备mac地址是用来当常用设备用的
    var commonUseDeviceMacAddr: String? = null,

    var commonUseDeviceTip: String? = null,

    //是否为常用设备
    var isCommonUseDevice: Int = 0,

    //是否首次显示
    var isFristShow: Int = 0,

    //父设备Id
    var parentDeviceId: String = "",

    //是那个系列的设备
    var series: Int = 0,

    var isShow: Boolean = true
) : Parcelable {

    /**
     * Returns the first child with isFristShow 1, but only when this record's own isFristShow is 0
     * and it has children; otherwise it returns itself. Example: parent 0 with children flagged
     * [0, 1, 1] returns the second child, while parent 1 returns the parent.
     */
    fun showDevice(): DeviceInfo {
        if (isFristShow == 0 && !childDevice.isNullOrEmpty()) {
            childDevice?.firstOrNull {
                it.isFristShow == 1
            }?.let {
                return it
            }
        }
        return this
    }

    /**
     * Without children the result is just this record's name. With children it lists every child's
     * Bluetooth name, keeping any repeats among them, and appends the parent's name only if
     * absent. Example: children "A", "B" with parent "A" gives [A, B], and parent "C" gives [A, B,
     * C].
     */
    fun getConnectBluetoothNames(): MutableList<String> {
        if (childDevice.isNullOrEmpty()) {
            return mutableListOf(bluetoothName)
        }
        return childDevice!!.map {
            it.bluetoothName
        }.run {
            toMutableList().apply {
                if (!contains(bluetoothName)) {
                    add(bluetoothName)
                }
            }
        }
    }

    /**
     * Returns the first child whose bluetoothName equals name, or this record when none matches or
     * there are no children. Because bluetoothName is non-null, a null name never matches a child.
     */
    fun findByBluetoothName(name: String?): DeviceInfo {
        childDevice?.firstOrNull {
            it.bluetoothName == name
        }?.let {
            return it
        }
        return this
    }


    /**
     * Only deviceId, macAddr, deviceModel, deviceName, deviceEdition, bluetoothName and
     * isLastConnect are compared. Records that differ only in name, times, children, tag, alias or
     * display flags are equal, which affects contains, indexOf and set membership.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceInfo

        if (deviceId != other.deviceId) return false
        if (macAddr != other.macAddr) return false
        if (deviceModel != other.deviceModel) return false
        if (deviceName != other.deviceName) return false
        if (deviceEdition != other.deviceEdition) return false
        if (bluetoothName != other.bluetoothName) return false
        if (isLastConnect != other.isLastConnect) return false

        return true
    }

    /**
     * Hashes the same seven fields that equals compares, so equal records give equal hashes; a
     * null string adds 0 at its step.
     */
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + (macAddr?.hashCode() ?: 0)
        result = 31 * result + (deviceModel?.hashCode() ?: 0)
        result = 31 * result + (deviceName?.hashCode() ?: 0)
        result = 31 * result + (deviceEdition?.hashCode() ?: 0)
        result = 31 * result + bluetoothName.hashCode()
        result = 31 * result + isLastConnect.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            val deviceId = parcel.readLong()
            val macAddr = parcel.readString()
            val deviceModel = parcel.readString()
            val deviceName = parcel.readString()
            val name = parcel.readString()
            val deviceEdition = parcel.readString()
            // The non-null assertion throws if the parcel holds null here; writeToParcel writes
            // the non-null property at this position.
            val bluetoothName = parcel.readString()!!
            val createTime = parcel.readString()
            val updateTime = parcel.readString()
            val deviceIcon = parcel.readString()
            val deviceExplain = parcel.readString()
            val deviceBrief = parcel.readString()
            val isLastConnect = parcel.readInt() != 0
            // The banner count written before the banners sets how many entries are read back.
            val size = parcel.readInt()
            val devicePicVOList = arrayListOf<DeviceInfoBanner>().apply {
                repeat(size) {
                    add(DeviceInfoBanner.CREATOR.createFromParcel(parcel))
                }
            }
            // A leading 0 restores a null child list, which stays distinct from an empty list
            // written as flag 1 followed by size 0.
            val childDevice = if (parcel.readInt() == 0) {
                null
            } else {
                val childSize = parcel.readInt()
                arrayListOf<DeviceInfo>().apply {
                    repeat(childSize) {
                        // Each child is rebuilt by this same creator, so nested children at any
                        // depth come back in their written order.
                        add(CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val tag = parcel.readInt()
            val alias = parcel.readString()
            val commonUseDeviceMacAddr = parcel.readString()
            val commonUseDeviceTip = parcel.readString()
            val isCommonUseDevice = parcel.readInt()
            val isFristShow = parcel.readInt()
            val parentDeviceId = parcel.readString()!!
            val series = parcel.readInt()
            val isShow = parcel.readInt() != 0
            return DeviceInfo(
                deviceId,
                macAddr,
                deviceModel,
                deviceName,
                name,
                deviceEdition,
                bluetoothName,
                createTime,
                updateTime,
                deviceIcon,
                deviceExplain,
                deviceBrief,
                isLastConnect,
                devicePicVOList,
                childDevice,
                tag,
                alias,
                commonUseDeviceMacAddr,
                commonUseDeviceTip,
                isCommonUseDevice,
                isFristShow,
                parentDeviceId,
                series,
                isShow
            )
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel; adding, removing or reordering a
     * field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(deviceId)
        parcel.writeString(macAddr)
        parcel.writeString(deviceModel)
        parcel.writeString(deviceName)
        parcel.writeString(name)
        parcel.writeString(deviceEdition)
        parcel.writeString(bluetoothName)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeString(deviceIcon)
        parcel.writeString(deviceExplain)
        parcel.writeString(deviceBrief)
        parcel.writeInt(if (isLastConnect) 1 else 0)
        parcel.writeInt(devicePicVOList.size)
        devicePicVOList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Writes 1 and the count before the children, or a lone 0 when the list is null, matching
        // the flag test when reading.
        if (childDevice != null) {
            parcel.writeInt(1)
            parcel.writeInt(childDevice!!.size)
            childDevice!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(tag)
        parcel.writeString(alias)
        parcel.writeString(commonUseDeviceMacAddr)
        parcel.writeString(commonUseDeviceTip)
        parcel.writeInt(this.isCommonUseDevice)
        parcel.writeInt(isFristShow)
        parcel.writeString(parentDeviceId)
        parcel.writeInt(series)
        parcel.writeInt(if (isShow) 1 else 0)
    }
}
