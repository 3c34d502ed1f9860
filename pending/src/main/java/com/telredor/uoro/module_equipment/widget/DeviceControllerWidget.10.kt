package com.telredor.uoro.module_equipment.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun PositionRadioGroup(deviceState: MutableState<DeviceState>) {
    // The position is 1-based and matches the indices passed to the four Radio calls; it starts on
    // the first tab.
    val positionState = remember { mutableStateOf(1) }
    var position by positionState
    val isShowSwitchModeDialog = remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .height(78.dp)
                .fillMaxWidth()
                .background(themeColor),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // Switching position while a session is running or paused only shows a warning dialog
            val onClickTab = remember(positionState, deviceState, isShowSwitchModeDialog) {
                { pos: Int ->
                    if (pos != position && (deviceState.value == DeviceState.START || deviceState.value == DeviceState.PAUSE)) {
                        // The position is left unchanged, so the selected tab stays on the running
                        // session's area until that session is stopped.
                        isShowSwitchModeDialog.value = true
                    } else {
                        // This also runs when the current tab is clicked again, which just re-sets
                        // the same value.
                        position = pos
                    }
                }
            }
            // The outer gaps are 11dp and the gaps between tabs are 7dp.
            Spacer(modifier = Modifier.width(11.dp))
            Radio("胸部护理", position, 1, onClickTab)
            Spacer(modifier = Modifier.width(7.dp))
            Radio("腰部护理", position, 2, onClickTab)
            Spacer(modifier = Modifier.width(7.dp))
            Radio("肩颈护理", position, 3, onClickTab)
            Spacer(modifier = Modifier.width(7.dp))
            Radio("臀部护理", position, 4, onClickTab)
            Spacer(modifier = Modifier.width(11.dp))
        }
    }
    // The dialog is kept outside the Column and stays shown while this flag is true.
    if (isShowSwitchModeDialog.value) {
        val tips = remember { mutableStateOf("当前正在护理中，请先结束当前护理") }
        switchTipsDialog(isShowSwitchModeDialog = isShowSwitchModeDialog, tips = tips)
    }
}
