/*
 * Holds one progress state, so Compose readers of it see the stage return to BEFORE on every call.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState

/** 重置进度为 BEFORE */
class ResetProgressBeforeAction(
    private val progress: MutableState<DetectionProgress>
) : () -> Unit {

    override fun invoke() {
        progress.value = DetectionProgress.BEFORE
    }
}
