/*
 * Packages the confirm step of a bottom-sheet choice as a no-argument function object. Calling it
 * hands the currently selected DeviceSyncData to the caller's callback, then starts hiding the
 * sheet.
 */
package com.telredor.uoro.module_user.ui.setting

import androidx.compose.animation.core.tween
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

import com.telredor.uoro.common_base.bean.DeviceSyncData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class DeviceDataSyncSettingsConfirmAction constructor(
    private val onClick: (DeviceSyncData) -> Unit,
    private val groupValue: MutableState<DeviceSyncData>,
    private val scope: CoroutineScope, private val sheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        // The state is read at click time, so the callback gets the latest selection rather than
        // the value held when this action was built.
        onClick(groupValue.value)
        // hide() suspends while the sheet animates away, so it runs in a coroutine on the supplied
        // scope, and invoke returns before the sheet is gone.
        scope.launch {
            sheetState.hide()
        }
    }

}
