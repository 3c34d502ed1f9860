/*
 * RemoteLog echoes every message to the local log and, only when the remote config has openLog ==
 * 1, a user is logged in and a Bluetooth device is connected, stores it as a LogData row through
 * logDao. loadConfig must have set config first: until then saveLog keeps nothing, and enableLoop
 * does nothing. enableLoop starts a timer that calls uploadLog on each tick. uploadLog posts a
 * batch of stored rows and deletes them once the post succeeds.
 */
package com.telredor.uoro.common_base.util

import com.teltarel.common_base.config.BaseConfig
import com.telredor.uoro.common_base.bean.BizName
import com.telredor.uoro.common_base.bean.ChildBizName
import com.telredor.uoro.common_base.bean.LogData
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.common_base.db.LogDao
import com.telredor.uoro.common_base.extend.requestApi
import com.telredor.uoro.common_base.service.DeviceApi
import com.teltarel.common.log
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.db.AppDatabase
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *  远程日志
 */
object RemoteLog {

    /**
     * Set by enableLoop and disposed by stopLoop.
     */
    var mDisposable: Disposable? = null

    val api: DeviceApi = Http.create(DeviceApi::class.java)

    /**
     * Lazy, so the database is not opened until the first insert or upload.
     */
    val logDao: LogDao by lazy {
        AppDatabase.instance.logDao()
    }

    // 远程配置
    var config: LogConfig? = null

    /** The log gateway's address: the "log_host" setting, else the gateway. */
    private fun logHost() = BaseConfig.kv.decodeString("log_host", "https://gateway.example/")

    // 加载远程日志配置
    fun loadConfig() {
        // The request runs off the caller's thread, so config stays null, and remote saving stays
        // off, until onSuccess runs.
        GlobalScope.launch(Dispatchers.IO) {
            requestApi({
                api.getLogConfig(logHost() + "BBCC-BS-DATA-RECOMMEND/api/clientLog/getConf?appCode=2")
            }, onSuccess = {
                config = it
            })
        }
    }

    /**
     * Names are matched against each enum's alias, so an unknown bizName becomes BizName.b1 and an
     * unknown childBizName becomes ChildBizName.cb1.
     */
    fun saveLog(
        childBizName: String,
        content: String,
        bizName: String = BizName.b1.alias,
        logLevel: RemoteLogLevel = RemoteLogLevel.info
    ) {
        log(content)
        // A null config or a null connection value counts as off.
        if (config?.openLog == 1 && LoginImpl.isLogin() && BluetoothManage.isConnect().value == true) {
            val biz = BizName.values().find { it.alias == bizName } ?: BizName.b1
            val child = ChildBizName.values().find { it.alias == childBizName } ?: ChildBizName.cb1
            val data = LogData(
                null,
                biz.alias,
                biz,
                child.alias,
                child,
                content,
                logLevel
            )
            // Each row is inserted in its own coroutine, so rows from close calls may be stored in
            // any order.
            GlobalScope.launch(Dispatchers.IO) {
                logDao.insertItem(data)
            }
        }
    }

    /**
     * Same gate as the String overload, with no alias lookup.
     */
    fun saveLog(
        childBizName: ChildBizName,
        content: String,
        bizName: BizName = BizName.b1,
        logLevel: RemoteLogLevel = RemoteLogLevel.info
    ) {
        log(content)
        if (config?.openLog == 1 && LoginImpl.isLogin() && BluetoothManage.isConnect().value == true) {
            val data = LogData(
                null,
                bizName.alias,
                bizName,
                childBizName.alias,
                childBizName,
                content,
                logLevel
            )
            GlobalScope.launch(Dispatchers.IO) {
                logDao.insertItem(data)
            }
        }
    }


    // 开始日志轮询
    fun enableLoop() {
        config?.let {
            saveLog(
                ChildBizName.cb12,
                "开启上传日志记录轮询,每【${it.everyUploadSecond}秒】上传【${it.everyUploadNum}条】"
            )
            // The first tick comes after one full period. For example, with everyUploadSecond =
            // 30, uploads start at 30 s, then 60 s, and so on.
            mDisposable =
                Observable.interval(it.everyUploadSecond.toLong(), TimeUnit.SECONDS).subscribeOn(
                    Schedulers.io()
                ).observeOn(Schedulers.io())
                    .subscribe {
                        uploadLog()
                    }
        }
    }

    // 结束日志轮询
    fun stopLoop() {
        // Only future ticks stop; an upload that has already started still finishes.
        mDisposable?.dispose()
    }

    // 日志上传
    fun uploadLog() {
        GlobalScope.launch(Dispatchers.IO) {
            config?.let {
                // Asks for at most everyUploadNum rows, for example up to 50 when it is 50.
                val logs = logDao.findLast(it.everyUploadNum)
                // A null or empty result sends no request.
                if (logs?.isNotEmpty() == true) {
                    // Rows are deleted only on success, so after a failed post the rows stay
                    // stored and can be picked up by a later tick.
                    requestApi({
                        api.postLog(logHost() + "BBCC-BS-DATA-RECOMMEND/api/clientLog/addBatch", logs)
                    }, onSuccess = {
                        logDao.deleteItem(logs)
                    })

                }
            }
        }
    }

}
