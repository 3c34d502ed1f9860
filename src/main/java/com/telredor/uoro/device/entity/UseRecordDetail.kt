/*
 * Holds usage totals, the most-used mode, skin gains and an optional list of individual records.
 */
package com.telredor.uoro.device.entity

/**
 * mostModeName defaults to an empty string when omitted but may still be set to null, while
 * userRecords must always be passed.
 */
data class UseRecordDetail(
    val mostModeDuration: Int,      /*最常用模式使用时长*/
    val mostModeName: String? = "",      /*最常用模式名称*/
    val skinElasticityUp: Int,      /*皮肤弹力提升*/
    val skinMoistureUp: Int,        /*皮肤水分提升*/
    val useCount: Int,             /*累计使用次数*/
    val useDuration: Int,        /*累计使用时长*/
    val userRecords: List<UserRecord>?
)
