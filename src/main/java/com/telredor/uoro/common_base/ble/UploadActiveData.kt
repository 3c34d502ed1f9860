/*
 * Uploads an active-data count stamped with the current formatted time and BluetoothManage.mac,
 * and returns the BaseResponse from WatchCommand.api. A null value is sent as 0.
 */
package com.telredor.uoro.common_base.ble

import com.telredor.uoro.common_base.bean.ActiveSyncData
import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.extend.formatDate

suspend fun uploadActiveData(data: ActiveSyncData): BaseResponse<Any> {
    return WatchCommand.api.uploadActiveData(
        hashMapOf(
            "createTime" to System.currentTimeMillis().formatDate(),
            "macAddr" to BluetoothManage.mac,
            "num" to (data.value ?: 0)
        )
    )
}
