/*
 * Immutable value type whose fields are all non-null; the generated equals, hashCode and copy
 * cover every property.
 */
package com.telredor.uoro.device.entity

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
