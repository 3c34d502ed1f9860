/*
 * Reacts to device work callbacks and keeps one persisted DeviceDataBean in step with what the
 * device is doing. Each override updates the shared BaseCommand.gear and BaseCommand.command,
 * mirrors the gear into liveGear, mutates the bean, and saves it with commit(). countdownFlag
 * tracks the timer state: 0 when there is no countdown or it was reset, 1 while counting, and 2
 * when paused. onSwitchGear reads that flag to decide whether to restart output. Stop, complete
 * and device-mode switch reset the gear to 1.
 */
package com.telredor.uoro.module_equipment.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.telredor.uoro.common_base.bean.DeviceDataBean
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.device.widget.DeviceStatus
import com.teltarel.common_base.db.EquipmentDatabase

class DeviceViewModel : RecordViewModel() {


    /**
     * 是否可以恢复档位
     */
    var enableRestoreGear = false


    /**
     * Starts at 1, the same level every reset path restores. It is set from BaseCommand.gear so
     * the UI and the command state agree.
     */
    var liveGear: MutableLiveData<Int> = MutableLiveData(1)

    private val deviceDataDao = EquipmentDatabase.getInstance().deviceDataDao()

    /**
     * Read once when the view model is built, or a fresh bean if none is stored. Every callback
     * mutates and commits this single instance.
     */
    var deviceDataBean = deviceDataDao.getDeviceData() ?: DeviceDataBean()


    fun delDeviceData(mac:String) {
        deviceDataDao.delDeviceData(mac)
    }

    val checkWorkCompleteEvent= MutableLiveData(false)

    var duration=MutableLiveData(0)

    /** The device's battery and reported status, for the watch's chest page. */
    val batteryEvent = MutableLiveData<Int>()
    val deviceStatusObserver = MutableLiveData<DeviceStatus>()

    override fun onStartWork(
        mode: PositionEnum,
        workType: Int,
        gear: Int,
        minute: Int,
        second: Int
    ) {
        Log.d(TAG, "onStartWork...")
    }


    override fun onWorking(
        mode: PositionEnum,
        workTypeName: String,
        workType: Int,
        gear: Int,
        minute: Int,
        second: Int
    ) {
        deviceDataBean.minute = minute
        deviceDataBean.second = second
        deviceDataBean.workType=workType
        deviceDataBean.updateTime = System.currentTimeMillis()
        // Reaching 0:00 clears the flag. For example, minute=0 and second=0 gives 0, while
        // minute=3 and second=0 gives 1.
        deviceDataBean.countdownFlag = if (minute==0&&second==0) 0 else 1
        deviceDataBean.commit()

        super.onWorking(mode, workTypeName,workType, gear, minute, second)
    }


    override fun onPauseWork(mode: PositionEnum, workType: Int, gear: Int) {
        BaseCommand.command.pauseBioelectricity()
        // Flag 2 means paused. A later gear change then does not restart output, because
        // onSwitchGear restarts only on flag 1.
        deviceDataBean.countdownFlag = 2
        deviceDataBean.commit()
        super.onPauseWork(mode, workType, gear)
    }

    override fun onStopWork() {
        super.onStopWork()
        // 停止工作
        BaseCommand.gear = 1
        BaseCommand.command.stopBioelectricity()
        liveGear.value = BaseCommand.gear
        deviceDataBean.apply {
            gear = BaseCommand.gear
            hour = 0
            minute = 11
            second = 0
            workType = 1
            countdownFlag = 0
        }.commit()
    }

    override fun onCompleteWork() {
        super.onCompleteWork()

        /**
         * 完成工作
         */
        BaseCommand.gear = 1
        liveGear.value = BaseCommand.gear
        deviceDataBean.apply {
            minute = 11
            second = 0
            hour = 0
            workType = 1
            gear = BaseCommand.gear
            countdownFlag = 0
            updateTime = System.currentTimeMillis()
        }.commit()
    }


    override fun onSwitchDeviceMode(
        oldMode: PositionEnum,
        oldWorkType: Int,
        newMode: PositionEnum,
        newWorkType: Int,
        duration: Long
    ) {
        super.onSwitchDeviceMode(oldMode, oldWorkType, newMode, newWorkType, duration)
        // A body-area change stops output and drops to gear 1. Flag 0 keeps gear changes from
        // restarting output until onWorking sets the flag to 1 again.
        BaseCommand.gear = 1
        BaseCommand.command.stopBioelectricity()
        liveGear.value = BaseCommand.gear
        deviceDataBean.apply {
            type = newMode.index
            gear = BaseCommand.gear
            this.workType = newWorkType
            this.countdownFlag = 0
        }.commit()
    }

    override fun onSwitchWorkMode(mode: PositionEnum, oldWorkType: Int, newWorkType: Int, duration: Long) {
        super.onSwitchWorkMode(mode, oldWorkType, newWorkType, duration)
        BaseCommand.modeCommand = newWorkType
        // The gear is taken from the stored bean instead of being reset, so switching work mode
        // keeps the current level.
        BaseCommand.gear = deviceDataBean.gear
        deviceDataBean.apply {
            workType = newWorkType
            this.countdownFlag = 0
        }.commit()
    }

    override fun onSwitchGear(
        mode: PositionEnum,
        workType: Int,
        oldGear: Int,
        newGear: Int,
        minute: Int,
        second: Int
    ) {
        BaseCommand.gear = newGear

        if (deviceDataBean.countdownFlag==1){
            // 在有计时的时候重新开始
            BaseCommand.command.startBioelectricity()
        }
        liveGear.value = newGear
        deviceDataBean.apply {
            gear = newGear
        }.commit()
        super.onSwitchGear(mode, useRecordBean!!.mode, oldGear, newGear, minute, second)
    }


    override fun onCleared() {
        disconnect()
        super.onCleared()
    }

    fun disconnect() {
    }
}
