/*
 * Only sets the held flag true, so repeated calls are harmless and closing the dialog is done
 * elsewhere.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState

/** 显示动画报告弹窗 */
class ShowAnimationReportAction(
    private val isShowAnimationReportDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isShowAnimationReportDialog.value = true
    }
}
