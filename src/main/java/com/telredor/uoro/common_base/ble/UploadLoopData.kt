/*
 * Uploads a loop count stamped with the current formatted time and BluetoothManage.mac, and
 * returns the BaseResponse from WatchCommand.api. A null value is sent as 0.
 */
package com.telredor.uoro.common_base.ble

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.LoopSyncData
import com.telredor.uoro.common_base.extend.formatDate

suspend fun uploadLoopData(data: LoopSyncData): BaseResponse<Any> {
    return WatchCommand.api.uploadLoopData(
        hashMapOf(
            "createTime" to System.currentTimeMillis().formatDate(),
            "macAddr" to BluetoothManage.mac,
            "num" to (data.value ?: 0)
        )
    )
}
