/*
 * Builds the login click action for a robot card: a logged-in user has caregiver state reset
 * before the device intro opens, otherwise login starts.
 */
package com.telredor.uoro.device.widget

import android.content.Context
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.teltarel.common_base.arouter.service.impl.LoginImpl

// 登录
internal fun RobotCardLoginAction(
    onEnterIntro: (DeviceInfo) -> Unit,
    device: DeviceInfo,
    context: Context
): () -> Unit = {
    if (LoginImpl.isLogin()) {
        // Clears caregiver member, id and token before the callback, so the intro opens without
        // them.
        Constant.uoMemberDO = null
        Constant.tempCaregiverId = ""
        Constant.setCaregiverToken("")
        Constant.changeUserToken(0)
        onEnterIntro.invoke(device)
    } else {
        LoginImpl.login(context)
    }
    Unit
}
