/*
 * Singleton action that sets the shared Bluetooth connection flag false, then requests
 * disconnection.
 */
package com.telredor.uoro.device.widget

import com.telredor.uoro.common_base.ble.BluetoothManage

object DisconnectBluetoothAction : () -> Unit {

    override fun invoke() {
        BluetoothManage.isConnect().value = false
        BluetoothManage.disConnect()
    }
}
