/*
 * Holds one nectar record with its time strings, an optional gift count, a message and a task
 * type.
 */
package com.telredor.uoro.module_garden.bean

data class Nectar(
    val createTime: String,
    val expireTime: String,
    val giftNectarNum: Int?,
    val nectarRecordId: Long,
    val taskMessage: String?,
    val taskType: NectarTaskEnum?
)
