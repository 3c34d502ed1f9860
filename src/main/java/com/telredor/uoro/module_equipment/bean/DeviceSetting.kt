/*
 * Holds one device record's settings; only name, deviceName and deviceModel accept null, the other
 * fields are required.
 */
package com.telredor.uoro.module_equipment.bean

data class DeviceSetting(
    val createTime: String,
    val id: Long,
    val isBlack: Int,
    val macAddr: String,
    val memberId: Long,
    val name: String?,
    val deviceName: String?,
    val nickName: String,
    val updateTime: String,
    val userPhone: String,
    val deviceModel: String?,
)
