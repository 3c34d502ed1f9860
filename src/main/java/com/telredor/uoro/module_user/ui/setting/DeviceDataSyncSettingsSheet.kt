/*
 * Lays out a settings screen inside a modal bottom sheet layout. The sheet body is
 * UpdateSheetContent, and the screen beneath it is a Scaffold holding SheetContent. Both receive
 * the same groupValue, updateKey and updateDialogTitle states along with the one sheet state and
 * scope, so they work on a single shared copy of each. A back handler, enabled only while the
 * sheet is half or fully expanded, takes back presses and hides the sheet.
 */
package com.telredor.uoro.module_user.ui.setting

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.telredor.uoro.common_base.bean.DeviceSyncData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeviceDataSyncSettingsSheet(
    sheetState: ModalBottomSheetState, groupValue: MutableState<DeviceSyncData>,
    scope: CoroutineScope, updateKey: MutableState<String> , updateDialogTitle: MutableState<String>
) {

    // Sheet background and content colours are transparent, so any visible surface comes from
    // UpdateSheetContent itself, and the corners are cut to 12 dp.
    ModalBottomSheetLayout(
        sheetContent = {
            UpdateSheetContent(groupValue, scope, sheetState,updateKey, updateDialogTitle)
        },
        sheetState = sheetState,
        sheetShape = MaterialTheme.shapes.large.copy(CornerSize(12.dp)),
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        content = {
            Scaffold(topBar = `ComposableSingletons$DeviceDataSyncSettingFragmentKt`.lambda_2) {
                // The first argument is the Scaffold's inner padding.
                SheetContent(it, groupValue, scope,  updateDialogTitle,updateKey, sheetState)
            }
        }
    )

    // Back closes the sheet while it is open
    BackHandler(
        enabled = sheetState.currentValue == ModalBottomSheetValue.HalfExpanded ||
                sheetState.currentValue == ModalBottomSheetValue.Expanded
    ) {
        // hide() suspends for the animation, so it runs in a coroutine. Once the sheet reaches
        // Hidden, recomposition turns the handler off and later back presses go to other handlers.
        scope.launch {
            sheetState.hide()
        }
    }
}
