/*
 * A scan callback that keeps only devices whose system name or advertised name appears in
 * bluetoothNames, appending them to a Compose snapshot list so that observing UI recomposes.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.clj.fastble.data.BleDevice

/**
 * desc : 扫描到设备
 */
internal class ScanDeviceAction(private val bluetoothNames : List<String>,

                                private val devices : SnapshotStateList<BleDevice>
): (BleDevice) -> Unit {
    override fun invoke(it: BleDevice) {
        println("扫描到设备:${it.device.name}/${it.name}/${it.key}/${it.device.alias}")
        if(it.device.name in bluetoothNames || it.name in bluetoothNames) {
            devices.add(it)
        }
    }

}
