/*
 * Immutable record of one member's moisture, oil and elasticity readings, tied to another record
 * through everyRecordId.
 */
package com.telredor.uoro.module_equipment.bean

data class UserEverySkinRecord(
    val createTime: String,
    val elasticity: Int,
    val everyRecordId: Long,
    val id: Long,
    val memberId: Long,
    val moisture: Int,
    val oil: Int,
    val todayTest: Int,
    val type: Int
)
