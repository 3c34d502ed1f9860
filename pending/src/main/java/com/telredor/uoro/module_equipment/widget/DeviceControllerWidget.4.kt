package com.telredor.uoro.module_equipment.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telredor.uoro.module_equipment.R

private val themeColor = Color(0xFF077F6A)

/**
 * Button row for the current device state: pause while running, start/end while paused,
 * disconnect/start otherwise.
 */
@Composable
private fun StartController(state: MutableState<DeviceState>, durationSecond: MutableState<Int>) {
    val coroutineScope = rememberCoroutineScope()
    Spacer(modifier = Modifier.height(21.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Used by the pause, end and disconnect buttons. The start buttons use getThemeColor()
        // instead.
        val pauseBackground = Color(0xFFF63B75)
        // Each write to state.value below makes this when pick a new button set on the next
        // recomposition. The same MutableState is held by the caller, so it sees the change too.
        when (state.value) {
            DeviceState.START -> {
                StartButton(
                    R.mipmap.equipment_ic_pause_white,
                    "暂停",
                    pauseBackground
                ) {
                    state.value = DeviceState.PAUSE
                }
            }

            DeviceState.PAUSE -> {
                StartButton(
                    R.mipmap.equipment_ic_start_white,
                    "开始",
                    getThemeColor()
                ) {
                    state.value = DeviceState.START
                }
                StartButton(
                    R.mipmap.equipment_ic_end_white,
                    "结束",
                    pauseBackground
                ) {
                    // Ending goes to CONNECT rather than DISCONNECT, so the row falls back to the
                    // disconnect/start pair in the else branch.
                    state.value = DeviceState.CONNECT
                }
            }

            else -> {
                // This branch covers every state except START and PAUSE, including CONNECT after
                // 结束 and DISCONNECT itself.
                StartButton(
                    R.mipmap.equipment_ic_disconnect_white,
                    "断开",
                    pauseBackground
                ) {
                    state.value = DeviceState.DISCONNECT
                }
                StartButton(
                    R.mipmap.equipment_ic_start_white,
                    "开始",
                    getThemeColor()
                ) {
                    state.value = DeviceState.START
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(15.dp))
}
