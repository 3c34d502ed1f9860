/*
 * Callback that turns an SMS-code response into an Int status on the SingleLiveEvent passed to the
 * constructor.
 */
package com.telredor.uoro.module_user.viewmodel

import com.telredor.uoro.common_base.bean.BaseResponse
import com.teltarel.common.toast
import com.teltarel.network.SingleLiveEvent

class UserViewModelGetCode22(private val liveData: SingleLiveEvent<Int>) :
    (BaseResponse<String?>) -> Unit {
    override fun invoke(result: BaseResponse<String?>) {

        // Success is judged by non-null data, not by isSuccess: 0 marks success, while 2 marks
        // failure and also toasts the message.
        if (result.data != null) {
            liveData.value = 0
        } else {
            liveData.value = 2
            toast(result.message)
        }

    }
}
