package com.teltarel.arch.utils

import android.app.Activity
import java.util.Stack

/** The stack of live activities, kept by ActivityLifecycle. */
object AppManager {
    val activities = Stack<Activity>()

    fun currentActivity(): Activity? = activities.lastOrNull()

    /** Finishes the top activity. */
    fun finishActivity() {
        currentActivity()?.finish()
    }
}
