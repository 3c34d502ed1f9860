/*
 * Describes one device bound to a user, with its identifiers, MAC address, model, edition, names
 * and timestamps all kept as strings.
 */
package com.telredor.uoro.device.entity

/**
 * Every field is non-null and has no default, so each must be supplied, and only deviceName can
 * change later.
 */
data class UserDevice(
    val bluetoothName: String,
    val createTime: String,
    val deviceEdition: String,
    val deviceModel: String,
    var deviceName: String,
    val id: String,
    val isBlack: Int,
    val macAddr: String,
    val memberId: String,
    val name: String,
    val nickName: String,
    val updateTime: String,
    val userPhone: String
)
