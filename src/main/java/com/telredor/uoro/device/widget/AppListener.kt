/*
 * Singleton lifecycle observer that logs app foreground and background changes, both locally and
 * through RemoteLog under BizName.b2.
 */
package com.telredor.uoro.device.widget

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.telredor.uoro.common_base.bean.BizName
import com.telredor.uoro.common_base.bean.ChildBizName
import com.telredor.uoro.common_base.util.RemoteLog

object AppListener : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.w("-AppLifeObserver-","应用进入前台")
        // cb16 marks foreground entries; onStop uses cb15 for background ones.
        RemoteLog.saveLog(ChildBizName.cb16, "APP端进入前台", BizName.b2)
    }
 
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Log.e("-AppLifeObserver-","应用进入后台")
        RemoteLog.saveLog(ChildBizName.cb15, "APP端进入后台", BizName.b2)
    }

}
