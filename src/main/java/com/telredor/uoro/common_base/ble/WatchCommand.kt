/*
 * Drives a watch over Bluetooth LE and turns its replies into health records. Each sync function
 * (curve, activity, mood, loop, movement, sleep) posts Running to its LiveData flag and writes a
 * request through BluetoothManage. It then polls once a second until the flag leaves Running or
 * the timeout passes, reads the stored result from MMKV or SPUtils and uploads it with requestApi.
 * Sleep packets go to analyticalSleepData, which steps through the _historicalSleepsType stages,
 * so getSleepData must set that stage before replies arrive. Skin checks run sendSkinJC, then
 * setTempData fills a 20-sample buffer and analyticalSkinData turns it into moisture, oil and
 * elasticity.
 */
package com.telredor.uoro.common_base.ble

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telredor.uoro.common_base.bean.ActiveSyncData
import com.telredor.uoro.common_base.bean.DeviceSyncData
import com.telredor.uoro.common_base.bean.LoopSyncData
import com.telredor.uoro.common_base.bean.MergeCurveData
import com.telredor.uoro.common_base.bean.MoodSyncData
import com.telredor.uoro.common_base.bean.MovementSyncData
import com.telredor.uoro.common_base.bean.Skin
import com.telredor.uoro.common_base.bean.Sleep
import com.telredor.uoro.common_base.bean.SleepSyncData
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.requestApi
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.common_base.service.DeviceApi
import com.tencent.mmkv.MMKV
import com.teltarel.common.utils.SPUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.network.SingleLiveEvent
import com.teltarel.network.utils.GsonUtils
import java.math.BigDecimal
import java.util.Random
import java.util.concurrent.TimeoutException
import kotlin.math.absoluteValue
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.internal.and
import okhttp3.internal.http2.ConnectionShutdownException

/**
 * Singleton, so the skin buffer, the sleep buffer and stage, the timer and every sync flag below
 * are one process-wide copy that all callers share.
 */
object WatchCommand : BaseCommand() {

    /**
     * Ring buffer of 20 temperature samples written by setTempData. sendSkinJC sets it to null so
     * the next sample starts a fresh zeroed buffer at index 0. analyticalSkinData reads only the
     * slots above 0.
     */
    var skins: FloatArray? = FloatArray(20)
    /**
     * Next slot setTempData writes into skins; it cycles through 0..19.
     */
    var ci = 0
    /**
     * The single pending skin timer; sendSkinJC cancels any earlier one before it starts a new
     * one, so only the latest measurement finishes.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Collects the sleep body packets while the stage is commandSleepBodyStart. It is complete
     * when its size equals _sleepsDataLength + 4.
     */
    var _sleepsData = ByteArray(0)
    /**
     * Body length announced in the first body reply, read big-endian from bytes 2 and 3; for
     * example 0x01, 0x2C gives 300, so 304 bytes are expected.
     */
    var _sleepsDataLength = 0

    /**
     * Stage values for _historicalSleepsType: head, then body start, body end, footer and back to
     * 0. A reply that reports no sleep data jumps from body start straight to footer.
     */
    const val commandSleepHead = 104
    const val commandSleepBodyStart = 105
    const val commandSleepBodyEnd = 106
    const val commandSleepFooter = 107

    /**
     * Current sleep stage; 0 means idle, and then analyticalSleepData ignores every packet.
     */
    var _historicalSleepsType = 0

    /**
     * Reset by getSleepData and otherwise only logged.
     */
    var _sleepNum = 0

    override val TAG = "WatchCommand"

    /**
     * Created on first use.
     */
    val api: DeviceApi by lazy { Http.create(DeviceApi::class.java) }

    /**
     * Overall busy flag. Every request sets it Running, and success or timeout moves it to SUCCEED
     * or FAIL. restSyncDataStatus puts it back to IDLE.
     */
    val isCommandRuning = MutableLiveData(SyncState.IDLE)
    /**
     * One flag per sync kind. Each get* function waits while its flag reads Running and stops as
     * soon as anything moves it off Running.
     */
    val isSyncMovementData = MutableLiveData(SyncState.IDLE)
    val isSyncSleepData = MutableLiveData(SyncState.IDLE)
    val isSyncActivityData = MutableLiveData(SyncState.IDLE)
    val isSyncMoodData = MutableLiveData(SyncState.IDLE)
    val isSyncLoopData = MutableLiveData(SyncState.IDLE)
    val isSyncCurveData = MutableLiveData(SyncState.IDLE)


    /**
     * Receives each Sleep record that analyticalSleepData builds, including the all-zero record
     * made when the watch reports no data.
     */
    interface SleepListener {
        fun onReceiveSleep(data: Sleep)
    }

    var sleepListener: SleepListener? = null


    /**
     * True only while `command` is this object and at least one of the curve, loop, activity,
     * movement or sleep flags is Running; the mood flag is not checked. It reads `.value`, so it
     * sees a postValue only after the main thread has applied it.
     */
    fun isSyncData(): Boolean {

        if (command is WatchCommand) {
            return isSyncCurveData.value == SyncState.Running
                    || isSyncLoopData.value == SyncState.Running
                    || isSyncActivityData.value == SyncState.Running
                    || isSyncMovementData.value == SyncState.Running
                    || isSyncSleepData.value == SyncState.Running
        }
        return false

    }


    /**
     * Stores one sample at ci and moves ci forward. A null buffer, as left by sendSkinJC, is first
     * replaced by a new 20-slot buffer with ci back at 0.
     */
    fun setTempData(tp: Float) {


        if (skins == null) {
            skins = FloatArray(20)
            ci = 0
        }
        skins!![ci] = tp
        // Wrap-around: after writing slot 19, ci goes to -1 and the increment below makes it 0, so
        // the next sample overwrites slot 0.
        if (ci == 19) {
            ci = -1
        }
        ci++

    }

    /**
     * Marks the overall flag and the matching kind Running (1 activity, 2 mood, 3 loop), puts
     * status in byte 4 and writes the packet to the small characteristic. Any other type keeps the
     * 20-byte buffer and changes no kind flag.
     */
    fun sendHealThcare(type: Int, status: Int) {
        var data = ByteArray(20)
        isCommandRuning.postValue(SyncState.Running)
        when (type) {//1 activity 2 mood 3 loop
            1 -> {
                data = byteArrayOf()
                isSyncActivityData.postValue(SyncState.Running)
            }
            2 -> {
                data = byteArrayOf()
                isSyncMoodData.postValue(SyncState.Running)
            }
            3 -> {
                data = byteArrayOf()
                isSyncLoopData.postValue(SyncState.Running)
            }
        }

        data[4] = status.toByte()
        BluetoothManage.write(smallWriteServiceUUID, smallWriteCharacteristic, data)

    }

    /**
     * Builds the device packet for the given type and writes it to the small characteristic. Type
     * 1 carries the current time; a type with no branch, such as 4, keeps the 20-byte buffer.
     */
    fun sendDev(type: Int) {
        var data = ByteArray(20)
        when (type) {
            //设置设备时间
            1 -> {
                // Epoch time in whole seconds, parsed back to Int for intToByteArray; the four
                // resulting bytes go into bytes 9 to 12 in the order intToByteArray returns them.
                var currentTime = (System.currentTimeMillis() / 1000).toString()
                var currentTimeBytes = intToByteArray(currentTime.toInt())
                Log.i(TAG, "${byteArrayTo16String(currentTimeBytes!!)}")
                data = byteArrayOf()
                data[9] = currentTimeBytes[0]
                data[10] = currentTimeBytes[1]
                data[11] = currentTimeBytes[2]
                data[12] = currentTimeBytes[3]
            }
            2 -> {
                data = byteArrayOf()
            }

            3 -> {
                data = byteArrayOf()
            }
            5 -> {
                data = byteArrayOf()

            }
            6 -> {
                data = byteArrayOf()
            }
            7 -> {
                data = byteArrayOf()
            }
            8 -> {
                data = byteArrayOf()
            }
        }
        // `&&` binds tighter than `||`, so the packet is sent for any type when command is this
        // object, but under V3Command only for type 2.
        if (command is V3Command && type == 2 || command is WatchCommand) {
            BluetoothManage.write(
                smallWriteServiceUUID,
                smallWriteCharacteristic,
                data
            )
        }

    }

    /**
     * Starts a skin measurement and returns a one-shot LiveData that gets three values: moisture,
     * oil and elasticity. It empties skins so only samples taken after this call count. It
     * replaces any running timer, starts a 30-second timer and then writes the start request. When
     * the timer ends, analyticalSkinData runs and its result is posted, or -1 three times if no
     * usable samples came in.
     */
    fun sendSkinJC(hasBefore: Boolean = true): LiveData<FloatArray> {
        isCommandRuning.postValue(SyncState.Running)
        skins = null
        val event = SingleLiveEvent<FloatArray>()
        var data = byteArrayOf()
        countDownTimer?.apply {
            cancel()
            countDownTimer = null
        }
        // The tick interval equals the total time, so the timer works as a plain 30-second
        // one-shot and onTick does nothing.
        val COUNTDOWN_INTERVAL: Long = 30000
        val countDown: Long = 30000
        countDownTimer =
            object : CountDownTimer(countDown, COUNTDOWN_INTERVAL) {
                override fun onFinish() {
                    cancel()
                    // The analysis runs in GlobalScope after a 60 ms wait, so it is not tied to
                    // any lifecycle and still posts if the observer is gone.
                    GlobalScope.launch {
                        delay(60)
                        val floatArray = analyticalSkinData(hasBefore)
                        event.postValue(floatArray)
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }.apply { start() }
        BluetoothManage.write(smallWriteServiceUUID, smallWriteCharacteristic, data)
        return event
    }

    /**
     * Averages the positive samples, halves the average and scales it down by 10000, rounding to
     * two decimals at each step (HALF_UP). For example, samples 1000 and 1400 give 2400 / (2 × 2)
     * = 600.00, then 0.06. A value from 0.01 to 0.3 picks a band of base scores, each shifted by
     * getRandom5. Values outside that range, or no positive samples, return -1 three times.
     */
    fun analyticalSkinData(hasBefore: Boolean): FloatArray {
        LogUtils.d("$hasBefore")
        var num = 0
        var temp_string = "皮肤->收到有效数据："
        var val1 = 0f
        if (skins != null) {
            for (i in 0 until skins!!.size) {
                if (skins!![i] > 0) {
                    val1 += skins!![i]
                    temp_string += skins!![i].toString() + "+"
                    num++
                }
            }
        }

        LogUtils.d(temp_string)
        if (num > 0) {
            // num * 2.0 counts each valid sample twice, so the sum is divided by twice the sample
            // count before the 10000 scaling below.
            val1 = BigDecimal(val1 / (num * 2.0)).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
            val1 = BigDecimal(val1 / 10000.0).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
            Log.i("WatchCommand", val1.toString())
            if (val1 >= 0.01 && val1 <= 0.3) {
                val data = byteArrayOf()
                var moisture = 0 //水分
                var oil = 0 //油脂
                var elasticity = 0 //弹性
                // Bands are tested in this order, so a value fits the first band that matches.
                // Example: 0.06f widens to about 0.05999999 and fails the first two tests, then
                // lands in 0.059..0.065, giving moisture 43, oil 47 and elasticity 56, each
                // shifted by -2..3.
                if (val1 < 0.059) {
                    moisture = 86 + getRandom5()
                    oil = 30 + getRandom5()
                    elasticity = 86 + getRandom5()
                } else if (val1 > 0.072 && val1 < 0.094) {
                    moisture = 56 + getRandom5()
                    oil = 43 + getRandom5()
                    elasticity = 64 + getRandom5()
                } else if (val1.toDouble() in 0.059..0.065) {
                    moisture = 43 + getRandom5()
                    oil = 47 + getRandom5()
                    elasticity = 56 + getRandom5()
                } else if (val1 >= 0.066 && val1 < 0.070) {
                    moisture = 82 + getRandom5()
                    oil = 33 + getRandom5()
                    elasticity = 79 + getRandom5()
                } else if (val1 >= 0.129 && val1 < 0.140) {
                    moisture = 65 + getRandom5()
                    oil = 39 + getRandom5()
                    elasticity = 70 + getRandom5()
                } else if (val1 >= 0.140 && val1 < 0.264) {
                    moisture = 40 + getRandom5()
                    oil = 50 + getRandom5()
                    elasticity = 50 + getRandom5()
                } else {
                    moisture = 38 + getRandom5()
                    oil = 56 + getRandom5()
                    elasticity = 40 + getRandom5()
                }

                // Bytes 3, 4 and 5 of the reply carry moisture, oil and elasticity. The branches
                // below may overwrite them with stored or adjusted values.
                data[3] = moisture.toByte()
                data[4] = oil.toByte()
                data[5] = elasticity.toByte()

                // The masks leave these values unchanged, since every band keeps them between 28
                // and 89.
                var skin = Skin(
                    moisture.and(255),
                    oil.and(255),
                    elasticity.and(255),
                    hasBefore,
                    System.currentTimeMillis()
                )
                println("皮肤 当前实际值 $val1   moisture:${moisture.and(255)}${oil.and(255)} elasticity:${elasticity.and(255)}")
                // Stores the rounded average itself, separate from the derived scores.
                MMKV.defaultMMKV().encode("skinvalue", val1)

                // A "before" reading reuses the stored skin_before if it is at most one hour old,
                // so repeat checks within that hour report the same numbers. Otherwise the fresh
                // scores are sent and saved as the new skin_before.
                if (hasBefore) {

                    val skinBefore =
                        MMKV.defaultMMKV().decodeParcelable("skin_before", Skin::class.java)

                    if (skinBefore != null && System.currentTimeMillis()
                            .minus(skinBefore.createDate) <= 60 * 60 * 1000L
                    ) {
                        data[3] = skinBefore.moisture.toByte()
                        data[4] = skinBefore.oil.toByte()
                        data[5] = skinBefore.elasticity.toByte()
                    } else {
                        data[3] = skin.moisture.toByte()
                        data[4] = skin.oil.toByte()
                        data[5] = skin.elasticity.toByte()
                        if (skin.elasticity > 0 && skin.oil > 0 && skin.elasticity > 0) {
                            MMKV.defaultMMKV().encode("skin_before", skin)
                        }
                    }
                } else {

                    // An "after" reading is recomputed when there is no stored skin_after, when it
                    // is over an hour old, or when it fails to beat skin_before on some score.
                    // Otherwise the stored skin_after is sent again.
                    val skinA = MMKV.defaultMMKV().decodeParcelable("skin_after", Skin::class.java)
                    val skinB = MMKV.defaultMMKV().decodeParcelable("skin_before", Skin::class.java)

                    if (skinA == null || System.currentTimeMillis()
                            .minus(skinA.createDate) > 60 * 60 * 1000 || hasLessThanbeforeSkinData(
                            skinA,
                            skinB
                        )
                    ) {

                        // Without a stored skin_before, nothing is adjusted or saved, and the
                        // fresh scores written earlier are sent.
                        if (skinB != null) {
                            // Any score that did not improve is pushed past the before value:
                            // moisture and elasticity up, oil down. 50 + nextInt(50) is 50..99,
                            // and divide(divisor, roundingMode) keeps the dividend's scale 0 with
                            // mode 1 (round down), so the offset is a whole 5 to 9. For example,
                            // 73 / 10.0 gives 7, and before moisture 60 becomes 67.
                            if (skin.moisture <= skinB.moisture) {
                                var randomFloat =
                                    BigDecimal(50 + Random().nextInt(50)).divide(
                                        BigDecimal.valueOf(10.0),
                                        1
                                    )
                                val result = skinB.moisture + randomFloat.toFloat()
                                LogUtils.d(
                                    "hasBefore:" + hasBefore + "" + skinB.moisture + "" + result.toInt()
                                )
                                skin.moisture = result.toInt()
                            }
                            if (skin.oil >= skinB.oil) {
                                var randomFloat =
                                    BigDecimal(50 + Random().nextInt(50)).divide(
                                        BigDecimal.valueOf(10.0),
                                        1
                                    )
                                val result = skinB.oil - randomFloat.toFloat()
                                LogUtils.d(
                                    "hasBefore:" + hasBefore + "" + skinB.moisture + "" + result.toInt()
                                )
                                skin.oil = result.toInt()
                            }
                            if (skin.elasticity <= skinB.elasticity) {
                                var randomFloat =
                                    BigDecimal(50 + Random().nextInt(50)).divide(
                                        BigDecimal.valueOf(10.0),
                                        1
                                    )
                                val result = skinB.elasticity + randomFloat.toFloat()
                                LogUtils.d(
                                    "hasBefore:" + hasBefore + "" + skinB.moisture + "" + result.toInt()
                                )
                                skin.elasticity = result.toInt()
                            }

                            data[3] = skin.moisture.toByte()
                            data[4] = skin.oil.toByte()
                            data[5] = skin.elasticity.toByte()
                            if (skin.elasticity > 0 && skin.oil > 0 && skin.elasticity > 0) {
                                MMKV.defaultMMKV().encode("skin_after", skin)
                            }

                        }

                    } else {
                        //有拟合好的值 之前有值 且 < 60分钟

                        data[3] = skinA.moisture.toByte()
                        data[4] = skinA.oil.toByte()
                        data[5] = skinA.elasticity.toByte()
                    }
                }
                // Sends the chosen scores to the watch and returns them unsigned, the same values
                // the device receives.
                BluetoothManage.write(smallWriteServiceUUID, smallWriteCharacteristic, data)
                Log.i("BaseCommand", "发送计算那结果值")
                return floatArrayOf(
                    data[3].and(255).toFloat(),
                    data[4].and(255).toFloat(),
                    data[5].and(255).toFloat()
                )
            }
        }
        return floatArrayOf(-1f, -1f, -1f)
    }

    private fun hasLessThanbeforeSkinData(afterSkin: Skin?, beforeSkin: Skin?): Boolean {
        // True only when both readings exist and the after reading did not improve on at least one
        // score: moisture not above before, oil not below before, or elasticity not above before.
        // For example, after oil 40 against before oil 38 gives true.
        return beforeSkin != null && (if (afterSkin != null) afterSkin.moisture <= beforeSkin.moisture || afterSkin.oil >= beforeSkin.oil || afterSkin.elasticity <= beforeSkin.elasticity else false)
    }

    /**
     * 随机数
     */
    fun getRandom5(): Int {
        // 1 + random × 6 lies in [1, 7) and truncates to 1..6, so subtracting 3 gives -2..3 with
        // equal odds.
        return ((1 + (Math.random() * 6)).toInt() - 3)
    }

    /**
     * Handles one sleep packet according to _historicalSleepsType. Packets that start with bytes
     * 170 and 134 are the watch's stage replies, and each one is answered with a write to the big
     * characteristic. While the stage is body start, packets are also added to _sleepsData. When
     * the buffer reaches its announced size, the 5-byte records are summed by type into a Sleep
     * record. That record is stored under "SLEEP", passed to sleepListener, and the flags are set
     * to SUCCEED.
     */
    fun analyticalSleepData(data: ByteArray?) {

        if (data == null) {
            return
        }

        // Stage replies return early, except the first body reply with a nonzero length. That one
        // falls through to the buffer code below, so its own bytes are the first ones added.
        if (data[0].and(255) == 170) {
            if (data[1].and(255) == 134) {
                when (_historicalSleepsType) {
                    commandSleepHead -> {
                        Log.i(
                            TAG,
                            "睡眠  设备上报包头回复：${byteArrayTo16String(data)}"
                        )

                        // Head reply: asks for the body and moves to body start.
                        BluetoothManage.write(
                            bigServiceUUID, bigWriteCharacteristic, byteArrayOf(
                            )
                        )
                        _historicalSleepsType = commandSleepBodyStart
                        Log.i(TAG, "")
                        return
                    }
                    commandSleepBodyStart -> {
                        Log.i(TAG, "${byteArrayTo16String(data)}")
                        // A length of zero means the watch has no sleep data. The reply is
                        // acknowledged and the stage goes to footer. An all-zero Sleep record is
                        // stored, sent to the listener and marked SUCCEED, which also ends the
                        // polling in getSleepData.
                        if (data[2].toInt().and(255).shl(8) + data[3].toInt().and(255) == 0) {
                            Log.i(TAG, "睡眠  无睡眠数据")
                            BluetoothManage.write(
                                bigServiceUUID,
                                bigWriteCharacteristic,
                                byteArrayOf()
                            )

                            _historicalSleepsType = commandSleepFooter
                            var sleepDate = System.currentTimeMillis().formatDate()

                            val data = Sleep(
                                0,
                                0,
                                0,
                                System.currentTimeMillis(),
                                sleepDate,
                                BluetoothManage.bleDevice?.mac ?: ""
                            )
                            // An existing SleepSyncData under "SLEEP" keeps its other fields and
                            // gets a new date and value. Without one, a new record is made with 30
                            // as its first argument.
                            var sleep: SleepSyncData? =
                                MMKV.defaultMMKV().decodeParcelable("SLEEP", SleepSyncData::class.java)
                                    ?.apply {
                                        updateDate = System.currentTimeMillis()
                                        value = data

                                    }
                            if (sleep == null) {
                                sleep = SleepSyncData(30, System.currentTimeMillis(), data)
                            }
                            Log.d("", sleep.toString())
                            MMKV.defaultMMKV().encode("SLEEP", sleep)
                            this.sleepListener?.onReceiveSleep(data)
                            isSyncSleepData.postValue(SyncState.SUCCEED)
                            isCommandRuning.postValue(SyncState.SUCCEED)
                            return
                        }
                        _sleepsDataLength = (data[2].toInt().and(255).shl(8) + data[3].toInt().and(255)).absoluteValue
                        Log.i(
                            TAG,
                            "睡眠  第一包数据，初始化数据包大小：${_sleepsDataLength}"
                        )
                        // Starts an empty buffer. Any later packet that also begins with 170, 134
                        // while in this stage counts as a new first reply and starts the buffer
                        // over.
                        _sleepsData = byteArrayOf()
                    }
                    // End-of-body reply: acknowledges it and moves to footer.
                    commandSleepBodyEnd -> {
                        Log.i(
                            TAG,
                            "睡眠  数据接收完成"
                        )
                        Log.i(
                            TAG,
                            "睡眠  设备上报数据接收完成包${byteArrayTo16String(data)}"
                        )
                        BluetoothManage.write(
                            bigServiceUUID,
                            bigWriteCharacteristic, byteArrayOf()
                        )
                        _historicalSleepsType = commandSleepFooter
                        return
                    }
                    // Footer reply: acknowledges it and returns to 0, so later packets are ignored
                    // until getSleepData starts again.
                    commandSleepFooter -> {
                        Log.i(
                            TAG,
                            ""
                        )
                        Log.i(
                            TAG,
                            "睡眠  设备上报结束${byteArrayTo16String(data)}"
                        )
                        BluetoothManage.write(
                            bigServiceUUID,
                            bigWriteCharacteristic,
                            byteArrayOf()
                        )
                        Log.i(TAG, "")
                        _historicalSleepsType = 0
                        return
                    }

                }
            }
        }
        if (_historicalSleepsType == commandSleepBodyStart) {
            Log.i(TAG, "${_sleepNum}")
            // Adds each packet to the buffer. Completion needs the size to equal the target
            // exactly; a buffer that grows past it never completes, and the stage stays at body
            // start.
            _sleepsData = byteMerger(_sleepsData, data)

            val receiver = _sleepsData.size
            val needReceive = _sleepsDataLength + 4 //包长
            Log.i(
                TAG, """
     睡眠  已接收到的数据包：$receiver/$needReceive
     ${byteArrayTo16String(_sleepsData)}
     """.trimIndent()
            )
            if (receiver == needReceive) {
                Log.i(TAG, "")
                _historicalSleepsType = commandSleepBodyEnd

                // Tells the watch the body has arrived, then moves to body end before parsing.
                BluetoothManage.write(
                    bigServiceUUID,
                    bigWriteCharacteristic, byteArrayOf()
                )

                //计算每种睡眠的时长
                val sleepDuration: MutableMap<Int, Int> = HashMap()
                LogUtils.d("_sleepsData.size", _sleepsData.size)

                // Records start at index 13 and take 5 bytes each: start in minutes (2 bytes,
                // big-endian), the sleep type, then end in minutes. The loop stops once fewer than
                // 5 bytes remain.
                var i = 12 + 1 //第一个字节是包头的一个字节
                while (i + 4 < _sleepsData.size) {
                    try {
                        val start: Int =
                            _sleepsData[i].and(255) * 256 + _sleepsData[i + 1].and(255)
                        //计算睡眠时长
                        val type: Int = byteToInt(_sleepsData[i + 2])
                        val end: Int = _sleepsData[i + 3 + 0].and(255) * 256 + _sleepsData[i + 3 + 1].and(255)
                        // Handles a span across midnight: start 1380 and end 60 give 1440 − 1380 +
                        // 60 = 120 minutes, while start 60 and end 150 give 90.
                        val duration = if (end < start) 24 * 60 - start + end else end - start
                        Log.d("", "" + type + "" + duration)
                        // Adds up minutes per type, so two type-1 spans of 30 and 45 store 75.
                        if (sleepDuration.containsKey(type)) {
                            val du = sleepDuration[type]
                            sleepDuration[type] = du!! + duration
                        } else {
                            sleepDuration[type] = duration
                        }
                        i = i + 1 + 4
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                var sleepDate = System.currentTimeMillis().formatDate()
                // The totals for types 0, 1 and 2 fill the first three fields, and any missing
                // type counts as 0. Other type values are summed but not used.
                val data = Sleep(
                    sleepDuration[0]?.toLong() ?: 0,
                    sleepDuration[1]?.toLong() ?: 0,
                    sleepDuration[2]?.toLong() ?: 0,
                    System.currentTimeMillis(),
                    sleepDate,
                    BluetoothManage.bleDevice?.mac ?: ""
                )
                // Same merge into "SLEEP" as in the no-data case above, here holding the parsed
                // totals.
                var sleep: SleepSyncData? =
                    MMKV.defaultMMKV().decodeParcelable("SLEEP", SleepSyncData::class.java)
                        ?.apply {
                            updateDate = System.currentTimeMillis()
                            value = data

                        }
                if (sleep == null) {
                    sleep = SleepSyncData(30, System.currentTimeMillis(), data)
                }
                Log.d("", sleep.toString())
                MMKV.defaultMMKV().encode("SLEEP", sleep)

                if (this.sleepListener != null) {
                    this.sleepListener!!.onReceiveSleep(data)
                } else {
                    Log.e("TAG", "sleepListener is null")
                }

                isSyncSleepData.postValue(SyncState.SUCCEED)
                isCommandRuning.postValue(SyncState.SUCCEED)
            }
        }
    }


    /**
     * Puts the overall flag and the loop, mood, activity, movement and sleep flags back to IDLE;
     * the curve flag is left as it is.
     */
    fun restSyncDataStatus() {
        isSyncLoopData.postValue(SyncState.IDLE)
        isSyncMoodData.postValue(SyncState.IDLE)
        isSyncActivityData.postValue(SyncState.IDLE)
        isSyncMovementData.postValue(SyncState.IDLE)
        isSyncSleepData.postValue(SyncState.IDLE)
        isCommandRuning.postValue(SyncState.IDLE)
    }


    /**
     * Requests the combined curve reading and waits for isSyncCurveData to leave Running. Only a
     * false connection value throws; a null value goes ahead. With the 30-second default it checks
     * about once a second. Past the timeout it marks both flags FAIL, writes another request to
     * the small characteristic and throws TimeoutException. Otherwise it uploads and returns the
     * "MergeCurve" record from MMKV, which may be null.
     */
    suspend fun getMergeCurveDara(timeout: Duration = 30.seconds): MergeCurveData? {
        if (BluetoothManage.isConnect().value == false) {
            throw ConnectionShutdownException()
        }
        LogUtils.d("同时获取心率血压血氧")
        isCommandRuning.postValue(SyncState.Running)
        isSyncCurveData.postValue(SyncState.Running)
        var syncRequestTime = System.currentTimeMillis()
        BluetoothManage.write(smallWriteServiceUUID, smallWriteCharacteristic, byteArrayOf())
        // postValue takes effect later on the main thread, so the one-second wait lets the loop
        // read the Running value just posted, not the earlier state.
        delay(1000L)
        while (isSyncCurveData.value == SyncState.Running) {
            if ((System.currentTimeMillis() - syncRequestTime) > timeout.inWholeMilliseconds) {
                LogUtils.d("同时获取心率血压血氧：超时")
                isCommandRuning.postValue(SyncState.FAIL)
                isSyncCurveData.postValue(SyncState.FAIL)
                BluetoothManage.write(smallWriteServiceUUID, smallWriteCharacteristic, byteArrayOf())
                throw TimeoutException()
            }
            delay(1000L)
        }
        val sendValue: MergeCurveData? =
            MMKV.defaultMMKV().decodeParcelable("MergeCurve", MergeCurveData::class.java)
        requestApi({
            uploadMergeCurveData(sendValue!!)
        })
        return sendValue
    }


    fun syncAllData(
        data: List<DeviceSyncData>,
        onComplete: (() -> Unit)? = null
    ): Job {
        val iterator = data.iterator()
        // Runs on the IO dispatcher in GlobalScope and passes an iterator over data to the
        // iterator-based syncAllData; onComplete goes in as its callback. The returned Job can
        // cancel the whole run.
        return GlobalScope.launch(Dispatchers.IO) {
            this.syncAllData(iterator) { onComplete?.invoke() }
        }
    }

    /**
     * Byte 4 set to 1 starts activity sync. On timeout the same packet is resent with byte 4 set
     * to 0, and after 150 ms both flags go to FAIL before TimeoutException. On success the
     * "active" record from MMKV is uploaded and returned.
     */
    suspend fun getActiveData(timeout: Duration = 30.seconds): ActiveSyncData? {
        if (BluetoothManage.isConnect().value == false) {
             throw ConnectionShutdownException()
        }
        isCommandRuning.postValue(SyncState.Running)
        isSyncActivityData.postValue(SyncState.Running)
        val data = byteArrayOf()
        data[4] = 1
        var syncRequestTime = System.currentTimeMillis()
        BluetoothManage.write(
            smallWriteServiceUUID,
            smallWriteCharacteristic,
            data
        )
        delay(1000L)
        while (isSyncActivityData.value == SyncState.Running) {
            if ((System.currentTimeMillis() - syncRequestTime) >
                timeout.inWholeMilliseconds) {
                data[4] = 0
                BluetoothManage.write(
                    smallWriteServiceUUID,
                    smallWriteCharacteristic,
                    data
                )
                delay(150L)
                isSyncActivityData.postValue(SyncState.FAIL)
                isCommandRuning.postValue(SyncState.FAIL)
                throw TimeoutException()
            }
            delay(1000L)
        }

        val active = MMKV.defaultMMKV().decodeParcelable("active", ActiveSyncData::class.java)
        requestApi({
            uploadActiveData(active!!)
        })

        return active
    }

    /**
     * Same flow as getActiveData, but with the mood flag and the "mood" record in MMKV.
     */
    suspend fun getMoodData(timeout: Duration = 30.seconds): MoodSyncData? {

        if (BluetoothManage.isConnect().value == false) {
            throw ConnectionShutdownException()
        }
        isCommandRuning.postValue(SyncState.Running)
        isSyncMoodData.postValue(SyncState.Running)

        val data = byteArrayOf()
        data[4] = 1
        var syncRequestTime = System.currentTimeMillis()
        BluetoothManage.write(
            smallWriteServiceUUID,
            smallWriteCharacteristic,
            data
        )
        delay(1000L)
        while (isSyncMoodData.value == SyncState.Running) {
            if ((System.currentTimeMillis() - syncRequestTime) >
                timeout.inWholeMilliseconds) {
                data[4] = 0
                BluetoothManage.write(
                    smallWriteServiceUUID,
                    smallWriteCharacteristic,
                    data
                )
                delay(150L)
                isSyncMoodData.postValue(SyncState.FAIL)
                isCommandRuning.postValue(SyncState.FAIL)
                throw TimeoutException()
            }
            delay(1000L)
        }
        val mood = MMKV.defaultMMKV().decodeParcelable("mood", MoodSyncData::class.java)
        requestApi({
            uploadMoodData(mood!!)
        })
        return mood
    }

    /**
     * Same flow as getActiveData, but with the loop flag and the "loop" record in MMKV.
     */
    suspend fun getLoopData(timeout: Duration = 30.seconds): LoopSyncData? {
        //校验

        if (BluetoothManage.isConnect().value == false) {
            throw ConnectionShutdownException()
        }
        isCommandRuning.postValue(SyncState.Running)
        isSyncLoopData.postValue(SyncState.Running)

        val data = byteArrayOf()
        data[4] = 1
        var syncRequestTime = System.currentTimeMillis()

        BluetoothManage.write(
            smallWriteServiceUUID,
            smallWriteCharacteristic,
            data
        )
        delay(1000L)
        while (isSyncLoopData.value == SyncState.Running) {
            if ((System.currentTimeMillis() - syncRequestTime) >
                timeout.inWholeMilliseconds) {
                data[4] = 0
                BluetoothManage.write(
                    smallWriteServiceUUID,
                    smallWriteCharacteristic,
                    data
                )
                delay(150L)
                isSyncLoopData.postValue(SyncState.FAIL)
                isCommandRuning.postValue(SyncState.FAIL)
                throw TimeoutException()
            }
            delay(1000L)
        }
        val loop = MMKV.defaultMMKV().decodeParcelable("loop", LoopSyncData::class.java)
        requestApi({
            uploadLoopData(loop!!)
        })

        return loop

    }




    /**
     * Default wait is 5 seconds, and a timeout sends no stop packet. The result is read as JSON
     * from SPUtils under "movement". A blank value gives null with no upload, and only a record
     * that parses to non-null is uploaded.
     */
    suspend fun getMovementData(timeout: Duration = 5.seconds): MovementSyncData? {

        if (BluetoothManage.isConnect().value == false) {
            throw ConnectionShutdownException()
        }
        isCommandRuning.postValue(SyncState.Running)
        isSyncMovementData.postValue(SyncState.Running)

        val data = byteArrayOf()
        var syncRequestTime = System.currentTimeMillis()
        BluetoothManage.write(
            smallWriteServiceUUID,
            smallWriteCharacteristic,
            data
        )
        delay(1000L)
        while (isSyncMovementData.value == SyncState.Running) {
            if ((System.currentTimeMillis() - syncRequestTime) >
                timeout.inWholeMilliseconds) {
                delay(200L)
                isSyncMovementData.postValue(SyncState.FAIL)
                isCommandRuning.postValue(SyncState.FAIL)
                throw TimeoutException()
            }
            delay(1000L)
        }
        val movement = SPUtils.getParam("movement", "").toString().takeIf {
            it.isNotBlank()
        }?.let {
            GsonUtils.gsonToBean(it, MovementSyncData::class.java)?.also { movement ->
                requestApi({
                    uploadMovementData(movement)
                })

            }
        }
        return movement
    }





    /**
     * Sends the two sleep request packets, then sets the stage to head so analyticalSleepData can
     * take the replies. The head reply has to arrive after that line, or it is handled under the
     * old stage. Waiting ends when analyticalSleepData posts SUCCEED or the timeout passes. The
     * result is whatever "SLEEP" holds, which may be a record from an earlier sync; its value is
     * uploaded when present.
     */
    suspend fun getSleepData(timeout: Duration = 30.seconds): SleepSyncData? {

        if (BluetoothManage.isConnect().value == false) {
            throw ConnectionShutdownException()
        }
        Log.i("WatchCommand", "发送睡眠请求")
        isCommandRuning.postValue(SyncState.Running)
        isSyncSleepData.postValue(SyncState.Running)


        BluetoothManage.write(
            bigServiceUUID, bigWriteCharacteristic, byteArrayOf(
            )
        )
        BluetoothManage.write(
            bigServiceUUID, bigWriteCharacteristic, byteArrayOf(
            )
        )
        WatchCommand._historicalSleepsType = WatchCommand.commandSleepHead
        WatchCommand._sleepNum = 0
        var syncRequestTime = System.currentTimeMillis()

        delay(1000L)

        while (isSyncSleepData.value == SyncState.Running) {
            if ((System.currentTimeMillis() - syncRequestTime)
                > timeout.inWholeMilliseconds) {
                delay(150L)
                isSyncSleepData.postValue(SyncState.FAIL)
                isCommandRuning.postValue(SyncState.FAIL)
                throw TimeoutException()
            }
            delay(1000L)
        }


        val sleepSyncData = MMKV.defaultMMKV().decodeParcelable("SLEEP",SleepSyncData::class.java) ?: return null
        sleepSyncData.value?.let {
            requestApi({
                uploadSleepData(it)
            })

        }
        return    sleepSyncData
    }

    /**
     * Getters run on every access; the writes in this object pair the big or small service with
     * the matching write characteristic from these.
     */
    override val bigNoticeUUID: String
        get() = ""

    override val bigServiceUUID: String
        get() = ""

    override val bigWriteCharacteristic: String
        get() = ""

    override val smallNoticeServiceUUID: String
        get() = ""

    override val smallNoticeUUID: String
        get() = ""

    override val smallWriteCharacteristic: String
        get() = ""

    override val smallWriteServiceUUID: String
        get() = ""

}
