package com.telredor.uoro.module_equipment.bean

/**
 * 用户每次记录bean
 */
data class UserEveryRecord(
    val createTime: String,
    val duration: Int,
    val elasticity: Int,
    val id: Long,
    val mainProject: Int,
    val memberId: Long,
    val moisture: Int,
    val oil: Int,
    val type: Int
)
