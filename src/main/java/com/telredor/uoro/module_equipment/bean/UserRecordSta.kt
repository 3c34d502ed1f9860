/*
 * Immutable usage counts and durations, today and overall; only useText may be null.
 */
package com.telredor.uoro.module_equipment.bean

data class UserRecordSta(
    val todayUseCount: Int,
    val todayUseDuration: Int,
    val totalDays: Int,
    val totalDuration: Int,
    val useText: String?
)
