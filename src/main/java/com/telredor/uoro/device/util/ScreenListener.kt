/*
 * Turns the system broadcasts for screen on, screen off and user unlock into calls on a
 * ScreenStateListener. begin registers a receiver for those three actions, and end unregisters it.
 * With a null context, begin registers nothing and end unregisters nothing.
 */
package com.telredor.uoro.device.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Reports the screen turning on or off and the user unlocking it. */
class ScreenListener(private val context: Context?) {
    interface ScreenStateListener {
        fun onScreenOn()
        fun onScreenOff()
        fun onUserPresent()
    }

    private var receiver: BroadcastReceiver? = null

    fun begin(listener: ScreenStateListener) {
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON).apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        receiver = object : BroadcastReceiver() {
            // The else branch catches ACTION_USER_PRESENT, the only other action the filter lets
            // through.
            override fun onReceive(context: Context, intent: Intent) = when (intent.action) {
                Intent.ACTION_SCREEN_ON -> listener.onScreenOn()
                Intent.ACTION_SCREEN_OFF -> listener.onScreenOff()
                else -> listener.onUserPresent()
            }
        }
        context?.registerReceiver(receiver, filter)
    }

    /** Stops the reports that begin started. */
    fun end() {
        receiver?.let { context?.unregisterReceiver(it) }
        // Clearing the field makes a second call to end do nothing.
        receiver = null
    }
}
