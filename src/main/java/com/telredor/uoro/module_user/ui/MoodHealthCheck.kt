/*
 * Starts the watch health check with code 2 and flag 1, then opens the health-file dialog with its
 * own label.
 */
package com.telredor.uoro.module_user.ui

import com.telredor.uoro.common_base.ble.WatchCommand

internal class MoodHealthCheck(private val fragment: UserFragment) : () -> Unit {
    override fun invoke() {
        WatchCommand.sendHealThcare(2, 1)
        fragment.showGetHealthFileDialog("情绪")
    }
}
