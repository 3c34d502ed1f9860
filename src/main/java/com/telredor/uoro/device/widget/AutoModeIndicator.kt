/*
 * Draws a row of auto-program stages whose progress comes from an elapsed duration observed from
 * DeviceService. AutoModeIndicator maps that duration onto a stage index in bands of 240, stores
 * the mode list in BaseCommand, and gives each stage a label and an AutoModeState. AutoModeItem
 * turns that state into an icon, a spin animation and a text color. The preview passes three
 * sample modes with WorkState.START.
 */
package com.telredor.uoro.device.widget

import android.util.Log
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberImagePainter
import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.device.duration
import com.telredor.uoro.device.getThemeColor
import com.telredor.uoro.device.service.DeviceService
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel

@Composable
@Preview
fun PreviewAutoModeIndicator() {
  val modeList = listOf<Mode>(
          Mode(
              "穴位按摩",
              R.mipmap.equipment_buttocks_compact_normal,
              R.mipmap.equipment_buttocks_compact_normal,
              R.mipmap.equipment_buttocks_compact_normal,
              R.mipmap.equipment_buttocks_compact_normal,
              arrayListOf(1, 2, 3)
          ), Mode(
              "弹润柔滑",
              R.mipmap.equipment_buttocks_compact_normal,
              R.mipmap.equipment_buttocks_compact_normal,
              R.mipmap.equipment_buttocks_compact_normal,
              R.mipmap.equipment_buttocks_compact_normal,
              arrayListOf(1, 2, 3)
          ), Mode(
              "拍打按摩",
              R.mipmap.equipment_buttocks_compact_normal,
              R.mipmap.equipment_buttocks_compact_normal,
              R.mipmap.equipment_buttocks_compact_normal,
              R.mipmap.equipment_buttocks_compact_normal,
              arrayListOf(1, 2, 3)
          )
  )
  val workState = WorkState.START
  val deviceData = remember {
      mutableStateOf(
              Mode(
                  "拍打按摩",
                  R.mipmap.equipment_buttocks_compact_normal,
                  R.mipmap.equipment_buttocks_compact_normal,
                  R.mipmap.equipment_buttocks_compact_normal,
                  R.mipmap.equipment_buttocks_compact_normal,
                  arrayListOf(1, 2, 3)
              )
      )
  }
    AutoModeIndicator(modeList ,workState, deviceData)
}

@Composable
fun AutoModeIndicator(modeList: List<Mode>, workState: WorkState, mode: MutableState<Mode>) {
    val vm:DeviceViewModel = viewModel()
    // row.value is read with !! further down, so the duration LiveData must already hold a value
    // when this composes.
    val row = DeviceService.duration.observeAsState()
    // The initial 1 is never shown, because the when below overwrites it on every composition
    // before it is read.
    val activeIndex = remember { mutableStateOf(1) }
    Log.d("device data", "Auto useDuration:${row.value}")

    // The elapsed duration selects the active stage of the auto program
    activeIndex.value = when (row.value!!) {
        in 0..240 -> {
            // Durations 0 through 240 select the first stage; for example 100 gives index 0.
            0
        }
        in 241..480 -> {
            // For example 300 gives index 1.
            1
        }

        in 481..720 -> {
            // For example 600 gives index 2, and exactly 720 still lands here.
            2
        }
        else -> {
            // Values above 720 or below 0 fall back to the first stage.
            0
        }
    }

    // This shared static is reassigned on every recomposition, so any reader of
    // BaseCommand.modeList sees the list most recently rendered here.
    BaseCommand.modeList = modeList

    println("<----------------------自动模式 重新渲染------------------------>")
    Divider(modifier = Modifier
            .offset(y=-(12).dp)
            .padding(start = 50.dp, end = 50.dp)
        ,color = Color(0x16339684)
    ,thickness = 1.dp
    )
    // SpaceBetween together with each item's weight(1f) splits the width equally among the modes.
    Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
    ) {
        // A stage shows a countdown only when it is the active index and the work state is START
        // or PAUSE. The remaining count is (720 - duration) * 1000, formatted with the mm:ss
        // pattern; for example a duration of 300 passes 420000.
        modeList.forEachIndexed { index, mode ->
            AutoModeItem(
                if ((activeIndex.value == index) && ((workState == WorkState.START) || (workState == WorkState.PAUSE))) {
                    "${mode.name} ${((720 - row.value!!) * 1000L).duration("mm:ss")}"
                } else {
                    mode.name
                }, if ((activeIndex.value == index) && ((workState == WorkState.START) || (workState == WorkState.PAUSE))) {
                    // This uses the same condition as the countdown label, so a stage that is
                    // running always shows its timer.
                    AutoModeState.RUNNING
                }else if(index < activeIndex.value){
                    // Every stage before the active one counts as finished, whatever the work
                    // state.
                    AutoModeState.COMPLETE
                }else {
                    // Later stages, and the active stage when work is neither START nor PAUSE,
                    // count as complete only at exactly 720. For example, when stopped at 300,
                    // stage 0 is COMPLETE while stages 1 and 2 are INIT.
                    if(row.value!! == 720){
                        AutoModeState.COMPLETE
                    }else{
                        AutoModeState.INIT
                    }
                }
            )
        }
    }
}

@Composable
fun RowScope.AutoModeItem(name: String, state: AutoModeState) {
    // The infinite transition exists only for a running item. Other items get a constant 0 state,
    // so anim.value can be read the same way in both branches.
    val anim = if (state == AutoModeState.RUNNING) rememberInfiniteTransition().animateFloat(
        0f,
        1f,
        infiniteRepeatable(
            tween(750, easing = LinearEasing), repeatMode = RepeatMode.Restart
        )
    ) else remember { mutableStateOf(0f) }
    // weight(1f) needs the RowScope receiver, which is why the function is an extension on
    // RowScope.
    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = rememberImagePainter(when (state) {
                AutoModeState.INIT -> {
                    R.mipmap.equipment_ic_auto_init
                }
                AutoModeState.COMPLETE -> {
                    R.mipmap.equipment_ic_auto_complete
                }
                AutoModeState.RUNNING -> {
                    R.mipmap.equipment_ic_auto_runing
                }
            }), null,
            modifier = Modifier
                .size(24.dp)
                .rotate(if (state == AutoModeState.RUNNING) anim.value * 360f else 0f)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The running stage's label is amber, and all other labels use the theme color.
        Text(
            text = name, modifier = Modifier.fillMaxWidth(), color = (if (state == AutoModeState.RUNNING) Color(0xFFD3890D) else getThemeColor()), fontSize = 12.sp, textAlign = TextAlign.Center
        )
    }
}
