/*
 * Only sets the held dialog flag true; hiding the dialog is left to other actions.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState

/** 显示 before 弹窗 */
class ShowBeforeDetectionDialogAction(
    private val isShowBeforeDetectionDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isShowBeforeDetectionDialog.value = true
    }
}
