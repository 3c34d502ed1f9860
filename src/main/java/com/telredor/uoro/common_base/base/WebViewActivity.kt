/*
 * Shows a web page inside an embedded AgentWeb browser. The companion open() takes a URL or builds
 * one from a path, refuses a blank one, and starts the activity with it as the "url" extra.
 * initView reads that extra back, loads it below a 35dp top margin and exposes an AndroidInterface
 * to page scripts under the name "JsToJava". The lifecycle overrides pass pause, resume and
 * destroy to the browser before calling the base class, so mAgentWeb must already be set by
 * initView.
 */
package com.telredor.uoro.common_base.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.common_base.config.AndroidInterface
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.common_base.extend.vibrator
import com.just.agentweb.AgentWeb
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.teltarel.common.utils.log.LogUtils

/**
 * WebView加载H5页面
 */
class WebViewActivity : BaseActivity(), IEquipmentInfo {
    lateinit var mAgentWeb: AgentWeb

    override fun initView(savedInstanceState: Bundle?) {
        observerEquipment(this)
        val root = FrameLayout(this)
        setContentView(root)
        val parentView: ViewGroup = root
        // A missing extra becomes an empty string, and AgentWeb is still created and told to load
        // it.
        val url = intent.getStringExtra("url") ?: ""
        LogUtils.d("打开H5页面:$url")
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                parentView,
                LinearLayout.LayoutParams(-1, -1).apply { topMargin = 35.dp })
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
        // 注入供JS调用的Java对象
        mAgentWeb.jsInterfaceHolder.addJavaObject("JsToJava", AndroidInterface(mAgentWeb, this))
    }

    override fun onPause() {
        // Only pause is guarded: if the browser's pause throws, the trace is printed and
        // super.onPause still runs.
        try {
            mAgentWeb.webLifeCycle.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    // 发送停止播放的本地广播（flag = 6）
    fun sendBroadcastReceiverStopPlay() {
        // Receivers registered for this exact action read the "flag" int from the extras bundle,
        // so both the action string and the key must match on their side.
        val intent = Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO")
        val bundle = Bundle()
        bundle.putInt("flag", 6)
        intent.putExtras(bundle)
        LocalBroadcastManager.getInstance(ReflectionUtils.getActivity() as Context)
            .sendBroadcast(intent)
    }

    companion object {
        fun open(context: Context, path: String? = null, url: String? = null) {
            // An explicit url takes priority over path. With neither, getWebUrl(null) returns "",
            // and the blank check stops here.
            val realUrl = url ?: getWebUrl(path)
            if (realUrl.isBlank()) {
                LogUtils.e("url not empty")
                return
            }
            // Only this exact path string vibrates the device, passing 1200 to the vibrator
            // extension, before the page opens.
            if (path == "uupieh5/#/book") {
                context.vibrator(1200)
            }
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", realUrl)
            })
        }
    }
}
