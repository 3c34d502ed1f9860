/*
 * Action that moves the held detection progress state to the ON_MASK stage when invoked.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState

class SetProgressOnMaskAction(private val progress: MutableState<DetectionProgress>) : () -> Unit {
    override fun invoke() {
        progress.value = DetectionProgress.ON_MASK
    }
}
