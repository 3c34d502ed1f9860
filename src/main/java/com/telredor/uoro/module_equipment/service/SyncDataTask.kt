/*
 * Runs periodic data syncs with a connected watch. getDataRate builds one settings object per data
 * kind from stored preferences. onStart groups these objects by rateMinute and starts one Timer
 * per distinct interval, and each timer asks WatchCommand to sync its group. onStart acts only
 * while connected with a WatchCommand and cancels any earlier schedule first, so calling it again
 * restarts syncing.
 */
package com.telredor.uoro.module_equipment.service

import com.telredor.uoro.common_base.bean.ActiveSyncData
import com.telredor.uoro.common_base.bean.DeviceSyncData
import com.telredor.uoro.common_base.bean.LoopSyncData
import com.telredor.uoro.common_base.bean.MoodSyncData
import com.telredor.uoro.common_base.bean.MovementSyncData
import com.telredor.uoro.common_base.bean.SleepSyncData
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.SyncState
import com.telredor.uoro.common_base.ble.WatchCommand
import com.tencent.mmkv.MMKV
import com.teltarel.common.utils.SPUtils
import com.teltarel.network.utils.GsonUtils
import java.util.Timer
import java.util.TimerTask

/**
 * 同步数据任务
 */
object SyncDataTask {

    private var dataRate: ArrayList<DeviceSyncData> = ArrayList()
    var tasks: ArrayList<TimerTask> = ArrayList()
    private val timers: ArrayList<Timer> = ArrayList()
    var deviceSyncDataGroup: HashMap<Int, ArrayList<DeviceSyncData>> = HashMap()

    fun setDataRate(data: ArrayList<DeviceSyncData>) {
        dataRate = data
    }

    /**
     * 获取同步间隔的数据
     */
    fun getDataRate(): ArrayList<DeviceSyncData> {

        val list: ArrayList<DeviceSyncData> = arrayListOf()

        /**
         * 获取同步数据的值
         */
        SPUtils.getParam("movement", "")?.toString().let {
            // A missing value or a null parse result falls back to a default MovementSyncData, so
            // the list always gets a movement entry.
            val data = it?.let { json -> GsonUtils.gsonToBean(json, MovementSyncData::class.java) } ?: MovementSyncData()
            list.add(data)
        }

        val mmkv = MMKV.defaultMMKV()
        ActiveSyncData().let{
            // MMKV returns the fresh instance passed here when the key holds nothing.
            mmkv.decodeParcelable("active", ActiveSyncData::class.java, it)!!
        }.let {
            list.add(it)
        }

        MoodSyncData().let{
            mmkv.decodeParcelable("mood", MoodSyncData::class.java, it)!!
        }.let {
            list.add(it)
        }


        LoopSyncData().let{
            mmkv.decodeParcelable("loop", LoopSyncData::class.java, it)!!
        }.let {
            list.add(it)
        }

        SleepSyncData().let{
            mmkv.decodeParcelable("SLEEP", SleepSyncData::class.java, it)!!
        }.let {
            list.add(it)
        }

        // The list holds five entries in a fixed order: movement, active, mood, loop, sleep.
        return list
    }

    fun onStart() {
        if (BluetoothManage.isConnect().value == true && BaseCommand.command is WatchCommand) {
            deviceSyncDataGroup.clear()
            // The old timers are cancelled before the lists are cleared; clearing them first would
            // drop the references while those timers keep running.
            onCancel()
            tasks.clear()
            timers.clear()
            getDataRate().forEach {
                // Example: rates of 5, 5 and 30 minutes give {5: [first, second], 30: [third]}.
                if (deviceSyncDataGroup.containsKey(it.rateMinute)) {
                    deviceSyncDataGroup[it.rateMinute]?.add(it)
                } else {
                    deviceSyncDataGroup[it.rateMinute] = arrayListOf(it)
                }
            }
            deviceSyncDataGroup.forEach { entry ->
                var delay = entry.key * 60L
                // Minutes become milliseconds, e.g. 5 → 300 → 300000. The same value is the first
                // delay and the period, so the first sync runs one interval after the start.
                delay *= 1000L
                val task = object : TimerTask() {
                    override fun run() {
                        // A tick is skipped while the command state is Running or isSyncData
                        // reports true, and it is not retried before the next period.
                        if (WatchCommand.isCommandRuning.value != SyncState.Running && !WatchCommand.isSyncData()) {
                            WatchCommand.syncAllData(entry.value)
                        }
                    }
                }
                tasks.add(task)
                // A cancelled Timer cannot be scheduled again, so each start creates new ones.
                val timer = Timer()
                timers.add(timer)
                timer.schedule(task, delay, delay)  // 按同步间隔（分钟）周期执行
            }
        }
    }

    fun onCancel() {
        // Cancelling stops future runs of each task. The lists themselves are cleared only in onStart.
        for (task in tasks)
            task.cancel()
        for (timer in timers)
            timer.cancel()
    }
}
