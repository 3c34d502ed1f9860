package com.telredor.uoro.module_user.entity

/**
 * Only panelType has a default and it is private, so outside code cannot read it.
 */
class MineDeviceInfo(
    // 图片类型
    private var panelType: Int = 0,
    // 设备绑定天数
    val clockDays: Int,
    // 使用档位
    val commonGears: Int,
    // 使用时间差
    val commonTimeDiff: String,
    // 档位时长
    val duration: Int,
    // 设备类型
    val flag: Boolean,
    // 使用模式
    val preferredMode: String,
    // 使用类型
    val preferredType: Int,
    // 设备型号
    val series: Int,
    // 型号名称
    val seriesName: String,
    // 使用总时长
    val todayDuration: Int
)
