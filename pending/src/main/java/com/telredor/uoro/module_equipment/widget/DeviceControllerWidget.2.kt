package com.telredor.uoro.module_equipment.widget

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telredor.uoro.module_equipment.R

val themeColor = Color(0xFF077F6A)

@Preview
@Composable
fun PreviewDeviceControllerWidget() {
    DeviceControllerWidget()
}


@Composable
fun DeviceControllerWidget() {
    val deviceState = remember {
        mutableStateOf(DeviceState.CONNECT)
    }
    val gear = remember {
        mutableStateOf(0)
    }
    // This reads gear.value during composition, so it logs again on every recomposition of this
    // widget.
    Log.d("useDuration", gear.value.toString())
    // With by, position is a plain Position value, so CoverStatus gets the value rather than the
    // state holder.
    val position by remember {
        mutableStateOf(
            Position(
                "胸部护理",
                R.mipmap.equipment_icon_eq_chest,
                "chest/loop/ani.json",
                "chest/loop/images/"
            )
        )
    }
    val modes = remember {
        mutableStateListOf(
            Mode(
                R.mipmap.equipment_buttocks_compact_normal,
                "穴位按摩",
                arrayListOf(
                    1,
                    2,
                    3
                )
            ),
            Mode(
                R.mipmap.equipment_buttocks_compact_normal,
                "弹润柔滑",
                arrayListOf(
                    1,
                    2,
                    3
                )
            ),
            Mode(
                R.mipmap.equipment_buttocks_compact_normal,
                "拍打按摩",
                arrayListOf(
                    1,
                    2,
                    3
                )
            ),
        )
    }
    val useDurationSelectedIndex = remember {
        mutableStateOf(1)
    }
    val secondFloor = remember {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier.fillMaxWidth().background(Color(0xFFEEF6F5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PositionRadioGroup(deviceState)
        HeaderInfo(gear.value)
        CoverStatus(deviceState, position)
        ModeController(gear, deviceState, modes)
        StartController(deviceState, gear)
        // The gear buttons below step useDurationSelectedIndex, which starts at 1. The gear shown
        // in HeaderInfo and ModeController is a separate state that starts at 0.
        GearAndMusicController(useDurationSelectedIndex)
    }
}

@Composable
fun GearAndMusicController(gear: MutableState<Int>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 22.dp, end = 22.dp)
            .height(40.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Gear is kept within 1..16
        GearController(gear.value, remember(gear) {
            {
                // At 16 the tap changes nothing.
                if (gear.value < 16) {
                    gear.value = gear.value + 1
                }
            }
        }, remember(gear) {
            {
                // At 1 the tap changes nothing, so the value never drops below 1.
                if (gear.value > 1) {
                    gear.value = gear.value - 1
                }
            }
        })
        MusicController()
    }
    // This spacer sits outside the Row, so it is laid out after it in the caller's Column.
    Spacer(Modifier.height(43.dp))

}
