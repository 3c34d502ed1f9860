/*
 * Holds summary integers and a mode name alongside a nullable UserRecord list; mostModeName
 * defaults to empty.
 */
package com.telredor.uoro.module_equipment.bean

data class UseRecordDetail(
     val mostModeDuration: Int,
     val mostModeName: String? = "",
     val skinElasticityUp: Int,
     val skinMoistureUp: Int,
     val useCount: Int,
     val useDuration: Int,
     val userRecords: List<UserRecord>?
)
