package com.telredor.uoro.module_equipment.bean

/**
 * Immutable data holder for one recharge project; every property is read-only.
 */
data class RechargeProject(

    val createTime: String,
    val duration: Int,
    val enable: Int,
    val id: String,
    val name: String,
    val price: Int
)
