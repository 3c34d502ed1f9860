/*
 * Receives WeChat SDK callbacks for payments and rebroadcasts the result code on the "pay_result"
 * LiveEventBus channel. onCreate and onNewIntent pass each intent to the IWXAPI, which calls
 * onResp. The activity finishes after every response.
 */
package com.telredor.uoro.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teltarel.common.utils.log.LogUtils

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.d("微信:onCreate")
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, null)
        api.registerApp("YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this newest intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        LogUtils.d("微信支付请求:$req")
    }

    override fun onResp(resp: BaseResp) {
        LogUtils.d("微信支付回调:" + resp.errCode + " " + resp.errStr + " " + resp.checkArgs() + " " + resp)
        // Only pay responses are forwarded, and subscribers receive the raw errCode, for example
        // ERR_OK on success.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LiveEventBus.get("pay_result", Int::class.java).post(resp.errCode)
        }
        finish()
    }
}
