/*
 * Turns the connection events reported by FastBle for one robot into shared connection state, UI
 * flags and background work. On success it records the device and picks a command set from the
 * device model. It then enables notifications and, on an IO coroutine, subscribes to notify
 * characteristics before starting data sync. On failure or disconnect it clears the connection
 * flag, removes notifications, stops the remote log loop and cancels sync. The isShowConnect and
 * isShowFail states are shared with the calling Compose UI, and the optional callbacks report the
 * outcome. syncJob links the success path to the disconnect path.
 */
package com.telredor.uoro.device.widget

import android.bluetooth.BluetoothGatt

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ProcessLifecycleOwner

import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.bean.ChildBizName
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.EfaceCommand
import com.telredor.uoro.common_base.ble.MiniV2Command
import com.telredor.uoro.common_base.ble.V3Command
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.util.RemoteLog
import com.telredor.uoro.device.service.deviceService
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.service.SyncDataTask
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 *
 * desc : 连接任务回调
 */
internal class ConnectRobotGattCallback(
    private val isShowConnect: MutableState<Boolean>,
    private val isShowFail: MutableState<Boolean>,
    private val onConnectFail: (() -> Unit)?,
    private val deviceInfo: DeviceInfo,
    private val model: EquipmentViewModel,
    private val onConnectSucceeded: (() -> Unit)?
): BleGattCallback() {
    /**
     * Set only in onConnectSuccess and cancelled in onDisConnected; it stays null until the first
     * successful connection.
     */
    private var syncJob: Job? = null

    override fun onStartConnect() {
        println("开始连接")
    }


    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        println("连接失败:${exception}")
        // The failure path tears down much the same state as a disconnect, but it does not touch
        // syncJob, and it moves the UI from the connecting flag to the failure flag.
        BluetoothManage.isConnect().value = false
        deviceService.delNotify()
        RemoteLog.stopLoop()
        SyncDataTask.onCancel()
        isShowConnect.value = false
        isShowFail.value = true
        onConnectFail?.invoke()
    }


    override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int) {
        // Resets notify bookkeeping so the error count from an earlier session does not carry into
        // this one.
        BluetoothManage.notifyEnable = false
        BluetoothManage.notifyErrorCount = 0
        println("连接成功:${bleDevice.name} ${bleDevice.mac}")
        // Stores, under the "device_info" key, the DeviceInfo entry matched by the advertised
        // Bluetooth name, with its MAC replaced by the connected device's MAC; the !! throws if
        // the default MMKV instance is null.
        MMKV.defaultMMKV()!!
            .encode("device_info", deviceInfo.findByBluetoothName(bleDevice.name)
            .also { it.macAddr = bleDevice.mac })

        // Selects the protocol object from the model string; any model not listed falls back to
        // V3Command.
        BaseCommand.command = when (deviceInfo.deviceModel) {
            "UU Pie mini" -> V3Command
            "UORO mini2" -> MiniV2Command
            "iBreast" -> WatchCommand
            "E_FACE" -> EfaceCommand
            else -> V3Command
        }

        // Connection state is published before the sync coroutine is launched, so code that reads
        // it during setup sees a connected link.
        BluetoothManage.isConnect().value = true
        BaseCommand.STATUS = ConnectionStatus.CONNECTED
        BluetoothManage.bleDevice = bleDevice
        BluetoothManage.mac = bleDevice.mac
        deviceService.addNotify()
        // The 500 ms delays space out notify setup after connecting. Only WatchCommand subscribes
        // to the second, big characteristic, 500 ms after the small one.
        syncJob = GlobalScope.launch(Dispatchers.IO) {
            delay(500)
            BluetoothManage.notify(BaseCommand.command.smallNoticeServiceUUID,BaseCommand.command.smallNoticeUUID)
            if (BaseCommand.command is WatchCommand){
                delay(500)
                BluetoothManage.notify(BaseCommand.command.bigServiceUUID,BaseCommand.command.bigNoticeUUID)
            }
            if (BaseCommand.command == WatchCommand) WatchCommand.sendDev(1)
            BaseCommand.command.stopBioelectricity()
            // If onDisConnected cancelled syncJob during the steps above, this throws
            // CancellationException and SyncDataTask.onStart is never reached.
            ensureActive()
            SyncDataTask.onStart()
        }
        RemoteLog.enableLoop()
        // The !! throws if no position has been set in BaseCommand.position.
        model.addUserEveryclock(BaseCommand.position.value!!)
        isShowConnect.value = false

        // Removing before adding keeps AppListener registered once, even after repeated successful
        // connections.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(AppListener)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppListener)

        onConnectSucceeded?.invoke()

    }


    override fun onDisConnected(
        aBoolean: Boolean,
        bluetoothLeDevice: BleDevice?,
        bluetoothGatt: BluetoothGatt?,
        status: Int
    ) {
        println("连接断开:${bluetoothLeDevice?.name} ${bluetoothLeDevice?.mac}")
        // Cancelling here stops a pending coroutine from starting sync after the link has gone.
        syncJob?.cancel()
        deviceService.setWorkData(null)
        BluetoothManage.isConnect().value = false
        deviceService.delNotify()
        RemoteLog.stopLoop()
        SyncDataTask.onCancel()
        var musicService = DebugApplication
            .instance()
            .musicService
        // Pauses playback through the application's music service when one exists; the following
        // log records the position, mode type, mode and current track.
        musicService?.pause()
        // Each !! on position, modeType and mode throws if that value is unset when the disconnect
        // arrives.
        RemoteLog.saveLog(
            ChildBizName.cb10.alias,
            "暂停音乐，部位【${BaseCommand.position.value!!.name}】，模式类型:${BaseCommand.modeType.value!!.name} 模式【${BaseCommand.mode.value!!.name}】，音乐名称【${
                DebugApplication
                    .instance()
                    .musicService
                    ?.current
                    ?.name
            }】"
        )
        RemoteLog.saveLog(ChildBizName.cb6,"部位【${BaseCommand.position.value!!.alias}】，连接已断开！ ")
        isShowConnect.value = false
        // Notifies LiveEventBus subscribers on two channels; the device channel receives an empty
        // string.
        LiveEventBus.get<String>("connectsucess")
            .post("bluesucess")
        LiveEventBus.get<String>("connectsucessDevice")
            .post("")

    }

}
