/*
 * Bundles a device count, a ranking, the user's devices, skin, usage and sleep records, gear
 * limits and a picture string into one value.
 */
package com.telredor.uoro.device.entity

import com.telredor.uoro.module_equipment.bean.MaxGearLimit

/**
 * Only sex and remainingTime can be reassigned, and modeGearVOList is the only field that may be
 * null.
 */
data class DeviceHomeData(
    val currentDeviceNum: Int,
    val ranking: Int,
    var sex: Int,
    var remainingTime: Int,
    val userDevices: List<UserDevice>,
    val userEverySkinRecord: UserEverySkinRecord,
    val userRecordSta: UserRecordSta,
    val modeGearVOList: ArrayList<MaxGearLimit>?,
    val userSleep: UserSleep,
    val latestPic: String
)
