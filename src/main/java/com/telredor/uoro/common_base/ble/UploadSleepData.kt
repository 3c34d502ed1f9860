/*
 * Sends a Sleep record as is to WatchCommand.api and returns its BaseResponse.
 */
package com.telredor.uoro.common_base.ble

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.Sleep

suspend fun uploadSleepData(sleep: Sleep): BaseResponse<Any> {
    return WatchCommand.api.uploadSleepData(sleep)
}
