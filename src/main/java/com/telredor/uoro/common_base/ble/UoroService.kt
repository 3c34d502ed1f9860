/*
 * Runs as a sticky background service that keeps the Bluetooth link and reacts to device events.
 * On creation it registers a receiver for adapter state changes and subscribes forever to
 * ConnectBus events on the "BleBus" LiveEventBus channel. onDestroy undoes both, stops the shake
 * detector and disconnects. Connection events update the shared BaseCommand.STATUS and may trigger
 * connectBle. Data events drive a find-phone ringtone and pass their bytes to WatchCommand.
 */
package com.telredor.uoro.common_base.ble

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.media.RingtoneManager
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.telredor.uoro.common_base.BleBus
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.bean.ConnectBus
import com.telredor.uoro.common_base.util.SensorManagerHelper
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.jeremyliao.liveeventbus.LiveEventBus
import androidx.lifecycle.Observer
import com.teltarel.common.utils.log.LogUtils

/**后台service，负责蓝牙连接，及蓝牙的一些状态处理 */
class UoroService : Service() {
    /*** 返回当前service*/
    inner class UoroBinder : Binder() {
        /**
         * Returns the enclosing service, so bound clients can call connectBle on it.
         */
        val service: UoroService
            get() = this@UoroService
    }


    private val TAG = "UoroService"
    private var bleDevice:BleDevice? = null
    private var bluetoothReceiver: BluetoothListenerReceiver? = null
    private var busObserver: Observer<ConnectBus>? = null
    private var shakeHelper: SensorManagerHelper? = null
    override fun onCreate() {
        super.onCreate()
        LogUtils.d("UoroService 连接成功")
        initData()

        // On STATE_ON, BleBus is called with ConnectBus(2, 6) and 2000; other states are ignored.
        // The receiver is kept so onDestroy can unregister this same instance.
        baseContext.registerReceiver(
            BluetoothListenerReceiver {
                if (BluetoothAdapter.STATE_ON == it) {
                    BleBus(ConnectBus(2,6),2000)

                }
            }.also { bluetoothReceiver = it },
            IntentFilter().apply { addAction(BluetoothAdapter.ACTION_STATE_CHANGED) })
    }


    private fun initData() {
        // This observer has no lifecycle owner, so it is removed in onDestroy.
        LiveEventBus.get("BleBus", ConnectBus::class.java).observeForever(Observer<ConnectBus> observeForever@{
            it?.let {
                when (it.type) {
                    0x02 -> {
                        when (it.state) {
                            2 -> {//连接成功
                               // The event object itself is changed to carry
                               // BluetoothManage.bleDevice.
                               it.bleDevice= BluetoothManage.bleDevice
                            }
                            0 -> { //连接失败
                                Log.i(TAG, "连接失败")
                            }
                            3 -> { //则为设备主动断开
                                Log.i(TAG, "蓝牙正常，则为设备主动断开")
                                BaseCommand.STATUS = ConnectionStatus.NOT_CONNECTED
                            }
                            4 -> { //意外断开
                                Log.i(TAG, "意外断开")
                                connectBle(BluetoothManage.mac)
                                BaseCommand.STATUS = ConnectionStatus.NOT_CONNECTED
                            }
                            5 -> {//手机断开蓝牙
                                Log.i(TAG, "手机断开蓝牙")
                                BaseCommand.STATUS = ConnectionStatus.NOT_CONNECTED
                            }
                        }

                    }
                    0x03 -> {
                        if ( 2 == it.state) {
                            Log.e(TAG, it.bytes?.let { bytes -> BaseCommand.byteArrayTo16String(bytes) } ?: "")
                        }
                        // Bytes are masked with 0xFF because Kotlin bytes are signed. For example,
                        // a raw byte of -86 becomes 170 and matches.
                        if (it.bytes != null && 170 == (0xFF and it.bytes!![0].toInt())) {//找手机逻辑
                            if (20 == (0xFF and it.bytes!![1].toInt())) {//设备找手机
                                LogUtils.d("找手机 ${ringtoneManager.isPlaying}")
                                // If the ringtone is already playing, this early return also skips
                                // the sleep-data parsing at the end of the branch.
                                if (ringtoneManager.isPlaying){
                                    return@observeForever
                                }
                                ringtoneManager.play()

                                // Any previous shake detector is stopped before a new one replaces
                                // it. A shake stops both the detector and the ringtone.
                                shakeHelper?.stop()
                                val helper = SensorManagerHelper(DebugApplication.instance())
                                shakeHelper = helper
                                helper.setOnShakeListener(object : SensorManagerHelper.OnShakeListener{
                                    override fun onShake() {
                                        LogUtils.d("找到手机")
                                        helper.stop()
                                        ringtoneManager.stop()
                                    }
                            })
                                helper.start()

                            }
                        }
                        // Runs for every type 0x03 event except after the early return above,
                        // including events whose bytes are null.
                        WatchCommand.analyticalSleepData(it.bytes)
                    }
                    0x05 -> {
                        // Clears the stored device without attempting a reconnect.
                        BluetoothManage.bleDevice = null
                        //设备未连接显示断开
                        BaseCommand.STATUS = ConnectionStatus.NOT_CONNECTED
                    }
                }
            }
        }.also { busObserver = it })
    }

    override fun onDestroy() {
        super.onDestroy()
        bluetoothReceiver?.let { baseContext.unregisterReceiver(it) }
        busObserver?.let { LiveEventBus.get("BleBus", ConnectBus::class.java).removeObserver(it) }
        shakeHelper?.stop()
        BluetoothManage.disConnect()
        LogUtils.e("UoroService 断开连接")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return UoroBinder()
    }

    fun connectBle( mac: String){
        // The MAC is stored before the Bluetooth check, so later reconnects can use it even if
        // this call returns early.
        BluetoothManage.mac = mac
        //蓝牙未打开，直接return
        if (!BleManager.getInstance().isBlueEnable) {
            LogUtils.w("蓝牙已断开，请先开启蓝牙")
            return
        }
        //停止扫描
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING){
            BleManager.getInstance().cancelScan()
        }
        LogUtils.d("连接到 $mac")
        // A connection starts only from NOT_CONNECTED or DISCONNECT. In any other state the call
        // does nothing beyond cancelling the scan.
        if(BaseCommand.STATUS == ConnectionStatus.NOT_CONNECTED || BaseCommand.STATUS == ConnectionStatus.DISCONNECT) {
            BluetoothManage.connectBle(mac)
        }
    }
    /**
     * Created on first use from the default ringtone URI. The same Ringtone is played and stopped
     * across find-phone events.
     */
    val ringtoneManager by lazy {
        RingtoneManager.getRingtone(
            DebugApplication.instance(),
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        )
    }
}
