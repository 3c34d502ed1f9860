/*
 * DeviceService is a singleton that saves work-session records to a Room database, shows the
 * latest record in a custom notification, and runs a one-second timer that drives the session.
 * Records arrive from the broadcast receiver or from the timer and go through save. save writes
 * the row, keeps it as the current workData and refreshes the notification once addNotify has
 * created it. connection() chooses where the elapsed count comes from, and it should run before
 * run(). run() then ticks on the main looper, switches modes by elapsed time in auto mode and ends
 * the session at 720.
 */
package com.telredor.uoro.device.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.Log
import android.widget.RemoteViews

import androidx.lifecycle.MutableLiveData
import androidx.room.Room

import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.EfaceCommand
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.common_base.ble.ModeType
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.device.database.DeviceDatabase
import com.telredor.uoro.device.database.dao.WorkDao
import com.telredor.uoro.device.database.entity.WorkData
import com.telredor.uoro.device.util.NotificationUtils
import com.telredor.uoro.module_equipment.R
import com.tencent.mmkv.MMKV

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.sql.Date
import java.util.concurrent.TimeUnit

object DeviceService : IEquipmentInfo {
    //创建数据
    val workDB: WorkDao by lazy {
        Room.databaseBuilder(
            DebugApplication.instance(),
            DeviceDatabase::class.java, "device.db"
        )
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build().workDao()
    }
    private var workData: WorkData? = null
    fun getWorkData() = workData
    fun setWorkData(data: WorkData?) {
        workData = data
    }
    /**
     * This receiver saves only a WorkData parcelled under the "data" extra. Intents without that
     * extra are ignored.
     */
    var broad: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            println("服务接收到广播:$intent")
            val data = intent?.getParcelableExtra<WorkData>("data")
            data?.let { save(it) }
        }
    }

    /**
     * save stamps the current time and stores the record. It copies the returned value into id so
     * that later saves of the same object carry it. It then makes the record current and refreshes
     * the notification. Any exception is caught and the call returns null.
     */
    fun save(workData: WorkData): Long? {
        return try {
            workData.updateDate = Date(System.currentTimeMillis())
            val save = workDB.save(workData)
            var mode = workData.mode
            if (mode?.name != null) {
                workData.mode?.command
            }
            workData.id = save
            this.workData = workData
            updateNotification(workData)
            if (workData.workState == WorkState.IDE) {
                println("取消通知栏:${this.workData}")
            }
            save
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    var notificationUtils: NotificationUtils? = null
    /**
     * updateNotification touches this field only when notificationUtils is non-null, so addNotify
     * must run before notification updates take effect.
     */
    lateinit var remoteViews: RemoteViews

    fun addNotify() {
        notificationUtils = NotificationUtils(
            DebugApplication.instance(),
            R.mipmap.ic_launcher_round,
            "",
            ""
        )
        remoteViews = RemoteViews(
            DebugApplication.instance().packageName,
            R.layout.view_device_notify
        )
        notificationUtils!!.setContent(remoteViews)
        // Tapping the notification fires this action with the extra type set to "Device Service".
        notificationUtils!!.notify(Intent("com.telredor.uoro.module_equipment.ui.EquipmentActivity").let {
            it.putExtra(
                "type",
                "Device Service"
            )
            it
        })
    }

    /**
     * This cancels notification id 1 only. The fields are kept, so a later save still refreshes
     * the views.
     */
    fun delNotify() {
        notificationUtils?.cancel(1)
    }

    private fun updateNotification(workData: WorkData) {
        if (notificationUtils != null) {
            remoteViews.setTextViewText(
                R.id.tv_position, when (workData.position) {
                    PositionEnum.NECK -> "肩颈"
                    PositionEnum.ABDOMEN -> "腰腹"
                    PositionEnum.BUTTOCKS -> "臀部"
                    PositionEnum.LADY -> "女士"
                    PositionEnum.EFACE -> "面部"
                    PositionEnum.CHEST -> "胸部"
                }
            )
            remoteViews.setTextViewText(
                R.id.tv_mode,
                workData.mode?.name.toString()
            )
            remoteViews.setTextViewText(R.id.tv_gear, "${workData.gear}挡")
            // Remaining time is 720 minus elapsed. For example, duration 100 gives 620, which
            // shows as 00:10:20.
            val duration = 720 - workData.duration
            val (h, m, s) = formatDuration(duration)
            remoteViews.setTextViewText(
                R.id.tv_countdown,
                "$h:$m:$s"
            )
            // An unknown battery level falls back to 80, which shows the full icon. Values outside
            // 0..100 also show the full icon.
            val imageRes = BaseCommand.bioelectric.value?.battery ?: 80
            remoteViews.setImageViewResource(R.id.iv_battery, when (imageRes) {
                in 0..19 -> R.mipmap.ic_battery_1
                in 20..39 -> R.mipmap.ic_battery_2
                in 40..59 -> R.mipmap.ic_battery_3
                in 60..79 -> R.mipmap.ic_battery_4
                in 80..100 -> R.mipmap.ic_battery_5
                else -> R.mipmap.ic_battery_5
            })
            notificationUtils!!.notifyed()
        }
    }


    // 格式化持续时间为 HH:MM:SS
    private fun formatDuration(time: Int): Triple<String, String, String> {
        // Hours are cut off first and the remainders are taken from them. For example, 3725 gives
        // 01, then (3725-3600)/60 = 02, then 3725-3600-120 = 05. A negative input such as -5 gives
        // 00:00:-5.
        val h = String.format("%02d", time / 3600)
        val m = String.format("%02d", (time - (h.toInt() * 3600)) / 60)
        val s = String.format("%02d", time - (h.toInt() * 3600) - (m.toInt() * 60))
        return Triple(h, m, s)
    }


    var userDutation: Int = 0
    var mDisposable: Disposable? = null
    /**
     * connection() replaces this object. Observers attached to the previous instance do not see
     * counts kept in the new one.
     */
    var duration = MutableLiveData(0)
    fun connection() {
        println("AAAB:重置时间")
        val decodeBool = MMKV.defaultMMKV().decodeBool("device_flash", false)
        // A WatchCommand device without the device_flash flag shares BaseCommand.useDuration.
        // Every other case starts a fresh counter at 0.
        duration = if (BaseCommand.command == WatchCommand && !decodeBool) BaseCommand.useDuration else MutableLiveData(0)
    }

    fun run() {
        println("设备取消/运行")
        // Any running timer is disposed first, so repeated calls keep only one ticking.
        if (mDisposable?.isDisposed == false) {
            mDisposable?.dispose()
        }
        val decodeBool = MMKV.defaultMMKV().decodeBool("device_flash", false)
        // The interval runs on io, but each tick is posted to the main looper. That lets the tick
        // set LiveData values directly.
        mDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
            .subscribe {
                println("AAAB:${BaseCommand.workState.value} ${duration.value}")
                try {
                    Log.d("device data", "Device duration:${duration.value}")
                    // 自动模式下按已用时长切换模式
                    if (BaseCommand.modeList != null
                        && BaseCommand.modeType.value == ModeType.AUTO
                        && BaseCommand.command!! != EfaceCommand
                    ) {
                        val i = duration.value!!
                        // Elapsed time picks a stage: 0..240 is stage 0, 241..480 is stage 1,
                        // 481..720 is stage 2, and anything else is stage 0. For example, 300
                        // selects modeList[1].
                        BaseCommand.progress =  if (i in 0..240){
                            0
                        }else if (i in 241..480){
                            1
                        }else if (i in 481..720){
                            2
                        }else 0


                        // The bound check skips stages the list lacks. The inequality check
                        // resends to the device only when the stage changes, not on every tick.
                        if (BaseCommand.progress < BaseCommand.modeList!!.size
                            && BaseCommand.mode.value != BaseCommand.modeList!![BaseCommand.progress]
                        ) {
                            BaseCommand.mode.value = BaseCommand.modeList!![BaseCommand.progress]
                            // The command comes from the new mode's list at the same stage index.
                            BaseCommand.modeCommand = BaseCommand.mode.value.command!![BaseCommand.progress]
                            // The device is told about a switch only while running. LADY uses
                            // switchGearModel and every other position restarts stimulation.
                            if (BaseCommand.workState.value == WorkState.START) {
                                // 切换模式
                                if (BaseCommand.position.value == PositionEnum.LADY) {
                                    BaseCommand.command?.switchGearModel()
                                } else {
                                    BaseCommand.command?.startBioelectricity()
                                }
                            }
                        }
                    }
                }catch (e: Exception){
                    // Null failures from the !! calls land here, so the tick still reaches the
                    // state handling below.
                    e.printStackTrace()
                }

                when (BaseCommand.workState.value) {
                    WorkState.PAUSE -> {
                        // 暂停时不计时
                    }

                    WorkState.START -> {
                        // 倒计时
                        if (BaseCommand.command !is WatchCommand) {
                            // Only non-watch devices count here. A watch supplies its own elapsed
                            // time. postValue applies later, so the reads below still see this
                            // tick's earlier value.
                            duration.postValue(duration.value!! + 1)
                        }
                        workData?.let {
                            it.duration = duration.value!!
                            save(it)
                        }
                        var i = duration.value!!
                        if (BaseCommand.command == WatchCommand) {
                            i = BaseCommand.useDuration.value!!
                        }

                        // Reaching 720 ends the session. It goes idle, pauses music, stops
                        // stimulation, saves the idle state and vibrates for 30 ms. The next tick
                        // then falls into the else branch and stops the timer.
                        if (i >= 720) {
                            println("状态:生物电 倒计时结束")
                            BaseCommand.workState.value = WorkState.IDE
                            DebugApplication.instance().musicService?.pause()
                            BaseCommand.command?.stopBioelectricity()
                            workData?.let {
                                it.workState = WorkState.IDE
                                save(it)
                            }

                            val vibrator =
                                DebugApplication.instance()
                                    .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            vibrator.vibrate(30)
                        }

                    }

                    else -> {
                        // Idle, null or any other state disposes the timer, and run() must be
                        // called again to resume counting.
                        Log.d("TAG1", "userDutation:${userDutation}")
                        if (mDisposable?.isDisposed == false) {
                            mDisposable?.dispose()
                        }
                    }
                }

            }
    }
}
