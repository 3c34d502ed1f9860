/*
 * Forwards MergeCurveData unchanged to WatchCommand.api and returns its BaseResponse.
 */
package com.telredor.uoro.common_base.ble

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.MergeCurveData

suspend fun uploadMergeCurveData(data: MergeCurveData): BaseResponse<Any> {
    return WatchCommand.api.uploadMergeCurveData(data)
}
