package com.telredor.uoro.module_equipment.bean

/**
 * 设备信息
 */
data class DeviceInfoList(
    val seriesVOList: ArrayList<SeriesVOs>?,
    val deviceUserVOList: java.util.ArrayList<DeviceInfo>? = ArrayList(),
)
