/*
 * Click handler for a scanned device: it saves the device's MAC on the shared DeviceInfo, switches
 * the shown panel from scan to connect through two Compose states, then writes a remote log entry.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState
import com.telredor.uoro.common_base.bean.ChildBizName
import com.telredor.uoro.common_base.util.RemoteLog
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.clj.fastble.data.BleDevice

internal class ConnectDeviceAction(
    private val deviceInfo: DeviceInfo,
    private val device: BleDevice,
    private val isShowScan: MutableState<Boolean>,
    private val isShowConnect: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Set before the panel flags change, so anything reacting to the connect panel already
        // finds the selected address.
        deviceInfo.macAddr = device.mac
        isShowScan.value = false
        //点击后进入连接页并进行连接
        isShowConnect.value = true
        RemoteLog.saveLog(
            ChildBizName.cb2.alias,
            "从【设备列表】连接设备，正在连接设备，MAC地址【" + device.mac + "】，设备名称【" + deviceInfo.deviceName + "】"
        )
    }
}
