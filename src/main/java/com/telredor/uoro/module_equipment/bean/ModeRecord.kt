/*
 * Data holder for one mode usage record; status and serviceDuration default to zero when omitted.
 */
package com.telredor.uoro.module_equipment.bean

data class ModeRecord(
    var id: Long,
    var useId: Long,
    val mode: Int,
    var gear: Int,
    var startCountdownSeconds: Int,
    var duration: Long,
    var modeName: String,
    val createTime:String,
    var status: Int = 0,
    var serviceDuration: Int = 0
)
