/*
 * Reacts to screen state changes. Screen-on and unlock are only logged, while screen-off also
 * posts an event on a LiveEventBus channel.
 */
package com.telredor.uoro.device

import android.util.Log

import com.telredor.uoro.device.util.ScreenListener
import com.jeremyliao.liveeventbus.LiveEventBus

class DeviceScreenStateListener : ScreenListener.ScreenStateListener {
    override fun onScreenOn() {
        Log.d("TAG", "用户亮屏了")
    }

    override fun onScreenOff() {
        // Exceptions thrown while posting are caught and printed, so they don't propagate out of
        // this callback.
        try {
            Log.d("TAG", "用户熄屏了: ")
            LiveEventBus.get<String>("some_key").post("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUserPresent() {
        Log.d("TAG", "用户解锁了: ")
    }
}
