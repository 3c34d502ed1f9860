/*
 * Uploads a mood min and max stamped with the current formatted time and BluetoothManage.mac. A
 * null bound is sent as 0, so a missing value cannot be told apart from a real 0.
 */
package com.telredor.uoro.common_base.ble

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.MoodSyncData
import com.telredor.uoro.common_base.extend.formatDate

suspend fun uploadMoodData(data: MoodSyncData): BaseResponse<Any> {
    return WatchCommand.api.uploadMoodData(
        hashMapOf(
            "createTime" to System.currentTimeMillis().formatDate(),
            "macAddr" to BluetoothManage.mac,
            "min" to (data.min ?: 0),
            "max" to (data.max ?: 0)
        )
    )
}
