/*
 * Forwards each sleep record the watch command layer delivers to the fragment's onReceivedSleep.
 */
package com.telredor.uoro.module_user.ui

import com.telredor.uoro.common_base.bean.Sleep
import com.telredor.uoro.common_base.ble.WatchCommand

class SleepReceivedListener(private val fragment: UserFragment) : WatchCommand.SleepListener {
    override fun onReceiveSleep(sleep: Sleep) {
        fragment.onReceivedSleep(sleep)
    }
}
