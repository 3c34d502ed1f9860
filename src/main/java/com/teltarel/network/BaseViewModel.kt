package com.teltarel.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telredor.uoro.common_base.bean.BaseResponse
import com.teltarel.http.exception.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    val mScope: CoroutineScope = viewModelScope

    /** Delay before a request, in ms. */
    open fun getDefDelayTime(): Long = 500L

    /**
     * Runs the request off the main thread; a successful answer's data goes to [success], anything
     * else (failure status, no data, an exception) to [error], a failure status as [ResponseThrowable].
     */
    fun <T> launchOnlyResult(
        block: suspend () -> BaseResponse<T>,
        success: (T) -> Unit,
        error: (Throwable) -> Unit = {}
    ): Job = mScope.launch {
        runCatching {
            withContext(Dispatchers.IO) { block() }.run {
                data?.takeIf { isSuccess } ?: throw ResponseThrowable(code, message)
            }
        }.fold(success, error)
    }
}
