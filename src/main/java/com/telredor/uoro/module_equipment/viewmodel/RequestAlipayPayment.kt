/*
 * Suspends on mApi.requestPay for the bill with a fixed second argument; a null id is sent empty.
 */
package com.telredor.uoro.module_equipment.viewmodel

import com.telredor.uoro.common_base.bean.BaseResponse

// 异步请求支付宝支付
suspend fun EquipmentViewModel.requestAlipayPayment(billId: String?): BaseResponse<String> {
    return mApi.requestPay(billId.orEmpty(), "alipayDirectPlugin")
}
