package com.telredor.uoro.module_user.entity

/** One panel of the "my devices" card (panelType 1 care time, 2 preferences, 3 habits), filled from MineDeviceInfo. */
class MyDeviceInfoBean {
    var clockDays: Int = 0
    var commonGears: Int = 0
    var commonTimeDiff: String = ""
    var duration: Int = 0
    var todayDuration: Int = 0
    var preferredMode: String = ""
    var preferredType: Int = 0
    var seriesName: String? = null
    var panelType: Int = 0
    var series: Int = 0
}
