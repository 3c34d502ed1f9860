/*
 * Singleton callback that logs a SwitchData response. On success it posts the switch's isEnable
 * value to the LiveEventBus channel "adssetting"; a failed response posts nothing.
 */
package com.telredor.uoro.module_user.viewmodel

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.SwitchData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.common.utils.log.LogUtils

object UserViewModelGetMemberSwitch2: (BaseResponse<SwitchData>) -> Unit {
    override fun invoke(it: BaseResponse<SwitchData>) {
        LogUtils.d("获取用户设置开关:$it")
        if (it.isSuccess) {
            // When data is null this value is null, and that null is what gets posted.
            val integer = it.data?.isEnable
            LiveEventBus.get<Int>("adssetting").post(integer)
        }
    }
}
