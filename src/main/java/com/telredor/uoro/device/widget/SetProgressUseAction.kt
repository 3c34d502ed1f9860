/*
 * Action that moves the held detection progress state to the USE stage when invoked.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState

class SetProgressUseAction(private val progress: MutableState<DetectionProgress>) : () -> Unit {
    override fun invoke() {
        progress.value = DetectionProgress.USE
    }
}
