/*
 * Keeps the Application in a process-wide object so code without a Context can reach it, and gives
 * a lifecycle callback base whose methods all do nothing. init must run before getApp or isDebug,
 * because reading the lateinit field earlier throws UninitializedPropertyAccessException.
 */
package com.teltarel.widget

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle

object AppUtils {
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun getApp(): Application = app

    /**
     * Infix and binds tighter than !=, so this reads (flags and FLAG_DEBUGGABLE) != 0, which is
     * true only when the manifest flags mark the app debuggable.
     */
    fun isDebug(): Boolean = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** Activity callbacks with empty defaults, so a subclass overrides only what it needs. */
    open class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
