/*
 * Groups a device count, a ranking, a user device list and three record objects; only
 * remainingTime is var, so only it can be reassigned after construction.
 */
package com.telredor.uoro.module_equipment.bean

data class DeviceHomeData(
    val currentDeviceNum: Int,
    val ranking: Int,
    var remainingTime: Int,
    val userDevices: List<UserDevice>,
    val userEverySkinRecord: UserEverySkinRecord,
    val userRecordSta: UserRecordSta,
    val userSleep: UserSleep
)
