package com.telredor.uoro.module_equipment.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.ModeType
import com.telredor.uoro.module_equipment.R

// Draws the mode indicator, the auto or single mode panel, and a warning dialog
// shown when a mode change is blocked during a session.
@Composable
private fun ModeController(
    useDuration: MutableState<Int>,
    deviceState: MutableState<DeviceState>,
    modeList: SnapshotStateList<Mode>,
) {
    val isShowSwitchModeDialog = remember {
        mutableStateOf(false)
    }
    // The remembered value is BaseCommand.modeType itself, not a copy, so setting it here changes
    // that shared state.
    val modeType = remember { BaseCommand.modeType }
    ModeIndicator(modeType) {
        // The switch is blocked only for a different mode while the session is START or PAUSE.
        // Picking the current mode again still rebuilds the list.
        if (it != modeType.value && (deviceState.value == DeviceState.START || deviceState.value == DeviceState.PAUSE)) {
            isShowSwitchModeDialog.value = true
            // Returning here leaves modeType and modeList untouched, so the running session keeps
            // its mode.
            return@ModeIndicator

        }
        modeType.value = it
        // Clear first so the list holds only the new mode's entries instead of adding to the old
        // ones.
        modeList.clear()
        // AUTO gets three entries. Any other mode type gets the four-entry single-mode list.
        if (it == ModeType.AUTO) {

            modeList.addAll(
                arrayListOf<Mode>(
                    Mode(
                        R.mipmap.equipment_buttocks_compact_normal,
                        "穴位按摩",
                        arrayListOf(1, 2, 3)
                    ),
                    Mode(
                        R.mipmap.equipment_buttocks_compact_normal,
                        "弹润柔滑",
                        arrayListOf(1, 2, 3)
                    ),
                    Mode(
                        R.mipmap.equipment_buttocks_compact_normal,
                        "拍打按摩",
                        arrayListOf(1, 2, 3)
                    )
                )
            )
        } else {
            modeList.addAll(
                arrayListOf<Mode>(

                    Mode(
                        R.mipmap.equipment_buttocks_compact_normal,
                        "弹润柔滑",
                        arrayListOf(1, 2, 3)
                    ),
                    Mode(
                        R.mipmap.equipment_buttocks_compact_normal,
                        "穴位按摩",
                        arrayListOf(1, 2, 3)
                    ),
                    Mode(
                        R.mipmap.equipment_buttocks_compact_normal,
                        "经络疏通",
                        arrayListOf(1, 2, 3)
                    ),
                    Mode(
                        R.mipmap.equipment_buttocks_compact_normal,
                        "拍打按摩",
                        arrayListOf(1, 2, 3)
                    )
                )
            )


        }
    }
    Spacer(Modifier.height(32.dp))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 18.dp)
            .size(69.dp),
        contentAlignment = Alignment.Center

    ) {
        if (modeType.value == ModeType.AUTO) AutoMode(modeList, useDuration, deviceState)
        else SingleMode(modeList, deviceState)
    }
    if (isShowSwitchModeDialog.value) {
        // This state is remembered only while the dialog is shown, so it is created again each
        // time the dialog reopens.
        val tips = remember {
            mutableStateOf("当前正在护理中，请先结束当前护理")
        }
        switchTipsDialog(isShowSwitchModeDialog,tips)
    }


}
