package com.telredor.uoro.module_equipment.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telredor.uoro.common_base.extend.duration

@Composable
private fun SingleMode(
    modeList: SnapshotStateList<Mode>,
    deviceState: State<DeviceState>,
) {
    val selectMode = remember {
        mutableStateOf(0)
    }
    // 设备工作时切换到其他模式则弹窗提示
    val showRunningWringDialog = remember {
        mutableStateOf(false)
    }
    val onSelect: (Int) -> Unit = remember(selectMode, deviceState, showRunningWringDialog) {
        { index: Int ->
            if (index != selectMode.value && (deviceState.value == DeviceState.START || deviceState.value == DeviceState.PAUSE)) {
                showRunningWringDialog.value = true
            } else {
                selectMode.value = index
            }
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(69.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        modeList.forEachIndexed { index, mode ->
            ModeButton(selectMode.value, index, mode.name, mode.icon, onSelect)
        }
    }
}

// 自动模式：按已用时长（共720秒，每240秒一个阶段）推算当前阶段
@Composable
fun AutoMode(
    modeList: SnapshotStateList<Mode>,
    useDuration: MutableState<Int>,
    deviceState: MutableState<DeviceState>,
) {
    val selectMode = remember {
        // This initial value is overwritten on every composition by the duration check below.
        mutableStateOf(1)
    }
    // Stage comes from elapsed seconds: 240 still counts as stage 0, 300 gives stage 1, and
    // negative values or values past 720 fall back to stage 0.
    selectMode.value = when (useDuration.value) {
        in 0..240 -> 0
        in 241..480 -> 1
        in 481..720 -> 2
        else -> 0
    }
    Divider(
        modifier = Modifier
            .offset(y = (-12).dp)
            .padding(start = 50.dp, end = 50.dp),
        color = Color(0x16339684),
        thickness = 1.dp,
        startIndent = 0.dp,
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        modeList.forEachIndexed { index, mode ->
            val modeName = if (selectMode.value == index && (deviceState.value == DeviceState.START || deviceState.value == DeviceState.PAUSE)) {
                "${mode.name} ${duration((720 - useDuration.value) * 1000, "mm:ss")}"
            } else {
                mode.name
            }
            val state = if (selectMode.value == index && (deviceState.value == DeviceState.START || deviceState.value == DeviceState.PAUSE)) {
                AutoModeState.RUNNING
            } else if (index < selectMode.value || useDuration.value == 720) {
                AutoModeState.COMPLETE
            } else {
                AutoModeState.INIT
            }
            AutoModeItem(modeName, state)
        }
    }
}
