/*
 * Immutable summary of counts and durations; only useText may be null, and each Int field is
 * required.
 */
package com.telredor.uoro.device.entity

data class UserRecordSta(
    val todayUseCount: Int,
    val todayUseDuration: Int,
    val totalDays: Int,
    val totalDuration: Int,
    val useText: String?
)
