/*
 * Wraps suspend API calls for view models: each request runs the call on the IO dispatcher, then
 * handles the BaseResponse back on the main dispatcher. Both request methods check in the same
 * order: onComplete if given, then success, then code "017" (forced logout), then onError. Thrown
 * exceptions are logged and passed to onFail, and connection failures also toast and post a
 * NET_ERROR message. Requests launch in mScope, which onCleared cancels.
 */
package com.telredor.uoro.common_base.base

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.MsgBus
import com.telredor.uoro.common_base.bean.MsgType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.launcher.ARouter
import com.teltarel.arch.common.Bus
import com.teltarel.arch.common.MsgEvent
import com.teltarel.common.log
import com.teltarel.common.toast
import com.teltarel.common.utils.NetworkUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.network.BaseViewModel
import com.teltarel.network.SingleLiveEvent

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class CommonViewModel : BaseViewModel() {

    val msg: SingleLiveEvent<MsgBus> by lazy { SingleLiveEvent() }

    /**
     * 使用 LiveData 监听数据变化.
     */
    fun <T> requestApiWithLiveData(
        api: suspend () -> BaseResponse<T>,
        onFail: (e: Throwable) -> Unit = {},
        onError: (it: BaseResponse<T>) -> Unit = { log("网络请求异常") },
        onComplete: ((it: BaseResponse<T>) -> Unit)? = null
    ): SingleLiveEvent<T> {
        // Returned before the call finishes, so callers must observe it. It gets a value only on
        // success, and only when onComplete is null.
        val data = SingleLiveEvent<T>()
        mScope.launch(Dispatchers.Main) {
            try {
                // withContext suspends this Main coroutine while api runs on IO, so the code after
                // it runs on Main, where setting the value and toasting happen.
                val response = withContext(Dispatchers.IO) { api() }
                // A non-null onComplete takes every response and bypasses success, the "017"
                // logout path and onError. The returned event then never gets a value.
                if (onComplete != null) {
                    onComplete.invoke(response)
                } else if (response.isSuccess) {
                    data.value = response.data
                }else if(response.code=="017"){//登录异常
                    toast(response.message)
                    // Order: toast, clear login, broadcast "login_out" = true, then open the login
                    // route.
                    LoginImpl.loginOut()
                    LiveEventBus.get<Boolean>("login_out").post(true)
                    ARouter.getInstance().build("/login/LoginActivity").navigation()
                } else {
                    onError.invoke(response)
                }
            } catch (e: CancellationException) {
                LogUtils.e("网络请求被取消: $e")
            } catch (e: Exception) {
                LogUtils.e("网络请求异常:\n连接状态:${NetworkUtils.isConnected()}\n是否激活:${NetworkUtils.isAvailable()}\n$e")
                e.printStackTrace()
                // Only unknown-host and connection-refused errors count as network loss. Other
                // exceptions reach onFail alone.
                if (e is UnknownHostException || e is ConnectException) {
                    toast("网络连接失败,请检查网络!")
                    Bus.post(MsgEvent<Any>(msgType = MsgType.NET_ERROR))
                }
                onFail.invoke(e)
            }
        }
        return data
    }

    /**
     * 使用 Job 处理请求结果, 可延迟发起请求.
     */
     fun <T> requestApi(
        api: suspend () -> BaseResponse<T>,
        delay: Long =0L,
        onFail: (e: Throwable) -> Unit = { log("网络请求异常") },
        onError: (it: BaseResponse<T>) -> Unit = { toast(it.message) },
        onComplete: ((it: BaseResponse<T>) -> Unit)? = null,
        onSuccess: (T) -> Unit = {}
    ): Job {
        // The returned Job lets the caller cancel the request while it waits or runs.
        return mScope.launch(Dispatchers.Main) {
            try {
                val response = withContext(Dispatchers.IO) {
                    // The wait happens on IO before the call, so delay 0 starts at once.
                    // Cancelling during the wait lands in the cancellation branch.
                    delay(delay);api.invoke()
                }
                if (onComplete != null) {
                    onComplete.invoke(response)
                } else if (response.isSuccess) {
                    onSuccess.invoke(response.data as T)
                }else if(response.code=="017"){//登录异常
                     toast(response.message)
                     LoginImpl.loginOut()
                    LiveEventBus.get<Boolean>("login_out").post(true)
                     ARouter.getInstance().build("/login/LoginActivity").navigation()
               } else {
                    onError.invoke(response)
                }
            } catch (e: CancellationException) {
                LogUtils.e("网络请求被取消: $e")
            } catch (e: Exception) {
                LogUtils.e("网络请求异常:\n连接状态:${NetworkUtils.isConnected()}\n是否激活:${NetworkUtils.isAvailable()}\n$e")
                e.printStackTrace()
                if (e is UnknownHostException || e is ConnectException) {
                    toast("网络连接失败,请检查网络!")
                    Bus.post(MsgEvent<Any>(msgType = MsgType.NET_ERROR))
                }
                onFail.invoke(e)
            }
        }
    }

    override fun onCleared() {
        // Cancels in-flight requests first, so their coroutines finish through the
        // CancellationException branch without calling onFail.
        mScope.cancel()
        super.onCleared()
    }

}
