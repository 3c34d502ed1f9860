/*
 * Immutable record of one device entry: its MAC address, nickname, owning member and phone, with
 * both timestamps kept as strings.
 */
package com.telredor.uoro.module_equipment.bean

data class UserDevice(
    val createTime: String,
    val id: Long,
    val isBlack: Int,
    val macAddr: String,
    val memberId: Long,
    val nickName: String,
    val updateTime: String,
    val userPhone: String
)
