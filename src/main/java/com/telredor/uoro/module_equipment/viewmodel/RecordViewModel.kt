/*
 * Records each device session in the local equipment database and uploads finished sessions. The
 * IEquipmentActionEvent callbacks (start, working, gear switch, pause, stop, complete) update the
 * in-progress UseRecordBean and split its time into ModeRecord segments, tracked through
 * curModeRecord, oldId and oldGearDuration. uploadUseRecord closes the open segment, gathers the
 * session's mode and skin rows, deletes sessions under 60 seconds and sends the rest to
 * addUseRecord, resetting the segment state each time. At creation and on every "connectsucess"
 * event, WorkData rows from findLastNotUpload are converted and sent the same way. checkUseTimeOut
 * separately enforces a usage cap with an unlock time stored in MMKV.
 */
package com.telredor.uoro.module_equipment.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.base.CommonViewModel
import com.telredor.uoro.common_base.bean.ChildBizName
import com.telredor.uoro.common_base.bean.UserConfig
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.ModeType
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.util.RemoteLog
import com.telredor.uoro.device.database.entity.WorkData
import com.telredor.uoro.device.service.DeviceService
import com.telredor.uoro.device.util.getToUseRecordBean
import com.telredor.uoro.module_equipment.bean.ModeRecord
import com.telredor.uoro.module_equipment.bean.SkinRecord
import com.telredor.uoro.module_equipment.bean.UseRecordBean
import com.telredor.uoro.module_equipment.config.EquipmentApi
import com.telredor.uoro.module_equipment.config.IEquipmentActionEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseConfig
import com.teltarel.common_base.db.AppDatabase
import com.teltarel.common_base.db.EquipmentDatabase
import com.teltarel.network.SingleLiveEvent
import com.teltarel.network.utils.GsonUtils

import java.util.Timer
import java.util.TimerTask

/**
 * Each helper runs its DAO call on the calling thread and returns the record, so calls can be
 * chained.
 */
fun commit(record: ModeRecord): ModeRecord {
    EquipmentDatabase.getInstance().modeRecordDao().insert(record)
    return record
}

fun update(record: ModeRecord): ModeRecord {
    EquipmentDatabase.getInstance().modeRecordDao().update(record)
    return record
}

fun commit(record: SkinRecord): SkinRecord {
    EquipmentDatabase.getInstance().skinRecordDao().insert(record)
    return record
}

/**
 * There is no commit overload for UseRecordBean; new session rows are inserted by the
 * useRecordBean getter.
 */
fun update(record: UseRecordBean): UseRecordBean {
    EquipmentDatabase.getInstance().useRecordDao().update(record)
    return record
}

open class RecordViewModel : CommonViewModel(), IEquipmentActionEvent {


    val TAG = "RecordViewModel"
    private val mApi = Http.create(EquipmentApi::class.java)
    private val userDao = AppDatabase.instance.userDao()
    private val useRecordDao = EquipmentDatabase.getInstance().useRecordDao()
    private val modeRecordDao = EquipmentDatabase.getInstance().modeRecordDao()
    private val skinRecordDao = EquipmentDatabase.getInstance().skinRecordDao()
    /**
     * Read once at construction from DeviceService.workDB, which findUserRecord and uploadWork use
     * directly; checkUseTimeOut sums and deletes durations through it.
     */
    private val workDao = DeviceService.workDB
    /**
     * The gear segment currently open: set by onStartWork and onSwitchGear, closed by
     * stopWorkUpdateData, and set back to null by uploadUseRecord.
     */
    private var curModeRecord: ModeRecord? = null
    /**
     * Millisecond timestamp passed as the first value of the last ModeRecord created here; 0 means
     * none, which makes onSwitchGear look a row up by work type and gear instead of by this id.
     */
    private var oldId: Long = 0
    /**
     * Baseline in seconds for segment durations: a closed segment gets the incoming second minus
     * this value. Example: second 300 with baseline 180 gives 120. stopWorkUpdateData and
     * onSwitchGear then move it to that second, onStartWork and uploadUseRecord set it to 0.
     */
    private var oldGearDuration = 0
    fun checkTheBookOfAnswers(): SingleLiveEvent<Boolean> {
        return requestApiWithLiveData(api = {

            return@requestApiWithLiveData mApi.checkTheBookOfAnswers()
        })
    }

    /**
     * Kept in a field so onCleared can remove the same instance that init registers.
     */
    private val connectObserver = Observer<String> {
        //app设备连接
        Log.d(
            "TAG", "RecordViewModel init liveEventBus get"
        )
        findUserRecord()
    }

    /**
     * Runs at creation and again after every "connectsucess" event. observeForever has no
     * lifecycle owner, so the observer is removed in onCleared.
     */
    init {
        findUserRecord()
        LiveEventBus.get(
            "connectsucess", String::class.java
        ).observeForever(connectObserver)
    }

    /**
     * Holds the workId uploadWork is sending; set back to null when its upload callback runs, when
     * it throws, and by uploadUseRecord's onFail and onError handlers.
     */
    var uploadingWorkId: Long? = null

    /**
     * First calls delReportCompleteData, then uploads each row findLastNotUpload returns. A row
     * whose upload yields an id is saved with that recordId; a row whose upload yields null (a
     * session under 60 seconds, or a success response with no id) is deleted. If the request
     * fails, the callback is not called and the row is left as it is.
     */
    fun findUserRecord() {
        useRecordDao.delReportCompleteData()
        val data = DeviceService.workDB.findLastNotUpload()
        println("找到最后护理的数据:$data")
        //上传未上传的数据
        data.forEach {
            it.getToUseRecordBean().let { record ->
                uploadUseRecord(record) { id ->
                    if (id != null) {
                        it.recordId = id
                        println("开始上传数据ID:$id")
                        DeviceService.workDB.save(it)
                    } else {
                        DeviceService.workDB.delete(it)
                    }
                }
            }

        }
    }

    //上传工作数据
    fun uploadWork(workId: Long, onComplete: (WorkData) -> Unit) {
        // Finds the WorkData by the logged-in member id and workId and uploads it through
        // uploadUseRecord. On a returned id the row gets that recordId, is passed to onComplete
        // and saved, and the in-progress use record is deleted; on null the WorkData row is
        // deleted.
        try {
            // A second call with the same workId is ignored until its upload succeeds or fails,
            // which resets uploadingWorkId. If no row is found, it stays set.
            if (uploadingWorkId == null || uploadingWorkId != workId) {
                uploadingWorkId = workId
                DeviceService.workDB.findWorkById(LoginImpl.userInfo?.memberId, workId)?.let {
                    println("开始上传数据:$it")
                    uploadUseRecord(it.getToUseRecordBean()) { id ->
                        if (id != null) {
                            Constant.userMode = "";
                            RemoteLog.saveLog(ChildBizName.cb8, "上传成功")
                            Log.d("TAG1", "上传护理记录成功")
                            it.recordId = id
                            // onComplete receives the row with recordId already set, before it is
                            // saved.
                            onComplete(it)
                            println("开始上传数据ID:$id")
                            DeviceService.workDB.save(it)
                            // Reads through the useRecordBean getter, which returns the
                            // in-progress row or first inserts a new one.
                            deleteUseRecord(useRecordBean)
                            BaseCommand.workRealGear = 1
                        } else {
                            RemoteLog.saveLog(ChildBizName.cb8, "上传失败")
                            DeviceService.workDB.delete(it)
                        }
                        uploadingWorkId = null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            uploadingWorkId = null
        }
    }

    /**
     * Not a stored field: every read queries getWorkIngData and, when that returns null, builds a
     * new session from the current time, the stored phone number and the device fields, and
     * inserts it. Several reads in one method can therefore each hit the database. The setter
     * ignores its value.
     */
    var useRecordBean: UseRecordBean
        get() = useRecordDao.getWorkIngData()
            ?: UseRecordBean(
                System.currentTimeMillis(), BaseConfig.kv.decodeString("USER_PHONE", "") ?: "",
                System.currentTimeMillis().formatDate(),
                System.currentTimeMillis().formatDate(),
                0L, null, 1, 1, BluetoothManage.mac, null, null, 1, 0, "",
                getdeviceModels(), getdeviceNames(),
                getdeviceEditions(), getbluetoothNames(), "", ""
            ).also {
                // Persisted before it is returned; a later read returns whatever getWorkIngData
                // then finds.
                useRecordDao.insert(it)
            }
        set(_) {}

    /**
     * Uploads each row getNotUploadData returns without a callback, so results reach only the
     * returned SingleLiveEvents, which are not kept here.
     */
    fun commitNotUploadData() {
        useRecordDao.getNotUploadData()?.let { list ->
            LogUtils.d("上传未上传的数据:$list")
            list.forEach {
                uploadUseRecord(it)
            }

        }
    }

    fun delReportData() {
        useRecordDao.delReportCompleteData()
    }

    /**
     * checkUseTimeOut calls this when a lock period has passed.
     */
    fun clean() {
        useRecordDao.clean()
    }


    /**
     * Time in ms of the last check that found usage under the cap; while nonzero, checkUseTimeOut
     * uses it as the window end instead of the current time. Set to 0 when a lock starts.
     */
    private var curSystemData = 0L

    /**
     * True while a lock is active or has just begun; while true, checkUseTimeOut passes the window
     * end itself to findRangeDuration instead of the window end minus the full window.
     */
    private var isLockUse = false

    /**
     * 超时检验
     */
    fun checkUseTimeOut(): Boolean {
        // Returns true when use is allowed and false while locked. It also returns false on any
        // exception, including a missing config or maxUseDuration, which the !! turn into
        // exceptions.
        try {
            var isTimeOut = true
            MMKV.defaultMMKV().decodeBool("use_enable_timeout", true)
            val config: UserConfig? = MMKV.defaultMMKV().decodeParcelable("config", UserConfig::class.java)
            // Local value shadowing the field: the window end is now unless an earlier under-cap
            // check stored a time.
            var curSystemData = System.currentTimeMillis()
            if (this.curSystemData > 0) {
                curSystemData = this.curSystemData
            }
            // maxUseDuration and continuousDuration are multiplied by 1000 against millisecond
            // timestamps, so they are in seconds.
            val maxUseDuration = config!!.maxUseDuration!!
            // Example: maxUseDuration 600 and continuousDuration 300 give a time argument 900,000
            // ms before the window end.
            val userDateDuration = workDao.findRangeDuration(
                LoginImpl.userInfo?.memberId ?: "",
                curSystemData - 1000 * (maxUseDuration + config.continuousDuration)
            )
            var userDuration = userDateDuration
            if (isLockUse){
                userDuration = workDao.findRangeDuration(
                    LoginImpl.userInfo?.memberId ?: "",
                    curSystemData
                )
            }
            LogUtils.d("蓝牙-当前使用:startTimeMillis:${curSystemData - 1000 * (maxUseDuration + (config.continuousDuration))}")
            LogUtils.d("蓝牙-当前使用:currentTimeMillis:${curSystemData},(canMaxDuration):${maxUseDuration},continuousDuration：${config.continuousDuration},-:${1000 * (maxUseDuration + (config.continuousDuration))}")
            LogUtils.d("蓝牙-当前使用时间合计:$userDuration")
            //获取可用时间
            val enableDate: Long =
                MMKV.defaultMMKV().decodeLong("use_enable_date_" + LoginImpl.userInfo?.memberId)

            // 是否处于自动开启的时间
            if(enableDate == 0L){
                //没有超时 可以使用
                if (userDuration < maxUseDuration - 2) {
                    // This branch runs when no unlock time is stored; MMKV's decodeLong gives 0
                    // for an absent key. Use is allowed while the total is below maxUseDuration
                    // minus 2. Example: with a maximum of 600, a total of 597 is allowed and 598
                    // starts a lock.
                    isTimeOut = true
                    // Records this check's time as the end of the next window.
                    this.curSystemData = System.currentTimeMillis()
                } else {
                    //设置可用时间
                    isTimeOut = false
                    this.curSystemData = 0L
                    LogUtils.w("超时：使用时长大于最大可用时间 userDuration:${userDuration} maxUseDuration:$maxUseDuration")
                    // Stores the unlock time as the window end plus lockedDuration seconds; for
                    // example, 1800 puts it 1,800,000 ms later. The key includes the member id, so
                    // each account keeps its own unlock time.
                    MMKV.defaultMMKV().encode(
                        "use_enable_date_" + LoginImpl.userInfo?.memberId,
                        curSystemData + ((config.lockedDuration) * 1000)
                    )
                    isLockUse = true
                }
            }else if (curSystemData >= enableDate) {
                // The unlock time has passed. This clears the flag and the stored time, empties
                // use records through clean, and calls deleteRangeDuration with the window start
                // computed from the current time.
                isLockUse = false
                MMKV.defaultMMKV().remove("use_enable_date_" + LoginImpl.userInfo?.memberId)
                clean()
                //删除之前可用时间
                val deleteCount = workDao.deleteRangeDuration(
                    LoginImpl.userInfo?.memberId ?: "",
                    System.currentTimeMillis() - 1000 * (config.maxUseDuration!! + config.continuousDuration)
                )
                Log.d(TAG, "deleteCount:$deleteCount")
                isTimeOut = true
            } else {
                // Still before the unlock time, so use stays blocked.
                LogUtils.w("超时：当前时间小于开启时间 ${enableDate.formatDate()}")
                //锁定中 不能使用
                isTimeOut = false
                isLockUse = true
            }
            LogUtils.w("是否超时:${if (isTimeOut) false else true} 总时长:$userDuration config:$config enableDate:$enableDate ")
            return isTimeOut
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }


    }

    override fun onCheckSkinStart(type: Int) {

    }

    /**
     * Saves the skin record with whatever useId the caller set; uploadUseRecord later collects
     * skin rows by session id.
     */
    override fun onCheckSkinEnd(skinRecord: SkinRecord) {
        LogUtils.d(TAG + " 保存皮肤记录数据:" + skinRecord)
        commit(skinRecord)
    }

    override fun onSwitchDeviceMode(
        oldMode: PositionEnum,
        oldWorkType: Int,
        newMode: PositionEnum,
        newWorkType: Int,
        duration: Long
    ) {
        super.onSwitchDeviceMode(oldMode, oldWorkType, newMode, newWorkType, duration)
        // Reading useRecordBean here also runs its getter, which can insert a new session row.
        LogUtils.d(TAG + " onSwitchDeviceMode:" + useRecordBean)
    }
    //切换工作模式
    override fun onSwitchWorkMode(
        mode: PositionEnum, oldWorkType: Int
        , newWorkType: Int
        , duration: Long
    ) {
        //先备份数据
        var modeBackUpRecord = skinRecordDao!!.getDataByUseId(useRecordBean.id)
        // Uploads the current session before the work mode changes. The skin rows fetched above
        // are kept so they can be copied onto the session that exists after the super call if that
        // session has none. If getDataByUseId returns null after the switch, nothing is restored.
        uploadUseRecord(useRecordBean)
        super.onSwitchWorkMode(mode, oldWorkType, newWorkType, duration)
        //重新设置数据
        if(modeBackUpRecord != null && skinRecordDao.getDataByUseId(useRecordBean.id)?.isEmpty() == true){
            // Each copy gets a new id of the current time plus i*10, so rows inserted in the same
            // millisecond still differ: 0, +10 and +20 ms for three rows. Their useId points at
            // whichever session useRecordBean returns now.
            for(i in 0..modeBackUpRecord!!.size -1 ){
                modeBackUpRecord!![i]!!.id = System.currentTimeMillis()+i*10
                modeBackUpRecord!![i]!!.useId = useRecordBean.id
                commit(modeBackUpRecord!![i])
            }

        }

        LogUtils.d(TAG + " onSwitchWorkMode:" + useRecordBean)
    }
    //开始了
    override fun onStartWork(mode: PositionEnum, workType: Int, gear: Int, minute: Int, second: Int) {
        BaseCommand.useGear = 1
        BaseCommand.useDurationNew = 0
        val curModeName = getCurModeName()
        val curMode = BaseCommand.modeCommand
        Log.d(TAG,"onStartWork curModeName:${curModeName}，curMode:${curMode}")
        val bean = useRecordBean
        bean.type = mode.index
        // The category id is stored as a string with default "1" and parsed here; a non-numeric
        // stored value makes toInt throw.
        val categoryId = MMKV.defaultMMKV().decodeString("categoryId", "1").toInt()
        bean.mode = categoryId

        update(bean)

        // On the first start, a segment is opened with no duration yet. Later starts close the open
        // segment with the seconds since the last baseline, floored at 0.
        if(curModeRecord == null){
            // The same timestamp is the new row's first value, so onSwitchGear can later find this
            // row by oldId.
            oldId = System.currentTimeMillis()
            // minute*60+second is the countdown position at the start; 10:30 gives 630. onWorking
            // subtracts later positions from it.
            val modeRecord =
                ModeRecord(
                    oldId, useRecordBean.id,
                    curMode, gear, minute * 60 + second, 0L, curModeName,
                    System.currentTimeMillis().formatDate(), 0
                )
            Log.d(TAG, "onStartWork=========================，add curModeRecord:${curModeRecord}")
            curModeRecord = commit(modeRecord)
        }else {
            Log.d(TAG, "onStartWork=========================，curModeRecord:${curModeRecord},useRecordBean.id:${useRecordBean.id},workType:$workType,gear:$gear，mode.name：${mode.name}")
            if(curModeRecord != null){

                curModeRecord?.status = 1
                // Example: second 95 with baseline 40 gives 55, while second 30 gives -10, which
                // becomes 0 just below.
                curModeRecord?.duration =  (second - oldGearDuration).toLong()
                if (curModeRecord!!.duration < 0) {
                    curModeRecord!!.duration = 0
                }
                Log.d(TAG, "onStartWork=========================更新记录，useRecordBean.id:${useRecordBean.id},userId:${useRecordBean.userId}")
                Log.d(TAG, "onStartWork=========================更新记录，duration:${curModeRecord?.duration},second:$second${(curModeRecord?.duration)},oldGearDuration:$oldGearDuration")
                // The baseline goes back to 0 here, while stopWorkUpdateData and onSwitchGear move
                // it to the incoming second.
                oldGearDuration = 0
                update(curModeRecord!!)
            }

        }
        LogUtils.d(TAG + " onStartWork:" + useRecordBean)


    }

    /**
     * Called during a run with the countdown position minute:second. It finds or creates the
     * ModeRecord for this session, work type and gear, writes the session's elapsed time to the
     * use record, and sets the segment duration as its start position minus the current one.
     */
    override fun onWorking(
        mode: PositionEnum, workTypeName: String, workType: Int, gear: Int, minute: Int, second: Int
    ) {
        val curModeName = getCurModeName()
        var modeRecord = modeRecordDao.getCurrentWorkTypeAndGear(useRecordBean.id, workType, gear)
        if (modeRecord == null) {
            // oldId also moves to the new row, so a following onSwitchGear finds this row by id.
            oldId = System.currentTimeMillis()
            modeRecord =
                commit(
                    ModeRecord(
                        oldId, useRecordBean.id,
                        workType, gear, minute * 60 + second, 0L, curModeName,
                        System.currentTimeMillis().formatDate(), 0
                    )
                )
        }
        // This equals 720 minus the remaining seconds, which measures elapsed time from a
        // 12-minute countdown. Example: 9:15 left gives (11-9)*60 + (60-15) = 165 seconds, and
        // 12:00 left gives 0.
        val totalSeconds: Int = (11 - minute) * 60 + (60 - second)
        val bean = useRecordBean
        bean.duration = totalSeconds.toLong()
        bean.updateDate = System.currentTimeMillis()
        bean.updateTime = System.currentTimeMillis().formatDate()
        bean.type = mode.index
        update(bean)
        // The countdown falls, so the start minus the current position is the time spent in this
        // segment: start 630 and now 600 give 30. If the position has risen above the start, the
        // duration stays at 0 and the start moves to the current position.
        val duration = modeRecord.startCountdownSeconds - (minute * 60 + second)
        modeRecord.duration = duration.coerceAtLeast(0).toLong()
        modeRecord.modeName = workTypeName
        if (duration < 0) {
            modeRecord.startCountdownSeconds = minute * 60 + second
        }
        update(modeRecord)

        LogUtils.d(TAG + " onWorking:" + useRecordBean + " mode:" + modeRecord)
    }

    /**
     * Marks this session's row for the work type and gear with status 1, doing nothing if no such
     * row exists. curModeRecord and the baseline are left unchanged.
     */
    override fun onPauseWork(mode: PositionEnum, workType: Int, gear: Int) {
        modeRecordDao.getCurrentWorkTypeAndGear(useRecordBean.id, workType, gear)
            ?.apply {
                status = 1
                update(this)

            }
        LogUtils.d(TAG + " onPauseWork:" + useRecordBean)

    }
    /**
     * 停止时更新数据
     */
    override fun onStopWork() {
        // Sets the session's status to 1 without closing the open gear segment; stopWorkUpdateData
        // does that.
        useRecordBean.apply {
            status = 1
            update(this)
        }
        LogUtils.d(TAG + " onStopWork:" + useRecordBean)
    }
    /**
     * Receives elapsed seconds; uploadUseRecord passes BaseCommand.useDurationNew. It sets the
     * session's status to 1 and, if a segment is open, closes it with the gear from
     * BaseCommand.useGear and a duration of second minus the baseline. The baseline then moves to
     * second, and curModeRecord stays set.
     */
    fun stopWorkUpdateData(second: Int) {
        Log.d(TAG,"结束更新时长===：${second}")
        useRecordBean.apply {
            status = 1
            update(this)
        }
        Log.d(TAG, " stopWorkUpdateData=========================:${useRecordBean}，curModeRecord：${curModeRecord}，BaseCommand.useGear：${BaseCommand.useGear}")
        //停止工作更新最后一条记录
        if(curModeRecord != null){
            //更新status为完成
            curModeRecord!!.status = 1
            // Re-points the segment at the session useRecordBean returns now.
            curModeRecord!!.useId = useRecordBean.id
            curModeRecord!!.gear = BaseCommand.useGear
            curModeRecord?.duration =  (second - oldGearDuration).toLong()
            if (curModeRecord!!.duration < 0) {
                curModeRecord!!.duration = 0
            }
            Log.d(TAG, "stopWorkUpdateData=========================更新最后一条记录，status为完成，useRecordBean.id:${useRecordBean.id},userId:${useRecordBean.userId}")
            Log.d(TAG, "stopWorkUpdateData=========================更新最后一条记录，duration:${curModeRecord?.duration},second:$second${(curModeRecord?.duration)},oldGearDuration:$oldGearDuration")
            oldGearDuration = second
            update(curModeRecord!!)

        }

    }




    /**
     * Sets the session's status to 2. A session shorter than 60 seconds is then deleted with its
     * mode and skin rows, and 0 is posted to DeviceService.duration, and also to
     * BaseCommand.useDuration when the command is WatchCommand. Longer sessions stay for upload.
     */
    override fun onCompleteWork() {
        useRecordBean.apply {
            status = 2
            update(this)
        }
        LogUtils.d(TAG + " onCompleteWork:" + useRecordBean)


        if (useRecordBean.duration < 60) {
            LogUtils.d(TAG + " 停止 小于1分钟不上传并删除记录数据...")
            deleteUseRecord(useRecordBean)
            DeviceService.duration.postValue(0)
            if(BaseCommand.command == WatchCommand) {
                BaseCommand.useDuration?.postValue(0)
            }
        }


    }

    //上传
    fun uploadUseRecord(_useRecordBean: UseRecordBean, callback: ((UseRecordId: String?) -> Unit)? = null): SingleLiveEvent<String?> {
        // Closes the open segment, attaches the session's mode and skin rows, and then either
        // deletes a session under 60 seconds (the callback and LiveData get null) or posts it to
        // addUseRecord. On success the row gets status 3 and everyRecordId, and the callback and
        // returned SingleLiveEvent receive the server id. On failure neither is called and only
        // uploadingWorkId is cleared. oldId, oldGearDuration and curModeRecord are reset in both
        // cases.
        val liveData = SingleLiveEvent<String?>()
        try{
            // Mode rows are looked up under the getter's session id, not the passed record's id.
            // When there are none and the passed record has a positive duration, that duration
            // becomes the elapsed seconds used to close the segment.
            val modeRecordList = modeRecordDao.getAllDataByUseId(useRecordBean!!.id)
            if(modeRecordList.isNullOrEmpty() && _useRecordBean!!.duration > 0)
                BaseCommand.useDurationNew = _useRecordBean!!.duration.toInt()
            // Exceptions here, such as a null useDurationNew, are logged and the upload continues.
            stopWorkUpdateData(BaseCommand.useDurationNew!!)
            Log.d(TAG, "=========================uploadUseRecord useRecordBean:${useRecordBean.id},BaseCommand.useDurationNew!!：${BaseCommand.useDurationNew!!}")
        }catch (ex: Exception){
            Log.d(TAG,"uploadUseRecord Exception:${ex.message}")
            ex.printStackTrace()
        }
        val modeRecordList = modeRecordDao.getAllDataByUseId(useRecordBean!!.id)
        Log.d(TAG, "getAllDataByUseId=========================" + " modeRecordList:${modeRecordList}，useRecordBean.id：${useRecordBean!!.id}")
        val skinRecordList = skinRecordDao.getDataByUseId(_useRecordBean!!.id)
        _useRecordBean.modeRecords = modeRecordList
        _useRecordBean.skinRecords = skinRecordList
        var duration = _useRecordBean.duration
        // For the watch command, a duration of 0 or less is replaced by BaseCommand.useDuration's
        // current value.
        if (BaseCommand.command == WatchCommand && _useRecordBean.duration <= 0) {
            duration = BaseCommand.useDuration!!.value!!.toLong()
            _useRecordBean.duration = duration
        }
        oldId = 0
        oldGearDuration = 0
        curModeRecord = null
        // Example: 59 seconds is deleted locally and never sent, while 60 is uploaded.
        if (duration < 60) {
            if(BaseCommand.command == WatchCommand) {
                BaseCommand.useDuration?.postValue(0)
            }
            DeviceService.duration.postValue(0)
            LogUtils.d(TAG + " 上传 小于1分钟不上传 删除 " + _useRecordBean)


            liveData.value = null



            deleteUseRecord(_useRecordBean)
            callback?.invoke(null)
            return liveData
        }
        _useRecordBean.createTime = _useRecordBean.updateTime
        update(_useRecordBean)

        RemoteLog.saveLog("上传报告", GsonUtils.gsonString(_useRecordBean).toString())
        // The trailing lambda is the success handler. It receives the server's id string and
        // converts it with toLong, so it expects a numeric id.
        requestApi({
            mApi.addUseRecord(_useRecordBean)
        }, onFail = {
            RemoteLog.saveLog("上传报告","上传失败【${it.message}】")
            uploadingWorkId = null

        }, onError = {
            RemoteLog.saveLog("上传报告","上传失败【${it.message}】")
            uploadingWorkId = null
        }
        ) {
            MMKV.defaultMMKV().encode("hNameID", it)
            _useRecordBean.status = 3
            _useRecordBean.everyRecordId = it?.toLong()
            update(_useRecordBean)
            callback?.invoke(it)
            liveData.value = it

            // Posts true on refresh_equipment_home after a 2000 ms delay.
            LiveEventBus.get("refresh_equipment_home", Boolean::class.java).postDelay(true, 2000)


            RemoteLog.saveLog("上传报告","上传成功")
            if (it == null) {
                RemoteLog.saveLog("上传报告","上传失败")
            }
        }

        LogUtils.d("上传:" + useRecordBean)
        //延迟清零
        val clearTimer = Timer()
        clearTimer.schedule(object : TimerTask() {
            override fun run() {

                DeviceService.duration.postValue(0)
                if(BaseCommand.command == WatchCommand) {
                    BaseCommand.useDuration?.postValue(0)
                }
                clearTimer.cancel()
            }
        }, 1000)


        return liveData
    }

    //删除
    private fun deleteUseRecord(useRecordBean: UseRecordBean) {
        // Removes the session row and, through deleteByUseId, the mode and skin rows keyed by its
        // id.
        useRecordDao.deleteItem(useRecordBean)
        modeRecordDao.deleteByUseId(useRecordBean.id)
        skinRecordDao.deleteByUseId(useRecordBean.id)
        LogUtils.d(TAG + " 删除========================= deleteUseRecord:" + useRecordBean)

    }


    //获取当前模式名称
    fun getCurModeName(): String {
        // Uses the current mode's name, except in AUTO mode on a device whose model does not
        // contain "FACE"; there the body position picks a fixed classic-mode label. It throws if
        // the mode value, deviceInfo or deviceModel is null, or if the position value is not a
        // PositionEnum.
        var curModeName = BaseCommand.mode.value!!.name
        val deviceModel = BaseCommand.deviceInfo!!.deviceModel!!
        if ((BaseCommand.modeType.value == ModeType.AUTO ) && !deviceModel.contains("FACE")) {
            curModeName = when (BaseCommand.position.value as PositionEnum) {
                PositionEnum.CHEST -> {
                    "胸部经典模式"
                }
                PositionEnum.NECK -> {
                    "肩颈经典模式"
                }
                PositionEnum.ABDOMEN -> {
                    "腰腹经典模式"
                }
                PositionEnum.BUTTOCKS -> {
                    "臀部经典模式"
                }
                PositionEnum.LADY -> {
                    "女士经典模式"
                }
                PositionEnum.EFACE -> {
                    "面部"
                }
                else -> {
                    "经典模式"
                }
            }

        }
        return curModeName
    }


    //切换档位
    override fun onSwitchGear(
        mode: PositionEnum, workType: Int, oldGear: Int, newGear: Int, minute: Int,
        second: Int
    ) {

        // Closes the segment for the previous gear and opens a new one. The previous row is found
        // by oldId when that is set, otherwise by session, work type and newGear. If found, it
        // gets status 1 and a duration of second minus the baseline; if not, a newGear row
        // carrying that duration is inserted. The baseline then moves to second, and a fresh row
        // for oldGear with duration 0 is inserted as curModeRecord.
        Log.d(TAG,"onSwitchGear=====，oldGear:${oldGear}，newGear:${newGear}，mode：${mode.name}")
        Log.d(TAG,"onSwitchGear=========================workstate:${BaseCommand.workState.value}")
        // While running, the gear that stopWorkUpdateData later records for the open segment is
        // oldGear.
        if(BaseCommand.workState.value == WorkState.START){
            BaseCommand.useGear = oldGear
        }
        val curModeName = getCurModeName()
        val curMode = BaseCommand.modeCommand
        Log.d(TAG,"onSwitchGear curModeName:${curModeName}，curMode:${curMode}")
        var modeRecord: ModeRecord?
        if(oldId == 0L){
            modeRecord = modeRecordDao.getCurrentWorkTypeAndGear(useRecordBean.id, workType, newGear)
        }else{
            modeRecord = modeRecordDao.getCurrentWorkTypeAndGearById(oldId)
        }
        if (modeRecord == null) {
            oldId = System.currentTimeMillis()
            val newRecord: ModeRecord =
                ModeRecord(
                    oldId, useRecordBean.id,
                    curMode, newGear, minute * 60 + second, (second - oldGearDuration).toLong(), curModeName,
                    System.currentTimeMillis().formatDate()
                )
            LogUtils.d("档位1插入记录：$newRecord")
            Log.d(TAG, "onSwitchGear=========================插入新的记录，status为开始，useRecordBean.id:${useRecordBean.id}")
            oldGearDuration = second
            curModeRecord = commit(newRecord)
        }
//      保存上一次档位到数据库

        else {

            Log.d(TAG, "onSwitchGear=========================，modeRecord:${modeRecord},useRecordBean.id:${useRecordBean.id},workType:$workType,newGear:$newGear，mode.name：${mode.name}")
            modeRecord!!.status = 1


            // Example: second 240 with baseline 100 gives 140 seconds; a lower second gives 0.
            modeRecord!!.duration = (second - oldGearDuration).toLong()
            if (modeRecord!!.duration < 0) {
                modeRecord!!.duration = 0
            }
            Log.d(TAG, "onSwitchGear=========================保存上一次记录，status为完成，useRecordBean.id:${useRecordBean.id},userId:${useRecordBean.userId}")
            Log.d(TAG, "onSwitchGear=========================保存上一次记录，duration:${modeRecord!!.duration},second:$second${(modeRecord!!.duration)},oldGearDuration:$oldGearDuration")
            oldGearDuration = second
            curModeRecord = update(modeRecord!!)

        }

        // A new timestamp, so the row inserted below is what the next onSwitchGear finds by oldId.
        oldId = System.currentTimeMillis()
        val modeRecordNew =
            ModeRecord(
                oldId, useRecordBean.id,
                curMode, oldGear, minute * 60 + second, 0L, curModeName,
                System.currentTimeMillis().formatDate()
            )
        LogUtils.d("开始新的挡位记录：$modeRecordNew")
        Log.d(TAG, "onSwitchGear=========================插入新的记录，status为开始，useRecordBean.id:${useRecordBean.id}，mode.name：${mode.name}")
        Log.d(TAG, "onSwitchGear=========================插入新的记录:curModeRecord：${curModeRecord}")

        curModeRecord = commit(modeRecordNew)
        LogUtils.d(TAG + " onSwitchGear:" + useRecordBean)
    }

    /**
     * Reads the skin rows for useId and sets each row's useId to the current session's id in
     * memory only. With three or more rows it returns the first of type 1 and the last of type 2,
     * whichever exist; for types [1,2,1,2] that is the rows at index 0 and 3. If neither type
     * exists, the LiveData is left unset. Two or fewer rows, or null, are returned as read.
     */
    fun getCheckSkinData(useId: Long): LiveData<List<SkinRecord>> {
        val liveData = MutableLiveData<List<SkinRecord>>()

        val value = skinRecordDao.getDataByUseId(useId)

        LogUtils.d("报告皮肤检测数据 id: $useRecordBean :${value?.map { "\n$it" }}")
        value?.forEach {
            it.useId = useRecordBean.id
        }
        if (value != null && value.size > 2) {
            val type1Last = value.firstOrNull { skinRecord -> skinRecord.type == 1 }
            val type2Last = value.lastOrNull { skinRecord -> skinRecord.type == 2 }

            if (type1Last != null && type2Last != null) {
                liveData.setValue(listOf(type1Last, type2Last))
            } else if (type1Last != null) {
                liveData.setValue(listOf(type1Last))
            } else if (type2Last != null) {
                liveData.setValue(listOf(type2Last))
            } else return liveData
        } else {
            liveData.setValue(value)
        }
        return liveData

    }

    override fun onCleared() {
        // Sets status 1 on each row getCurrentWork returns, so no segment is left open when the
        // view model goes away.
        modeRecordDao.getCurrentWork()?.forEach {
            it.status = 1
            update(it)
        }
        LiveEventBus.get("connectsucess", String::class.java).removeObserver(connectObserver)

        super.onCleared()
    }

    fun getHistory(type: Int? = 1): LiveData<List<UseRecordBean>> {
        return useRecordDao.getHistory(type)
    }
    /**
     * Each of the four helpers below returns its BaseCommand.deviceInfo field, or an empty string
     * when deviceInfo or the field is null, or when reading it throws.
     */
    fun getdeviceModels(): String = try {
            if(BaseCommand.deviceInfo != null && BaseCommand.deviceInfo!!.deviceModel != null) {
                BaseCommand.deviceInfo!!.deviceModel!!
            }else{
                ""
            }


    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    fun getdeviceNames(): String = try {

        if(BaseCommand.deviceInfo != null && BaseCommand.deviceInfo!!.deviceName != null) {
            BaseCommand.deviceInfo!!.deviceName!!
        }else{
            ""
        }


    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    fun getdeviceEditions(): String = try {

        if(BaseCommand.deviceInfo != null && BaseCommand.deviceInfo!!.deviceEdition != null) {
            BaseCommand.deviceInfo!!.deviceEdition!!
        }else{
            ""
        }


    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    fun getbluetoothNames(): String = try {
        if(BaseCommand.deviceInfo != null && BaseCommand.deviceInfo!!.bluetoothName != null) {
            BaseCommand.deviceInfo!!.bluetoothName!!
        }else{
            ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }



}
