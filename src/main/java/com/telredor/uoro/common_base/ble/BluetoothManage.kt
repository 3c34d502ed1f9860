/*
 * Wraps the FastBle BleManager singleton to scan for devices, connect by MAC, enable notifications
 * and write bytes, tracking a single current device in this object. Every scan, connect, notify
 * and write outcome is posted as a ConnectBus through BleBus, with a numeric type and state. A
 * successful connectBle stores bleDevice and resets the counters. After short delays it enables
 * notifications on the characteristics named by BaseCommand.command. Incoming notifications are
 * posted, decoded by that command and mirrored into logEvent. write does nothing until a connect
 * has set bleDevice, and the connection state is shared with BaseCommand.STATUS.
 */
package com.telredor.uoro.common_base.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.telredor.uoro.common_base.BleBus
import com.telredor.uoro.common_base.bean.ChildBizName
import com.telredor.uoro.common_base.bean.ConnectBus
import com.telredor.uoro.common_base.util.ConvertHex
import com.telredor.uoro.common_base.util.RemoteLog
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.widget.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The lint check is only suppressed here, so scan and connect need the Bluetooth permissions to be
 * granted before they are called.
 */
@SuppressLint("MissingPermission")
object BluetoothManage {
    /**
     * Consecutive notify failures. It is reset to 0 when a notify succeeds and on each new connection.
     */
    var notifyErrorCount = 0

    /**
     * Set true when a notify succeeds, and false on a notify failure and on each new connection.
     * While it is true, notify() returns early unless the command is a WatchCommand.
     */
    var notifyEnable = false
    /**
     * Set from the success flag in onScanStarted and cleared in onScanFinished.
     */
    private var isScan = false //是否正在搜索设备
    /**
     * Set in onConnectSuccess and cleared on a connect failure while the status is not CONNECTED,
     * and on every disconnect. write returns early while it is null.
     */
    var bleDevice: BleDevice? = null
    var bluetoothGatt: BluetoothGatt? = null
    private var characteristic: BluetoothGattCharacteristic? = null
    /**
     * Holds the MAC of the last successful connection, taken from onConnectSuccess. In the shown
     * code it only prefixes the write log lines.
     */
    var mac = ""

    /**
     * Runs on the first access to this object, so BleManager is configured before any scan or
     * connect.
     */
    init {
        initBlueTooth()
    }

    /**
     * Allows up to 3 reconnect attempts 5000 ms apart, with a 10 s operation timeout and a 10 s
     * connect timeout.
     */
    fun initBlueTooth() {
        LogUtils.i("初始化蓝牙")
        BleManager.getInstance()
            .init(AppUtils.getApp())
        BleManager.getInstance().run {
            enableLog(true)
                .setReConnectCount(3, 5000)
                .setOperateTimeout(10000)
                .setConnectOverTime(10000)
        }
    }

    /**
     * @param name 命名过滤
     */
    fun startScan(
        name: String? = null,
        timeOut: Long = 0,
        onTimeout: (() -> Unit)? = null,
        onScanStarted: ((Boolean) -> Unit)? = null,
        onScanFinished: ((scanResultList: List<BleDevice>) -> Unit)? = null,
        onScanning: ((result: BleDevice) -> Unit)? = null
    ) {
        // timeOut defaults to 0 and is passed through unchanged, and auto-connect is turned off.
        val ruleConfig = BleScanRuleConfig.Builder().setAutoConnect(false)
            .setScanTimeOut(timeOut)
        // The name filter is added only when a name is given. A null name leaves the scan
        // unfiltered by name.
        if (name != null) ruleConfig.setDeviceName(true, name)
        val scanRuleConfig = ruleConfig.build()
        // The rule must be installed before scan(), because the scan uses the rule that is current
        // when it starts.
        BleManager.getInstance().initScanRule(scanRuleConfig)
        // A scan still running is cancelled first. Thread.sleep then blocks the calling thread for
        // 800 ms so that the old scan has stopped before the new one starts.
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
            try {
                BleManager.getInstance().cancelScan()
                Thread.sleep(800)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        BleManager.getInstance().scan(object : BleScanCallback() {
            // Each callback prefers the caller's lambda and falls back to a type 1 event: state 1
            // or 0 for start, state 1 with the device while scanning, state 2 with the list when
            // finished. Starting a scan also sets STATUS to NOT_CONNECTED.
            override fun onScanStarted(success: Boolean) {
                LogUtils.i("开始扫描 设备-> $name}")
                BaseCommand.STATUS = ConnectionStatus.NOT_CONNECTED
                isScan = success
                if (onScanStarted != null) {
                    onScanStarted(success)
                } else {
                    BleBus(
                        ConnectBus(
                            1,
                            if (success) 1 else 0
                        )
                    )
                }
                // The adapter is read only to record whether the phone's Bluetooth was on when the
                // scan began.
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                val isTurnOnBlue = bluetoothAdapter.isEnabled
                RemoteLog.saveLog(
                    ChildBizName.cb1,
                    "准备搜索，手机蓝牙状态【${if (isTurnOnBlue) "打开" else "关闭"}】"
                )
            }

            override fun onScanning(bleDevice: BleDevice) {
                LogUtils.i("正在扫描->扫描到： $name${bleDevice.mac}")
                if (onScanning != null) {
                    onScanning(bleDevice)
                } else {
                    BleBus(
                        ConnectBus(1, 1, bleDevice = bleDevice)
                    )
                }
                RemoteLog.saveLog(
                    ChildBizName.cb1,
                    "搜索到设备，MAC地址为【${bleDevice.mac}】，蓝牙名称【${bleDevice.device.name}】"
                )
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                LogUtils.i("扫描完成 ${scanResultList.size}")
                isScan = false
                if (onScanFinished != null) {
                    onScanFinished(scanResultList)
                } else {
                    BleBus(
                        ConnectBus(
                            1, 2,
                            bleDevice = null,
                            bytes = null,
                            bleDevices = scanResultList,
                        )
                    )
                }
                RemoteLog.saveLog(ChildBizName.cb1, "搜索结束！")
            }
        })
    }

    /**
     * The caller's callback gets the raw connect with the MAC uppercased. STATUS and bleDevice are
     * left alone, and an exception keeps the previous bluetoothGatt.
     */
    fun connect(mac: String, onCallBack: BleGattCallback) {
        try {
            bluetoothGatt = BleManager.getInstance().connect(mac.uppercase(), onCallBack)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Epoch milliseconds of the last successful connection.
     */
    var lastConnectDate: Long = 0

    /**
     * isConnect() returns this mutable object itself, so anyone holding it can also change it.
     */
    private val isConnect = MutableLiveData(false)
    fun isConnect() = isConnect

    /**
     * onConnectFail 连接失败时调用
     * onDisConnected 断开连接时调用
     * ConnectBus state 连接成功时为2 失败为0 连接中为1
     */
    fun connectBle(mac: String?) {
        // Skips a blank MAC or a connection already in PROCESSING. A CONNECTED status does not
        // block a new connect.
        if (!mac.isNullOrBlank() && (BaseCommand.STATUS != ConnectionStatus.PROCESSING)) {
            bluetoothGatt =
                BleManager.getInstance().connect(mac.uppercase(), object : BleGattCallback() {
                    // Type 2 events use state 1 for connecting, 0 for failed, 2 for connected, 3
                    // for an active disconnect, 4 for an unexpected disconnect and 5 for Bluetooth
                    // switched off.
                    override fun onStartConnect() {
                        BaseCommand.STATUS = ConnectionStatus.PROCESSING
                        BleBus(ConnectBus(2, 1))
                    }

                    override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                        // The state is reset only when the status is not already CONNECTED. The
                        // failure counter is logged before it is incremented, so the log shows the
                        // previous count.
                        if (BaseCommand.STATUS != ConnectionStatus.CONNECTED) {
                            LogUtils.d("蓝牙连接失败:" + exception.description)
                            BluetoothManage.bleDevice = null
                            BaseCommand.STATUS = ConnectionStatus.NOT_CONNECTED
                            isConnect.value = false
                            BleBus(
                                ConnectBus(
                                    type = 2, state = 0
                                )
                            )
                        }
                        LogUtils.w("连接次数:$ERROR_RECONNECTION")
                        ERROR_RECONNECTION++
                    }

                    override fun onConnectSuccess(
                        bleDevice: BleDevice, gatt: BluetoothGatt, status: Int
                    ) {
                        ERROR_RECONNECTION = 0
                        notifyEnable = false
                        notifyErrorCount = 0
                        lastConnectDate = System.currentTimeMillis()
                        LogUtils.d("蓝牙连接成功")
                        isConnect.value = true
                        BaseCommand.STATUS = ConnectionStatus.CONNECTED
                        BluetoothManage.bleDevice = bleDevice;
                        BluetoothManage.mac = bleDevice.mac
                        // notifyEnable was just reset, so the first notify passes its guard. For a
                        // WatchCommand, the second notify 500 ms later passes as well, because the
                        // guard lets that command through even when notifyEnable is true.
                        GlobalScope.launch(Dispatchers.IO) {
                            delay(500)
                            notify(
                                BaseCommand.command.smallNoticeServiceUUID,
                                BaseCommand.command.smallNoticeUUID
                            )
                            if (BaseCommand.command is WatchCommand) {
                                delay(500)
                                notify(
                                    BaseCommand.command.bigServiceUUID,
                                    BaseCommand.command.bigNoticeUUID
                                )
                            }}

                        // This is posted straight away, before the delayed notifications are
                        // enabled, so listeners cannot assume notifications are active yet.
                        BleBus(
                            ConnectBus(
                                type = 2, state = 2, bleDevice = bleDevice
                            )
                        )
                    }

                    override fun onDisConnected(
                        isActiveDisConnected: Boolean, device: BleDevice, gatt: BluetoothGatt,
                        status: Int
                    ) {
                        // The status is chosen by branch. Bluetooth on with ACTIVE_DISCONNECTION
                        // gives NOT_CONNECTED and state 3. Bluetooth on without it gives
                        // DISCONNECT and state 4. Bluetooth off clears the flag and gives
                        // DISCONNECT and state 5. The first branch leaves ACTIVE_DISCONNECTION
                        // set.
                        ERROR_RECONNECTION = 0
                        isConnect.value = false
                        // 本地蓝牙开关
                        val isEnable = BleManager.getInstance().isBlueEnable
                        if (isEnable) {

                            // 正常断开
                            if (ACTIVE_DISCONNECTION) {

                                BaseCommand.STATUS = ConnectionStatus.NOT_CONNECTED
                                BleBus(ConnectBus(2, 3))
                            } else {
                                // 断开异常 如：蓝牙拉远
                                BaseCommand.STATUS = ConnectionStatus.DISCONNECT
                                BleBus(ConnectBus(2, 4))

                            }
                        } else {
                            ACTIVE_DISCONNECTION = false

                            BaseCommand.STATUS = ConnectionStatus.DISCONNECT

                            BleBus(ConnectBus(2, 5))
                        }
                        BluetoothManage.bleDevice = null
                    }
                })
        } else {
            LogUtils.d("跳过连接 mac地址$mac   ${BaseCommand.STATUS}")
        }

    }

    /**
     * Enables notifications on one characteristic of bleDevice. Once notifyEnable is true, only a
     * WatchCommand gets past the guard, since it enables two characteristics.
     */
    fun notify(
        uuid_service: String, uuid_characteristic_notify: String
    ) {
        if (notifyEnable) {
            if (BaseCommand.command is WatchCommand) {
            } else {
                return
            }
        }
        BleManager.getInstance().notify(
            bleDevice,
            uuid_service,
            uuid_characteristic_notify,
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    LogUtils.d("蓝牙收到信息:打开通知操作成功")
                    notifyEnable = true
                    notifyErrorCount = 0
                }

                override fun onNotifyFailure(exception: BleException) {
                    notifyEnable = false
                    LogUtils.e(
                        "蓝牙收到信息:打开通知操作失败 ${exception.description} \ndevice:${bleDevice?.name} ${bleDevice?.mac}" + "\n uuid_service:$uuid_service \nuuid_characteristic_notify:$uuid_characteristic_notify"
                    )
                    // notifyEnable was just set false, so only the count decides. A failure at
                    // counts 0, 1 and 2 schedules a retry 1 s later, and the failure at count 3
                    // stops: four attempts in all. The early return while disconnected skips both
                    // the increment and the type 0 event.
                    if (notifyErrorCount < 3 && !notifyEnable) {
                        if (isConnect.value == false) return

                        GlobalScope.launch(Dispatchers.IO) {
                            delay(1000)
                            notify(
                                uuid_service, uuid_characteristic_notify
                            )
                        }
                    }
                    notifyErrorCount++

                    BleBus(ConnectBus(0, 4))

                }

                // Each packet is posted as type 3 with its bytes and decoded by the current
                // command. It is also logged to logEvent as hex with the 0x prefixes and brackets
                // removed, and an empty string is posted on getBlueData to signal arrival.
                override fun onCharacteristicChanged(data: ByteArray) {
                    LogUtils.d("蓝牙收到信息:" + BaseCommand.byteArrayTo16String(data))
                    val eventData = ConnectBus(3, 1, null, null, data, null)
                    BleBus(eventData)

                    BaseCommand.command.decode(eventData)

                    var receiveData =
                        BaseCommand.byteArrayTo16String(data).toString().replace("0x", "").replace("[", "")
                            .replace("]", "")
                    logEvent.value = "接收" to receiveData
                    LiveEventBus.get<String>("getBlueData").post("")

                    var intensity: Byte = 0 //力度
                    var modelkey: Byte = 0 //模式
                    // Only packets longer than 10 bytes are read. The two values come from bytes
                    // 6/7 for WatchCommand, 5/6 for EfaceCommand and 8/9 otherwise, and are used
                    // only in the log line.
                    if (data.size > 10) {
                        if ( BaseCommand.command== WatchCommand) {
                            intensity = data[6]
                            modelkey = data[7]
                        } else if ( BaseCommand.command== EfaceCommand) {
                            intensity= data[5]
                            modelkey = data[6]
                        } else {
                            intensity = data[8]
                            modelkey = data[9]
                        }
                    }
                    val sendData = ConvertHex.byte2hex(data)
                    Log.d("device data", "receiveData:$sendData，时间:$intensity:$modelkey")
                }
            })

    }

    /**
     * This passes straight through and does not reset notifyEnable.
     */
    fun stopNotify(
        bleDevice: BleDevice, uuid_service: String, uuid_characteristic_notify: String
    ) {
        BleManager.getInstance().stopNotify(bleDevice, uuid_service, uuid_characteristic_notify)
    }

    /**
     * Counts failed connects. It is reset to 0 on connect success and on every disconnect.
     */
    var ERROR_RECONNECTION = 0

    //是否主动断开
    var ACTIVE_DISCONNECTION = false
    /**
     * Pairs a direction label, send or receive, with the hex text of the bytes.
     */
    val logEvent = MutableLiveData<Pair<String, String>>()

    /**
     * Returns silently while bleDevice is null. The log row is set to 3 before the write is
     * queued.
     */
    fun write(uuid_service: String, uuid_characteristic_write: String, data: ByteArray) {
        if (bleDevice == null) return
        BaseCommand.setLogRow(3)
        BleManager.getInstance()
            .write(bleDevice, uuid_service, uuid_characteristic_write,
                data,
                false,
                object : BleWriteCallback() {
                    // Posts type 4 state 2 with the chunk just written. current and total give its
                    // position, and the intensity/mode bytes 8 and 9 are read from the whole data
                    // array, not the chunk.
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                        BleBus(ConnectBus(4, 2, null, null, justWrite, null))
                        val re = BaseCommand.byteArrayTo16String(justWrite).toString()
                            .replace("0x", "")
                            .replace("[", "")
                            .replace("]", "")
                        logEvent.value = "发送" to re
                        Log.w(
                            "write",
                            mac + " 第 " + current + " 共 " + total + " 蓝牙发送数据到设备成功" + "\nuuid_service: " + uuid_service + "\nuuid_characteristic_write: " + uuid_characteristic_write + "\n" + BaseCommand.byteArrayTo16String(
                                justWrite
                            )
                        )
                        var qiangdu: Byte = 0
                        var moshi: Byte = 0
                        if (data.size > 10) {
                            qiangdu = data[8]
                            moshi = data[9]
                        }

                        val sendData = ConvertHex.byte2hex(data)
                        Log.d("device data", "---sendData:$sendData，力度:$qiangdu，模式:$moshi")

                    }

                    // The failure is posted as type 4 state 0, with the exception description in
                    // the message field.
                    override fun onWriteFailure(exception: BleException) {
                        BleBus(ConnectBus(4, 0, null, exception.description, null, null))
                        Log.e(
                            "write",
                            mac + " 蓝牙发送数据到设备失败 " + exception.description + "\n uuid_service:" + uuid_service + " characteristic_write:" + uuid_characteristic_write + " data:" + BaseCommand.byteArrayTo16String(
                                data
                            )
                        )
                    }
                })
    }

    /**
     * Posts type 5 state 2 before disconnecting every device. It does not set
     * ACTIVE_DISCONNECTION, so onDisConnected reports state 3 only if that flag was set elsewhere.
     */
    fun disConnect() {
        BleBus(ConnectBus(5, 2, null, "断开", null, null))
        for (device in BleManager.getInstance().allConnectedDevice) {
            BleManager.getInstance().disconnect(device)
        }
    }

    /**
     * A device is disconnected on an exact, case-sensitive MAC match, and no event is posted.
     */
    fun disConnect(vararg mac: String) {
        for (device in BleManager.getInstance().allConnectedDevice) {
            mac.forEach {
                if (device.mac == it) BleManager.getInstance().disconnect(device)
            }
        }
    }

    /**
     * Joins the last three octets without colons, for example AA:BB:CC:DD:EE:FF gives DDEEFF. A
     * MAC with three or fewer parts gives an empty string.
     */
    fun getMacName(item: BleDevice): String {
        val split = item.mac.split(":")
        StringBuffer().apply {
            if (split.size > 3) {
                append(split[split.size - 3])
                append(split[split.size - 2])
                append(split[split.size - 1])
            }
        }.toString().also {
            return it

        }
    }

}
