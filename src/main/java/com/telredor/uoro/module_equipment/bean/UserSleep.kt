/*
 * Holds one sleep record: total, deep and light sleep each split into hour and minute fields, plus
 * quality, MAC address and creation time.
 */
package com.telredor.uoro.module_equipment.bean

data class  UserSleep(
    val createTime: String,
    val deepSleepDurationH: Int,
    val deepSleepDurationM: Int,
    val id: Long,
    val lightSleepDurationH: Int,
    val lightSleepDurationM: Int,
    val sleepDurationH: Int,
    val sleepDurationM: Int,
    val macAddr: String,
    val quality: String, //质量
    val sleepDuration: Int, //睡眠时间
    val todayTest: Int
)
