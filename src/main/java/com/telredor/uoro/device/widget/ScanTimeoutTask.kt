/*
 * A TimerTask fired when a scan runs too long; it switches the UI from scanning to failure only
 * when nothing has been found.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.clj.fastble.data.BleDevice

import java.util.TimerTask

/**
 *
 * desc : 扫描超时任务
 */
@Suppress( "UnnecessaryVariable")
class ScanTimeoutTask(private  val isShowScan : MutableState<Boolean>,
                      private val devices : SnapshotStateList<BleDevice>,
                      private val isShowFail : MutableState<Boolean>
 ): TimerTask(){
     override fun run() {
        val isShowScan = isShowScan
        val devices = devices
        val isShowFail = isShowFail

        // Acts only if scanning is still shown and no device has been collected; if a device has
        // arrived, or scanning was already closed elsewhere, both flags are left untouched.
        if(isShowScan.value && devices.size==0) {
             println("Hello World!")
             isShowScan.value = false
            isShowFail.value = true
        }
    }
}
