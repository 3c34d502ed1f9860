/*
 * Confirms the before-detection dialog, clearing its flag first so the flag already reads false
 * while the detection callback runs.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState

/** 关闭 before 弹窗并调用 onClickDetection(true) */
class ShowBeforeDetectionAction(
    private val isShowBeforeDetectionDialog: MutableState<Boolean>,
    private val onClickDetection: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        isShowBeforeDetectionDialog.value = false
        onClickDetection(true)
    }
}
