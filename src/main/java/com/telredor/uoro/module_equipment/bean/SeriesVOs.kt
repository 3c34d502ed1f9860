package com.telredor.uoro.module_equipment.bean

/**
 * Pairs a series number and name with a nullable device list.
 */
data class SeriesVOs(
    val deviceList: List<DeviceInfo>?,
    val series: Int,
    val seriesName: String
)
