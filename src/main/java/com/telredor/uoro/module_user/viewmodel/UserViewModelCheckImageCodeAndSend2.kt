/*
 * Response callback that logs a Boolean response and reports its outcome through the
 * SingleLiveEvent given to the constructor.
 */
package com.telredor.uoro.module_user.viewmodel

import com.telredor.uoro.common_base.bean.BaseResponse
import com.teltarel.common.toast
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.network.SingleLiveEvent

class UserViewModelCheckImageCodeAndSend2(
    private val liveData: SingleLiveEvent<Boolean>
) : (BaseResponse<Boolean>) -> Unit {
    override fun invoke(it: BaseResponse<Boolean>) {
        LogUtils.d("检查图片验证码:$it")
        // Only isSuccess decides the result; the Boolean payload itself is never read.
        if (it.isSuccess) {
            liveData.value = true
        } else {
            liveData.value = false
            toast(it.message)
        }
    }
}
