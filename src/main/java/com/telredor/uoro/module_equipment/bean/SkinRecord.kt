package com.telredor.uoro.module_equipment.bean

/**
 * Data holder for one skin measurement; useId is nullable, measured values read-only.
 */
data class SkinRecord(
    var id: Long,
    var useId: Long?,
    val createTime: String,
    val elasticity: Int,//弹性
    val moisture: Int,//水份
    val oil: Int,//油脂值
    val type: Int,//肤质
)
