/*
 * Immutable record of one recent use, whose elasticity, moisture and oil fields are untyped Any
 * values.
 */
package com.telredor.uoro.common_base.bean

data class RecentUseRecSta(
    val createTime: String,
    val date: String,
    val duration: Int,
    val elasticity: Any,
    val moisture: Any,
    val oil: Any,
    val type: Int,
)
