/*
 * Builds the quick-connect action for a robot card. It raises the dialog flag first. A logged-in
 * user then has caregiver state reset and the device posted on the event bus; otherwise login
 * starts.
 */
package com.telredor.uoro.device.widget

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import kotlin.jvm.internal.Ref

//快速连接
internal fun RobotCardQuickSearchAction(
    isShowtestdialog: Ref.ObjectRef<MutableState<Boolean>>,
    device: DeviceInfo,
    context: Context
): () -> Unit = {
    isShowtestdialog.element.value = true
    if (LoginImpl.isLogin()) {
        // These fields are cleared before the post, so observers see no caregiver member, id or
        // token.
        Constant.uoMemberDO = null
        Constant.tempCaregiverId = ""
        Constant.setCaregiverToken("")
        Constant.changeUserToken(0)
        // Only observers of the "quicksearch" key typed as DeviceInfo receive this device.
        LiveEventBus.get("quicksearch", DeviceInfo::class.java)
            .post(device)
    } else {
        LoginImpl.login(context)
    }
    Unit
}
