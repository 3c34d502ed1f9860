/*
 * Singleton callback that logs whether a switch update succeeded. On success it posts the fixed
 * value 2 to the same "adssetting" LiveEventBus channel; a failure posts nothing.
 */
package com.telredor.uoro.module_user.viewmodel

import com.telredor.uoro.common_base.bean.BaseResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.common.utils.log.LogUtils

object UserViewModelSetMemberSwitch2: (BaseResponse<String?>) -> Unit {
    override fun invoke(it: BaseResponse<String?>) {
        LogUtils.d("设置用户设置开关结果:${it.isSuccess}")
        if (it.isSuccess) {
            LiveEventBus.get<Int>("adssetting").post(2)
        }
    }
}
