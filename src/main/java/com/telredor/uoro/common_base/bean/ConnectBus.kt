/*
 * Carries one Bluetooth LE event. The type code says which operation it concerns (scan, connect,
 * write and so on), the state code says how it went, and the nullable fields hold the device, a
 * message, raw bytes or scan results.
 */
package com.telredor.uoro.common_base.bean

import com.clj.fastble.data.BleDevice

data class ConnectBus(
    var type: Int = -1,
    var state: Int = -1,
    var bleDevice: BleDevice? = null,
    var msg: String? = null,
    var bytes: ByteArray? = ByteArray(0),
    var bleDevices: List<BleDevice>? = null
) {

    /**
     * Uses contentToString so the bytes print as their values; an array's own toString shows only
     * its reference.
     */
    override fun toString(): String {
        return "ConnectBus(type=$type, state=$state, bleDevice=$bleDevice, msg=$msg, bytes=${bytes?.contentToString()}, bleDevices=$bleDevices)"
    }

    companion object {
        const val KEY = "BleBus"
        const val TYPE_SCAN = 0x1
        const val TYPE_CONNECT = 0x2
        const val TYPE_PRINTER = 0x3
        const val TYPE_WRITE = 0x4
        const val TYPE_DISCONNECT = 0x5

        const val STATE_FAIL = 0x0
        const val STATE_RUNNING = 0x1
        const val STATE_SUCCESS = 0x2
        const val STATE_INITIATIVE_DISCONNECT = 0x3
        const val STATE_ACCIDENTAL_DISCONNECTION = 0x4
        const val STATE_CLOSE_BLUETOOTH = 0x5
        const val STATE_OPEN_BLUETOOTH = 0x6
    }
}
