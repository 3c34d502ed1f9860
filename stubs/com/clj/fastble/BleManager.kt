// Stand-in for FastBle (not served): scan, connect, notify and write over the simulated devices
// of SimulatedDevice.kt; callbacks come on the main thread as FastBle gives them.
package com.clj.fastble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.os.Handler
import android.os.Looper
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig

class BleManager private constructor() {
    private class Link(val device: BleDevice, val gatt: BluetoothGatt, val callback: BleGattCallback, val sim: SimulatedDevice) {
        val notifies = HashMap<String, BleNotifyCallback>()
    }

    private val main = Handler(Looper.getMainLooper())
    private var app: Application? = null
    private var connectOverTime = 10000L
    private var scanRule = BleScanRuleConfig.Builder().build()
    private var scanCallback: BleScanCallback? = null
    private val found = ArrayList<BleDevice>()
    private val links = LinkedHashMap<String, Link>()

    var scanSate = BleScanState.STATE_IDLE
        private set
    val isBlueEnable get() = SimulatedDevice.bluetoothOn
    val allConnectedDevice: List<BleDevice> get() = links.values.map { it.device }

    fun init(app: Application) {
        this.app = app
    }

    /**
     * In this stub, these three settings are ignored and only return the manager. In FastBle they
     * switch logging, set the reconnect attempts and interval after a failed connect, and set the
     * timeout of write and notify operations.
     */
    fun enableLog(enable: Boolean) = this
    fun setReConnectCount(count: Int, interval: Long) = this
    fun setOperateTimeout(timeout: Int) = this
    fun setConnectOverTime(time: Long) = apply { connectOverTime = time }

    fun initScanRule(config: BleScanRuleConfig) {
        scanRule = config
    }

    fun scan(callback: BleScanCallback) {
        if (scanSate == BleScanState.STATE_SCANNING || !isBlueEnable) {
            main.post { callback.onScanStarted(false) }
            return
        }
        scanSate = BleScanState.STATE_SCANNING
        scanCallback = callback
        found.clear()
        main.post { callback.onScanStarted(true) }
        main.postDelayed(advertise, 300)
        if (scanRule.scanTimeOut > 0) main.postDelayed(finish, scanRule.scanTimeOut)
    }

    private val advertise = Runnable {
        SimulatedDevice.inRange().filter { scanRule.accepts(it.name) }.forEach {
            val device = BleDevice(remote(it.mac), it.name, it.mac)
            found += device
            scanCallback?.onScanning(device)
        }
    }

    private val finish = Runnable { cancelScan() }

    fun cancelScan() {
        val callback = scanCallback ?: return
        main.removeCallbacks(advertise)
        main.removeCallbacks(finish)
        scanCallback = null
        scanSate = BleScanState.STATE_IDLE
        val result = ArrayList(found)
        main.post { callback.onScanFinished(result) }
    }

    fun connect(mac: String, callback: BleGattCallback): BluetoothGatt? {
        val sim = SimulatedDevice.all.firstOrNull { it.mac == mac }
        val device = BleDevice(remote(mac), sim?.name, mac)
        val gatt = device.device.connectGatt(app, false, object : BluetoothGattCallback() {})
        callback.onStartConnect()
        val reachable = sim != null && sim in SimulatedDevice.inRange()
        main.postDelayed({
            if (sim != null && sim in SimulatedDevice.inRange()) {
                links[mac] = Link(device, gatt, callback, sim)
                sim.onLost = { drop(mac, false) }
                sim.onNotify = { data -> links[mac]?.notifies?.get(key(sim.noticeService, sim.noticeCharacteristic))?.onCharacteristicChanged(data) }
                callback.onConnectSuccess(device, gatt, BluetoothGatt.GATT_SUCCESS)
            } else {
                callback.onConnectFail(device, BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"))
            }
        }, if (reachable) 500 else connectOverTime)
        return gatt
    }

    fun disconnect(device: BleDevice) {
        main.post { drop(device.mac, true) }
    }

    private fun drop(mac: String, active: Boolean) {
        val link = links.remove(mac) ?: return
        link.sim.onLost = null
        link.sim.onNotify = null
        link.gatt.close()
        main.post { link.callback.onDisConnected(active, link.device, link.gatt, if (active) 0 else 8) }
    }

    fun notify(device: BleDevice?, service: String, characteristic: String, callback: BleNotifyCallback) = main.post {
        val link = device?.let { links[it.mac] }
        when {
            link == null -> callback.onNotifyFailure(notConnected())
            !link.sim.notifies(service, characteristic) -> callback.onNotifyFailure(BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"))
            else -> {
                link.notifies[key(service, characteristic)] = callback
                callback.onNotifySuccess()
            }
        }
    }

    /**
     * This returns whether the removal was posted, and the callback is removed later on the main
     * thread. FastBle's stopNotify returns whether disabling the notification succeeded.
     */
    fun stopNotify(device: BleDevice, service: String, characteristic: String) = main.post {
        links[device.mac]?.notifies?.remove(key(service, characteristic))
    }

    fun write(device: BleDevice?, service: String, characteristic: String, data: ByteArray, split: Boolean, callback: BleWriteCallback) = main.post {
        val link = device?.let { links[it.mac] }
        when {
            link == null -> callback.onWriteFailure(notConnected())
            !link.sim.writes(service, characteristic) -> callback.onWriteFailure(BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"))
            else -> {
                // In this stub, a write is always reported as packet one of one, whether split is
                // set or not. FastBle with split on sends data longer than 20 bytes in 20-byte
                // packets and reports each packet's index and the total.
                callback.onWriteSuccess(1, 1, data)
                link.sim.receive(data)?.let { answer -> main.postDelayed({ link.sim.onNotify?.invoke(answer) }, 100) }
            }
        }
    }

    private fun key(service: String, characteristic: String) = "${service.lowercase()}/${characteristic.lowercase()}"

    private fun notConnected() = BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")

    private fun remote(mac: String) = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)

    companion object {
        private val instance = BleManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
