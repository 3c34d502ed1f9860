/*
 * Runs a suspending API call and hands its response to callbacks on the main thread. The call
 * itself runs on the IO dispatcher. The result then goes to onComplete when one is given;
 * otherwise it goes to onSuccess, the code "017" expired-login path, or onError. Thrown exceptions
 * are logged and passed to onFail. Unknown-host and connect failures also get a toast and a
 * NET_ERROR bus event, while cancellation is rethrown.
 */
package com.telredor.uoro.common_base.extend

import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.MsgType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.arch.common.Bus
import com.teltarel.arch.common.MsgEvent
import com.teltarel.common.toast
import com.teltarel.common.utils.NetworkUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 协程方式的网络请求
 */
suspend fun <T : Any> requestApi(
    api: suspend () -> BaseResponse<T>,
    onFail: (Throwable) -> Unit = {
        toast("网络请求异常")
    },
    onError: (BaseResponse<T>) -> Unit = {
        toast(it.message)
    },
    onComplete: ((BaseResponse<T>) -> Unit)? = null,
    onSuccess: (data: T) -> Unit = {}
) {
    // All callbacks run on Main, so they may touch views; only api() is moved off it.
    withContext(Dispatchers.Main) {
        try {
            val resp = withContext(Dispatchers.IO) { api() }

            // When onComplete is given, it receives the whole response and bypasses the success,
            // expired-login and error branches.
            if (onComplete != null) {
                onComplete(resp)
            } else {

                if (resp.isSuccess) {
                    onSuccess(resp.data as T)
                } else {
                    // "017": the login has expired, so log out and go back to the login page
                    if (resp.code == "017") {
                        toast(resp.message)
                        LoginImpl.loginOut()
                        LiveEventBus.get<Boolean>("login_out").post(true)
                        ARouter.getInstance()
                            .build("/login/LoginActivity").navigation()
                        // Returning here skips onError, so the expired case gets only this toast,
                        // logout and navigation.
                        return@withContext
                    }

                    onError(resp)
                }
            }
        } catch (e: CancellationException) {
            // Coroutine cancellation lands here too and is rethrown without calling onFail.
            LogUtils.e("网络请求被取消: $e")
            throw e
        } catch (e: Exception) {

            LogUtils.e(
                "网络请求异常:\n连接状态:${NetworkUtils.isConnected()}\n是否激活:${NetworkUtils.isAvailable()}\n${e}"
            )

            e.printStackTrace()
            // These two connection failures get their own toast and event. Every caught exception,
            // these included, still reaches onFail, whose default shows a second toast.
            if (e is UnknownHostException || e is ConnectException) {
                toast("网络连接失败,请检查网络!")
                Bus.post(MsgEvent<Any>(msgType = MsgType.NET_ERROR))
            }
            onFail(e)
        }
    }
}
