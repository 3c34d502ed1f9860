/*
 * Guards opening a WebView for the given string. It opens only when the shared work state is IDE
 * and the user is logged in; otherwise it starts login or toasts a refusal.
 */
package com.telredor.uoro.device

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.bean.WorkState
import com.teltarel.common.toast
import com.teltarel.common_base.arouter.service.impl.LoginImpl

class OpenWebViewOrLogin(
    private val workState: MutableState<WorkState>,
    private val view: ComposeView
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (workState.value == WorkState.IDE) {
            //只有待机模式才能允许打开WebView页面
            if (LoginImpl.isLogin()) {
                WebViewActivity.open(view.context, it)
            } else {
                // The string is not passed on to login.
                LoginImpl.login(view.context)
            }
        } else {
            toast("当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能")
        }
    }
}
