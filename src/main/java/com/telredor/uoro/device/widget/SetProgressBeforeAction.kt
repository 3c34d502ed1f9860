/*
 * Each invocation writes BEFORE into the held progress state, regardless of its current stage.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState

/** 重置进度为 BEFORE */
class SetProgressBeforeAction(
    private val progress: MutableState<DetectionProgress>
) : () -> Unit {

    override fun invoke() {
        progress.value = DetectionProgress.BEFORE
    }
}
