/*
 * Immutable sleep result that holds durations both as hour and minute pairs and as the single
 * sleepDuration; the class does not derive one from the other, and every field is non-null.
 */
package com.telredor.uoro.device.entity

data class UserSleep(
    val createTime: String,
    val deepSleepDurationH: Int,
    val deepSleepDurationM: Int,
    val id: Long,
    val lightSleepDurationH: Int,
    val lightSleepDurationM: Int,
    val sleepDurationH: Int,
    val sleepDurationM: Int,
    val macAddr: String,
    val quality: String,
    val sleepDuration: Int,
    val todayTest: Int
)
