// Stand-in for FastBle (not served): a device found by the scan, as the app reads it.
package com.clj.fastble.data

import android.bluetooth.BluetoothDevice
import android.os.SystemClock

class BleDevice(val device: BluetoothDevice, val name: String?, val mac: String) {
    val key get() = name + mac
    val timestampNanos = SystemClock.elapsedRealtimeNanos()

    override fun toString() = "BleDevice($name, $mac)"
}
