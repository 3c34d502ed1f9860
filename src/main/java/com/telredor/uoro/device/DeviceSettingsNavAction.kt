/*
 * Opens the device settings screen only while the robot's work state is IDE. In any other state, a
 * toast tells the user that care is in progress and switching is not supported.
 */
package com.telredor.uoro.device

import android.content.Context

import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.teltarel.common.toast

class DeviceSettingsNavAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (BaseCommand.workState.value == WorkState.IDE) {
            ARouterUtils.navFragmentActivity(context, "/equipment/device_settings")
        } else {
            toast("当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能")
        }
    }
}
