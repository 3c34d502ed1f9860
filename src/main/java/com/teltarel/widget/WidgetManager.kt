/*
 * Registers lifecycle callbacks on the application that AppUtils holds, so AppUtils must be
 * initialised first.
 */
package com.teltarel.widget

object WidgetManager {
    fun setLifecycleCallbacks(callbacks: AppUtils.ActivityLifecycleCallbacks) {
        AppUtils.getApp().registerActivityLifecycleCallbacks(callbacks)
    }
}
