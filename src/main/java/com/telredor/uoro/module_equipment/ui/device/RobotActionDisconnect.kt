/*
 * No-argument handler that sets BluetoothManage.ACTIVE_DISCONNECTION before calling disConnect, so
 * the flag is already set when the disconnect runs.
 */
package com.telredor.uoro.module_equipment.ui.device

import com.telredor.uoro.common_base.ble.BluetoothManage

internal object RobotActionDisconnect : Function0<Unit> {
    override fun invoke() {
        BluetoothManage.ACTIVE_DISCONNECTION = true
        BluetoothManage.disConnect()
    }
}
