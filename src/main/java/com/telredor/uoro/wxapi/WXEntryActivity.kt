/*
 * Receives WeChat SDK callbacks and turns a successful login authorization into an app-bus event.
 * onCreate and onNewIntent both hand the incoming intent to the IWXAPI, which calls back onReq or
 * onResp. When the result is OK, onResp forwards the auth code as a "wechat_login" MsgEvent, and
 * it closes the activity in every case.
 */
package com.telredor.uoro.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teltarel.arch.common.Bus
import com.teltarel.arch.common.MsgEvent
import com.teltarel.common.utils.log.LogUtils

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    lateinit var api: IWXAPI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        api = WXAPIFactory.createWXAPI(
            this,
            null
        )
        api.registerApp("YOUR_WECHAT_APP_ID")
        // The API must be created and registered before handleIntent, because handleIntent
        // dispatches straight into onReq or onResp.
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest callback intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        LogUtils.d("微信登录发送请求:$req")
    }

    override fun onResp(resp: BaseResp) {
        LogUtils.d("微信回调："+resp.errCode +" "+resp.errStr)
        when (resp.errCode) {
            // Only a SendAuth response carries a login code, so other OK responses post nothing.
            BaseResp.ErrCode.ERR_OK -> if (resp is SendAuth.Resp) {
                val code = resp.code
                Bus.post(MsgEvent(null, "wechat_login", code))
            }
        }
        // Finishes after every response, whether success, error or cancel, so the entry screen
        // does not stay open.
        finish()
    }
}
