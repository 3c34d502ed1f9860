/*
 * Wraps hiding a modal bottom sheet as a suspend function taking a CoroutineScope, so it can be
 * passed wherever such a block is expected.
 */
package com.telredor.uoro.module_user.ui.setting

import androidx.compose.animation.core.tween
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class DeviceDataSyncSettingsHideSheet(private val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored, and the call suspends the caller until hide() finishes.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.hide()

    }

}
