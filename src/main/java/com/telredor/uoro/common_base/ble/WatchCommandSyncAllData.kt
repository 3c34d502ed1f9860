/*
 * Requests each kind of stored data from the watch, one item at a time, in the order the iterator
 * gives them. A failure on one item is printed and the loop moves on, and the completion callback
 * then runs on the main thread.
 */
package com.telredor.uoro.common_base.ble

import com.telredor.uoro.common_base.bean.ActiveSyncData
import com.telredor.uoro.common_base.bean.DeviceSyncData
import com.telredor.uoro.common_base.bean.LoopSyncData
import com.telredor.uoro.common_base.bean.MoodSyncData
import com.telredor.uoro.common_base.bean.MovementSyncData
import com.telredor.uoro.common_base.bean.SleepSyncData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.syncAllData(iterator: Iterator<DeviceSyncData>, onComplete: () -> Unit) {
    // The loop ends when the items run out or the receiver scope is no longer active.
    while (iterator.hasNext() && this.isActive) {
        try {
            // Only the runtime type of each item chooses which watch request is made; its fields
            // are not read.
            when (val data = iterator.next()) {
                is ActiveSyncData -> WatchCommand.getActiveData()
                is MoodSyncData -> WatchCommand.getMoodData()
                is LoopSyncData -> WatchCommand.getLoopData()
                is MovementSyncData -> WatchCommand.getMovementData()
                is SleepSyncData -> WatchCommand.getSleepData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Runs onComplete on the main dispatcher, whatever dispatcher the loop ran on.
    withContext(Dispatchers.Main){
        onComplete()
    }
}
