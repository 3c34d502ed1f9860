/*
 * Turns the JSON string returned for a payment request into a WeChat PayReq and publishes it with
 * the bill id. The string is parsed into a map, and each PayReq field is copied from its lowercase
 * key. The pair is then set on the LiveData with setValue, so this must run on the main thread. If
 * parsing yields null, nothing is published.
 */
package com.telredor.uoro.module_equipment.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tencent.mm.opensdk.modelpay.PayReq
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.network.utils.GsonUtils

class WeChatPayResultHandler(
    private val result: MutableLiveData<Pair<PayReq, String>>,
    private val billId: String?
) :
    (String?) -> Unit {
    /**
     * The parameter is named result1 because result already names the LiveData property.
     */
    override fun invoke(result1: String?) {
        LogUtils.d("WechatPay    签名数据：$result1")
        val resultMap = GsonUtils.gsonToMaps(result1)
        val request = PayReq()
        resultMap?.let {
            val resultLiveData = result
            val bill = billId
            // Each mapped value must already be a String or null; otherwise the as String? cast
            // throws.
            request.appId = resultMap["appid"] as String? // 应用ID
            request.partnerId = resultMap["partnerid"] as String? // 商户号
            request.prepayId = resultMap["prepayid"] as String? // 预支付交易会话ID
            request.packageValue = resultMap["package"] as String? // 扩展字段
            request.nonceStr = resultMap["noncestr"] as String? // 随机字符串
            request.timeStamp = resultMap["timestamp"] as String? // 时间戳
            request.sign = resultMap["sign"] as String? // 签名
            resultLiveData.value = Pair(request, bill.orEmpty())
        }
    }
}
