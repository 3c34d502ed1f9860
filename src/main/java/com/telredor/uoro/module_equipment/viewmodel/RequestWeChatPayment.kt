/*
 * Suspends on mApi.requestPay with only the bill id; a null id is sent empty.
 */
package com.telredor.uoro.module_equipment.viewmodel

import com.telredor.uoro.common_base.bean.BaseResponse

// 异步请求微信支付
suspend fun EquipmentViewModel.requestWeChatPayment(billId: String?): BaseResponse<String> {
    return mApi.requestPay(billId.orEmpty())
}
