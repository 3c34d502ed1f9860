package com.telredor.uoro.module_equipment.bean

/**
 * 用户使用记录
 */
data class UserRecord(
    val userEveryRecord: UserEveryRecord?,
    val userEverySkinRecord: UserEverySkinRecord?
)
