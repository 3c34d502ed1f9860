/*
 * Action that moves the held detection progress state to the PREPARE stage when invoked.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState

class SetProgressPrepareAction(private val progress: MutableState<DetectionProgress>) : () -> Unit {
    override fun invoke() {
        progress.value = DetectionProgress.PREPARE
    }
}
