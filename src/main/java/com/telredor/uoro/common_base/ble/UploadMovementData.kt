/*
 * Passes MovementSyncData straight to WatchCommand.api, without adding a timestamp or MAC address.
 */
package com.telredor.uoro.common_base.ble

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.MovementSyncData

suspend fun uploadMovementData(data: MovementSyncData): BaseResponse<Any> {
    return WatchCommand.api.uploadMovementData(
        data
    )
}
