/*
 * Handles the final scan result: an empty list hides the scanning UI and raises the failure flag,
 * while a non-empty list changes nothing here.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState

import com.clj.fastble.data.BleDevice

/**
 *
 * desc : 扫描结果回调
 */
 internal class ScanResultAction(private val isShowScan : MutableState<Boolean>,
                                 private val isShowFail : MutableState<Boolean>
 ): (List<BleDevice>)->Unit{

    override fun invoke(it: List<BleDevice>) {
        if (it.isEmpty()){
            isShowScan.value = false
            isShowFail.value = true
        }
    }
}
