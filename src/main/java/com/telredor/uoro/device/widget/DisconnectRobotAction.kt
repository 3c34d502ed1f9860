/*
 * When invoked as a no-argument function, hides the connecting UI and then asks BluetoothManage to
 * drop the current link.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState

import com.telredor.uoro.common_base.ble.BluetoothManage

/**
 * desc :  断开机器人连接
 */
internal class DisconnectRobotAction(
    private val isShowConnect : MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
       isShowConnect.value = false
        BluetoothManage.disConnect()
    }
}
