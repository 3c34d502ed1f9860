/*
 * Turns events from the "BleBus" LiveEventBus channel into typed callbacks for a Bluetooth device.
 * An implementer subscribes through one of the observerEquipment overloads, and every event then
 * goes through decode. Decode sends scan and connection events to onScan and onConnect, and parses
 * data frames by their first two bytes. Parsed readings are saved in SPUtils or MMKV under fixed
 * keys, the matching WatchCommand sync LiveData is posted SUCCEED, and an onReceived hook is
 * called. Disconnects post IDLE to those flags, and most default hooks only log or set the shared
 * BaseCommand.STATUS to NOT_CONNECTED.
 */
package com.telredor.uoro.common_base.ble

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import java.io.Closeable

import com.telredor.uoro.common_base.bean.ActiveSyncData
import com.telredor.uoro.common_base.bean.Bioelectric
import com.telredor.uoro.common_base.bean.ConnectBus
import com.telredor.uoro.common_base.bean.Heart
import com.telredor.uoro.common_base.bean.LoopSyncData
import com.telredor.uoro.common_base.bean.MergeCurveData
import com.telredor.uoro.common_base.bean.MoodSyncData
import com.telredor.uoro.common_base.bean.Movement
import com.telredor.uoro.common_base.bean.MovementSyncData
import com.telredor.uoro.common_base.bean.Skin
import com.telredor.uoro.common_base.bean.Sleep
import com.telredor.uoro.common_base.bean.UoroDevicesBean
import com.telredor.uoro.common_base.extend.formatDate
import com.clj.fastble.data.BleDevice
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.common.utils.SPUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.network.utils.GsonUtils

import okhttp3.internal.and

/**
 * Every hook has a default body, so implementers override only what they need. The state these
 * hooks change lives on BaseCommand, WatchCommand and BluetoothManage, not in the implementer.
 */
interface IEquipmentInfo {

    /**
     * The subscription is tied to the owner's lifecycle, so it needs no manual removal.
     */
    fun observerEquipment(owner: LifecycleOwner) {
        LiveEventBus.get("BleBus", ConnectBus::class.java).observe(owner) {
            decode(it)
        }
    }

    /**
     * Both overloads listen on the same "BleBus" key, so if one implementer calls both, every
     * event is decoded twice.
     */
    fun observerEquipment(viewModel: ViewModel) {
        // observeForever has no owner, so the observer is removed when the ViewModel is
        // cleared.
        val observer = Observer<ConnectBus> {
            decode(it)
        }
        LiveEventBus.get("BleBus", ConnectBus::class.java).observeForever(observer)
        viewModel.addCloseable(Closeable {
            LiveEventBus.get("BleBus", ConnectBus::class.java).removeObserver(observer)
        })
    }

    /**
     * Dispatches on data.type: 1 is scan, 2 is connection state, 3 is a raw frame and 5 is
     * disconnect. Any other type does nothing. For type 3, a null byte array is ignored silently,
     * while an empty one only logs a warning.
     */
    fun decode(data: ConnectBus) {
        when (data.type) {
            1 -> onScan(data.state, data)
            2 -> onConnect(data.state)

            3 -> {
                val bytes = data.bytes
                if (bytes != null) {
                    if (bytes.isNotEmpty()) {
                        // Masking with 0xff turns the signed Byte into an Int from 0 to 255. For
                        // example, the byte 0xAA is -86 as a Byte but becomes 170, so it matches
                        // 0xaa.
                        val head = bytes[0] and 0xff
                        val command = bytes[1] and 0xff
                        if (head == 0xaa && command == 0x52) {
                            val hio = bytes[2] and 0xff
                            val temper = bytes[3] and 0xff
                            val pm = bytes[4] and 0xff
                            val tvoc = bytes[5] and 0xff
                            val co2 = bytes[6] and 0xff
                            val state = bytes[7] and 0xff
                            // Bytes 5 and 6 are read as one big-endian value, though each is also
                            // read alone as tvoc and co2. For example, 0x01 and 0x2C give 256 + 44
                            // = 300.
                            val pvoc = (bytes[5] and 0xff) * 0x100 + (bytes[6] and 0xff)
                            val bioelectric = Bioelectric(hio, tvoc, temper, pm, co2, state, pvoc)
                            onReceivedBioelectricInfo(bioelectric)
                        } else if (head == 0x01 && command == 0xfe && (bytes[2] and 0xff) == 0x86) {
                            val temper = bytes[13] and 0xff
                            val gear = BaseCommand.gear
                            // Byte 15 is offset by 33 and scaled by 100/8 with integer division.
                            // For example, 41 gives 8 * 100 / 8 = 100, 35 gives 200 / 8 = 25, and
                            // any byte below 33 gives a negative result.
                            val co2 = ((bytes[15] and 0xff) - 33) * 100 / 8
                            val state = bytes[12] and 0xff
                            val pvoc = bytes[8] and 0xff
                            val battery = bytes[9] and 0xff
                            val bioelectric = Bioelectric(0, state, temper, gear, pvoc, battery, 0, co2.toInt())
                            onReceivedBioelectricInfo(BaseCommand.command.onReceivedBioelectric(bioelectric))
                        } else if (head == 0xaa && command == 0x62) {
                            //2代皮肤检测
                            val oilv = ((bytes[3] and 0xff) * 256 + (bytes[4] and 0xff)) / 1f
                            // Bytes 3 and 4 are read big-endian as a float, so 0x01 and 0x00 give
                            // 256.0. This branch only prints its values: it stores nothing and
                            // calls no hook.
                            val oil = bytes[6] and 0xff
                            val moisture = bytes[5] and 0xff
                            val elasticity = bytes[7] and 0xff
                            println("2代皮肤检测 oilv:$oilv oil:$oil moisture:$moisture elasticity:$elasticity")
                        } else if (head == 0xaa && command == 0x61 && (bytes[2] and 0xff) == 0x02) {
                            //3代皮肤检测
                            val tempdata = ((bytes[3] and 0xff) * 256 + (bytes[4] and 0xff)) / 1f
                            println("3代皮肤检测:$tempdata")
                            // The reading goes to WatchCommand.setTempData only when its integer
                            // part lies in 1..3999. A value of 0, or 4000 and above, is printed
                            // and then dropped.
                            if (tempdata.toInt() in 1..3999)
                                WatchCommand.setTempData(tempdata)
                        } else if (head == 0xaa && command == 0x12) {
                            //运动数据
                            val steps = ((bytes[3] and 0xff) * 256 + (bytes[4] and 0xff))
                            // Steps, calories and distance are big-endian pairs at bytes 3-4, 5-6
                            // and 7-8, so each is at most 65535. Calories and distance are divided
                            // by 1000f, so 2500 becomes 2.5.
                            val calories =
                                ((bytes[5] and 0xff) * 256 + (bytes[6] and 0xff))
                            val distance =
                                ((bytes[7] and 0xff) * 256 + (bytes[8] and 0xff))
                            LogUtils.d("运动数据:step:${steps}  calories:${calories} distance:${distance}")
                            val movement = Movement(
                                steps,
                                calories / 1000f,
                                distance / 1000f,
                                System.currentTimeMillis().formatDate(),
                                BluetoothManage.mac,
                                System.currentTimeMillis()
                            )

                            // If the stored "movement" JSON parses to an object, that record is
                            // updated with the new totals. Otherwise a new MovementSyncData is
                            // built with the same values. Either way the result overwrites the
                            // stored string before the hook runs.
                            val movementStr = SPUtils.getParam("movement", "").toString()
                            var movementData: MovementSyncData? = null

                            if (movementStr.isNotBlank())
                                movementData =
                                    GsonUtils.gsonToBean(movementStr, MovementSyncData::class.java)
                                        ?.apply {
                                            stepNum = steps
                                            calorie = calories / 1000f
                                            createDate = System.currentTimeMillis()
                                            updateDate = System.currentTimeMillis()
                                            kilometre = distance / 1000f
                                        }
                            movementData =
                                movementData
                                    ?: MovementSyncData(
                                        30,
                                        System.currentTimeMillis(),
                                        steps,
                                        calories / 1000f,
                                        distance / 1000f,
                                        BluetoothManage.mac,
                                        System.currentTimeMillis()
                                    )
                            GsonUtils.gsonString(movementData)?.let { SPUtils.setParam("movement", it) }
                            onReceivedMovement(movement)
                            // postValue may be called off the main thread. Observers get SUCCEED
                            // later, on the main thread, after the hook has already run.
                            WatchCommand.isSyncMovementData.postValue(SyncState.SUCCEED)
                            WatchCommand.isCommandRuning.postValue(SyncState.SUCCEED)
                        } else if (head == 0xaa && command == 0x64 && (bytes[2] and 0xff) == 0x05) {
                            //心率、血压、血氧
                            val heartRate = bytes[3] and 0xff
                            // These two values go through BaseCommand.byteToInt instead of the
                            // 0xff mask, so their range depends on that helper.
                            val low = BaseCommand.byteToInt(bytes[4])
                            val hight = BaseCommand.byteToInt(bytes[5])
                            val bloodOxygen = BaseCommand.byteToInt(bytes[6])
                            val heart = Heart(heartRate, low, bloodOxygen, System.currentTimeMillis())
                            // Each of the "active", "mood" and "loop" records in MMKV is updated
                            // with the new reading if it exists, and created if not. In the mood
                            // record, min takes byte 5 and max takes byte 4.
                            val activeSyncData =
                                MMKV.defaultMMKV().decodeParcelable("active", ActiveSyncData::class.java)?.apply {
                                    updateDate = System.currentTimeMillis()
                                    value = heartRate
                                } ?: ActiveSyncData(
                                    30,
                                    System.currentTimeMillis(),
                                    heartRate
                                )

                            val moodSyncData = MMKV.defaultMMKV().decodeParcelable("mood", MoodSyncData::class.java)?.apply {
                                updateDate = System.currentTimeMillis()
                                min = hight
                                max = low
                            } ?: MoodSyncData(30, System.currentTimeMillis(), hight, low)

                            val loopSyncData =
                                MMKV.defaultMMKV().decodeParcelable("loop", LoopSyncData::class.java)?.apply {
                                    updateDate = System.currentTimeMillis()
                                    value = bloodOxygen
                                } ?: LoopSyncData(30, System.currentTimeMillis(), bloodOxygen)
                            MMKV.defaultMMKV().encode("active", activeSyncData)
                            MMKV.defaultMMKV().encode("mood", moodSyncData)
                            MMKV.defaultMMKV().encode("loop", loopSyncData)

                            // The MergeCurve snapshot is replaced on every frame, not added to.
                            // Its heart-rate value falls back to 0 when the stored active value is
                            // null.
                            MMKV.defaultMMKV().encode(
                                "MergeCurve",
                                MergeCurveData(
                                    heartRateNum = activeSyncData.value ?: 0L,
                                    oxyNum = bloodOxygen,
                                    pressureMin = hight,
                                    pressureMax = low
                                )
                            )
                            // A four-byte reply (0xaa, 0x64, 0x01, 0x00) goes back on the small
                            // write characteristic before the hook and the sync flags are updated.
                            BluetoothManage.write(
                                WatchCommand.smallWriteServiceUUID,
                                WatchCommand.smallWriteCharacteristic,
                                byteArrayOf(0xaa.toByte(), 0x64, 0x01, 0x00)
                            )
                            onReceivedHeart(heart)
                            WatchCommand.isSyncCurveData.postValue(SyncState.SUCCEED)
                            WatchCommand.isCommandRuning.postValue(SyncState.SUCCEED)
                        } else if (head == 0xaa && command == 0x21) {
                            //Ah flag len mode stats Blood_l Blood_h Bloos0d crc crc
                            val mode = bytes[3] and 0xff
                            val status = bytes[4] and 0xff
                            val lowXY = bytes[5] and 0xff
                            val highXY = bytes[6] and 0xff
                            LogUtils.d("单独获取情绪循环活性:mode:$mode statu:$status lowXY:$lowXY hightXY:$highXY")
                            when (mode) {
                                1 -> {
                                    //获取心率
                                    LogUtils.d("活性:${highXY}")
                                    if (highXY != 0) {
                                        WatchCommand.sendHealThcare(1, 0)
                                        val activeSyncData =
                                            MMKV.defaultMMKV().decodeParcelable("active", ActiveSyncData::class.java)
                                                ?.apply {
                                                    updateDate = System.currentTimeMillis()
                                                    value = highXY
                                                } ?: ActiveSyncData(
                                                30, System.currentTimeMillis(), highXY
                                            )
                                        MMKV.defaultMMKV().encode("active", activeSyncData)
                                        onReceivedHeartRate(highXY)
                                        WatchCommand.isSyncActivityData.postValue(SyncState.SUCCEED)
                                        WatchCommand.isCommandRuning.postValue(SyncState.SUCCEED)
                                    }
                                }

                                2 -> {
                                    //获取情绪
                                    LogUtils.d("情绪:${lowXY}   $highXY")
                                    // Mood needs both readings to be nonzero. If either is zero,
                                    // neither the record nor the hook is touched.
                                    if (lowXY != 0 && highXY != 0) {
                                        WatchCommand.sendHealThcare(2, 0)
                                        val moodSyncData =
                                            MMKV.defaultMMKV().decodeParcelable("mood", MoodSyncData::class.java)?.apply {
                                                updateDate = System.currentTimeMillis()
                                                min = lowXY
                                                max = highXY
                                            } ?: MoodSyncData(
                                                30, System.currentTimeMillis(), lowXY, highXY
                                            )
                                        MMKV.defaultMMKV().encode("mood", moodSyncData)
                                        onReceivedBlood(lowXY, highXY)
                                        WatchCommand.isSyncMoodData.postValue(SyncState.SUCCEED)
                                        WatchCommand.isCommandRuning.postValue(SyncState.SUCCEED)
                                    }
                                }

                                3 -> {
                                    //获取循环
                                    LogUtils.d("循环:${highXY}")
                                    if (highXY != 0) {
                                        WatchCommand.sendHealThcare(3, 0)
                                        val loopSyncData =
                                            MMKV.defaultMMKV().decodeParcelable("loop", LoopSyncData::class.java)?.apply {
                                                updateDate = System.currentTimeMillis()
                                                value = highXY
                                            } ?: LoopSyncData(30, System.currentTimeMillis(), highXY)
                                        MMKV.defaultMMKV().encode("loop", loopSyncData)
                                        WatchCommand.isSyncLoopData.postValue(SyncState.SUCCEED)
                                        WatchCommand.isCommandRuning.postValue(SyncState.SUCCEED)
                                        // In this case the sync flags are posted before the hook,
                                        // while modes 1 and 2 call their hook first.
                                        onReceivedBloodOxygen(highXY)
                                    }
                                }
                            }
                        } else {
                            // Unmatched frames are logged in hex. data.bytes is already known to
                            // be non-null here, so the empty-array fallback is never used.
                            LogUtils.w("设备数据未处理:${BaseCommand.byteArrayTo16String(data.bytes ?: ByteArray(0))}")

                        }
                    }else{
                        LogUtils.w("设备返回数据为空")
                    }
                }
            }

            5 -> onDisconnect()
        }
    }

    /**
     * States 0, 3 and 5 end in onDisconnect, which resets every sync flag to IDLE. State 4 only
     * calls onAccidentalDisconnection, so the sync flags keep their values unless an override
     * changes them.
     */
    fun onConnect(state: Int) {
        LogUtils.d("蓝牙连接状态:$state")
        when (state) {
            0 -> {
                onConnectFail()
                onDisconnect()
            }

            1 -> onConnectRunning()
            // When BluetoothManage.ACTIVE_DISCONNECTION is set, a finished connection is closed
            // through BluetoothManage.disConnect instead of being reported as a success.
            2 -> if (!BluetoothManage.ACTIVE_DISCONNECTION) onConnectSuccess() else BluetoothManage.disConnect()
            3 -> {
                onInitiativeDisconnect()
                onDisconnect()
            }

            4 -> onAccidentalDisconnection()
            5 -> {
                onCloseBlueTooth()
                onConnectFail()
                onDisconnect()
            }

            6 -> onOpenBlueTooth()
        }
    }

    /**
     * State 1 passes the single device just found, and state 2 passes the full list; either may be
     * null. Other states only log.
     */
    fun onScan(state: Int, connectBus: ConnectBus) {
        LogUtils.d("扫描状态:${state}")
        when (state) {
            0 -> onScanFail()
            1 -> onScanRunning(connectBus.bleDevice)
            2 -> onScanComplete(connectBus.bleDevices)
        }
    }

    /**
     * An override that does not call the default leaves BaseCommand.STATUS as it was. The same
     * holds for the other hooks below that set STATUS.
     */
    open fun onAccidentalDisconnection() {
        BaseCommand.STATUS = ConnectionStatus.NOT_CONNECTED
    }

    open fun onCloseBlueTooth() {
        BaseCommand.STATUS = ConnectionStatus.NOT_CONNECTED
    }

    open fun onConnectFail() {
        BaseCommand.STATUS = ConnectionStatus.NOT_CONNECTED
    }

    open fun onConnectRunning() {

    }

    open fun onConnectSuccess() {

    }

    /**
     * This runs for type 5 events and after connection states 0, 3 and 5. It posts IDLE to all six
     * WatchCommand sync LiveData, including sleep, and observers receive the changes later on the
     * main thread.
     */
    open fun onDisconnect() {
        BaseCommand.STATUS = ConnectionStatus.NOT_CONNECTED
        WatchCommand.isSyncLoopData.postValue(SyncState.IDLE)
        WatchCommand.isSyncMoodData.postValue(SyncState.IDLE)
        WatchCommand.isSyncActivityData.postValue(SyncState.IDLE)
        WatchCommand.isSyncMovementData.postValue(SyncState.IDLE)
        WatchCommand.isSyncSleepData.postValue(SyncState.IDLE)
        WatchCommand.isCommandRuning.postValue(SyncState.IDLE)
    }

    open fun onInitiativeDisconnect() {
        BaseCommand.STATUS = ConnectionStatus.NOT_CONNECTED
    }

    open fun onOpenBlueTooth() {

    }

    /**
     * This receives both the 0x52 frame's value and the transformed value from the 0x01/0xfe/0x86
     * frame. The default only logs.
     */
    open fun onReceivedBioelectricInfo(bioelectric: Bioelectric) {
        LogUtils.d("收到信息 bioelectric：$bioelectric")
    }

    /**
     * Called from mode 2 of the 0x21 frame, with byte 5 as the low reading and byte 6 as the high
     * one. It runs only when both are nonzero and only after the mood record is saved.
     */
    open fun onReceivedBlood(lowBlood: Int, hightBoold: Int) {

    }

    /**
     * Called from mode 3 of the 0x21 frame after the loop record is saved and the sync flags are
     * posted.
     */
    open fun onReceivedBloodOxygen(bloodOxygen: Int) {

    }

    /**
     * Called for the 0x64/0x05 frame after all three MMKV records and MergeCurve are saved and the
     * reply is written to the device.
     */
    open fun onReceivedHeart(heart: Heart) {
        LogUtils.d("收到信息 heart：${heart}")
    }

    /**
     * Called from mode 1 of the 0x21 frame with byte 6, only when that byte is nonzero.
     */
    open fun onReceivedHeartRate(heartRate: Int) {

    }

    open fun onReceivedInfo(devicesBean: UoroDevicesBean) {

    }

    /**
     * The Movement passed here is built directly from the frame. It is separate from the merged
     * MovementSyncData saved under "movement".
     */
    open fun onReceivedMovement(movement: Movement) {
        LogUtils.d("收到信息 movement：${movement}")
    }

    open fun onReceivedSkin(skin: Skin) {
        LogUtils.d("收到信息 skin：$skin")
    }

    open fun onReceivedSleep(sleep: Sleep) {
        LogUtils.d("收到信息 sleep：$sleep")
    }

    open fun onScanComplete(bleDevices: List<BleDevice>?) {

    }

    /**
     * A scan failure marks STATUS as NOT_CONNECTED but, unlike onDisconnect, leaves the sync flags
     * untouched.
     */
    open fun onScanFail() {
        BaseCommand.STATUS = ConnectionStatus.NOT_CONNECTED
    }

    open fun onScanRunning(bleDevice: BleDevice?) {

    }

}
