/*
 * Immutable value type with nine non-null properties, all of which take part in the generated
 * equals, hashCode and copy.
 */
package com.telredor.uoro.device.entity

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
