/*
 * Draws the start, pause, continue, end and disconnect controls for one care session, and keeps
 * the caller's shared `workState` and `gear` states in step with those buttons. Starting and
 * continuing first ask `DeviceViewModel.checkUseTimeOut()`; if that returns false, the saved
 * `UserConfig` is loaded from MMKV and a timeout dialog is shown. Two LiveEventBus listeners drive
 * state from outside: events on "some_key" pause a running session, and "getBlueData" events
 * repeat the timeout check while the session runs. `StartButton2` draws each button in one of two
 * styles, chosen by `isUoro()`.
 */
package com.telredor.uoro.device

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberImagePainter
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.bean.UserConfig
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.extend.duration
import com.telredor.uoro.device.widget.isUoro
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.common_base.arouter.service.impl.LoginImpl

/**
 * Set when the "getBlueData" observer is added and cleared when that observer is removed.
 */
var isReigisterLiveBus2 = false
/**
 * Process-wide guard, so the "some_key" observer is added only once, however many times
 * `StartEfaceController` recomposes.
 */
var isReigisterScreenLiveBus2 = false


/**
 * E脸仪开始控制
 */
@Composable
@Preview
fun PreviewStartEfaceController() {
    //    状态
    val workStage = remember { mutableStateOf(WorkState.IDE) }
//   执行工作档位
    val workGear = remember { mutableStateOf(0) }
//   显示断开提示
    val isShowOutRangeDialog = remember { mutableStateOf(true) }

}

/**
 * Receives `workState` and `gear` from the caller, so every state change made here is visible to
 * the screen that owns them.
 */
@Composable
fun StartEfaceController(workState: MutableState<WorkState>, gear: MutableState<Int>) {
    // The closure passed to `observeForever` keeps the `workState` given on the first call,
    // because later calls skip registration.
    try {
        Log.d("TAG", "注册监听 LiveEventBus isReigisterScreenLiveBus2:$isReigisterScreenLiveBus2")
        if (!isReigisterScreenLiveBus2) {
            LiveEventBus.get("some_key", String::class.java).observeForever {
                Log.d("TAG", "StartController liveEventBus get:")
                // Only a running session reacts: it is paused, the bioelectric output and any
                // music playback are paused, and `BaseCommand.setScreenONStart(true)` is called.
                if (workState.value == WorkState.START) {
                    Log.d("TAG", "执行用户熄屏暂停..")
                    workState.value = WorkState.PAUSE
                    BaseCommand.command.pauseBioelectricity()
                    DebugApplication.instance().musicService?.pause()
                    BaseCommand.setScreenONStart(true)
                }
            }
            // Set after `observeForever` returns, so an exception thrown during registration
            // leaves the flag false.
            isReigisterScreenLiveBus2 = true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val startBtnRes = R.mipmap.eface_startbtn
    val pauseBtnRes = R.mipmap.eface_pause
    val resumeBtnRes = R.mipmap.eface_continue

    val endBtnRes = R.mipmap.eface_end
    val disconnectBtnRes = R.mipmap.eface_disconnect

//    结束提示
    val isShowEndDialog = remember { mutableStateOf(false) }
//     使用超时
    val isShowTimeOutDialog = remember { mutableStateOf(false) }
    // Filled from MMKV just before the timeout dialog is shown, so the dialog text reads the
    // stored config as it is at that moment.
    val userConfig = remember { mutableStateOf<UserConfig?>(null) }

    val deviceViewModel: DeviceViewModel = viewModel()

    /*继续*/
    val toContinue = {
        if (deviceViewModel.checkUseTimeOut()) {
            // When the check passes, continuing only switches the state; the bioelectric reset is
            // done by start alone.
            if (workState.value != WorkState.START) workState.value = WorkState.START
        } else {
            userConfig.value = MMKV.defaultMMKV().decodeParcelable("config", UserConfig::class.java)
            isShowTimeOutDialog.value = true
        }
    }

    /*开始*/
    val toStart = {
        if (deviceViewModel.checkUseTimeOut()) {
            if (workState.value != WorkState.START) {
                // Runs only when moving into START from another state, so pressing start twice
                // does not reset twice.
                BaseCommand.command.resetEFaceBioelectricity()
                workState.value = WorkState.START
            }
        } else {
            userConfig.value = MMKV.defaultMMKV().decodeParcelable("config", UserConfig::class.java)
            isShowTimeOutDialog.value = true
        }
    }

    /*断开*/
    val toDisconnect = {
        if (workState.value != WorkState.IDE) {
            println("状态：断开")
            workState.value = WorkState.IDE
            // Gear goes back to 1 here, as it does on pause, end and timeout.
            gear.value = 1
        }
        BluetoothManage.isConnect().value = false
        BluetoothManage.disConnect()
        Constant.setCaregiverToken("")
        Constant.changeUserToken(0)
    }

    // Logged on every recomposition.
    Log.d("TAG", "注册监听 LiveEventBus isReigisterLiveBus2:$isReigisterLiveBus2")
    // Registered while this composition is active and removed when it leaves, so the observer
    // uses the current composition's view model and states.
    DisposableEffect(deviceViewModel, workState, gear) {
        // Rebuilt each time the effect restarts, and `onDispose` removes this same instance.
        val observer = Observer<String> {
            Log.d("TAG", "---蓝牙 data checkUserTimes")
            // Events that arrive while paused or idle are ignored.
            if (workState.value == WorkState.START) {
                val canUse = deviceViewModel.checkUseTimeOut()
                Log.d("TAG", "蓝牙canUse:$canUse")

                if (canUse) {
                    if (workState.value != WorkState.START) workState.value = WorkState.START
                } else {
                    // On timeout the session drops straight to IDE with gear 1, and the dialog
                    // below opens.
                    workState.value = WorkState.IDE
                    gear.value = 1
                    userConfig.value = MMKV.defaultMMKV().decodeParcelable("config", UserConfig::class.java)
                    isShowTimeOutDialog.value = true
                }
            }
        }
        // Re-keyed on the view model and both states: if any of them changes, the old observer is
        // removed and a new one is added.
        LiveEventBus.get("getBlueData", String::class.java).observeForever(observer)
        isReigisterLiveBus2 = true
        onDispose {
            LiveEventBus.get("getBlueData", String::class.java).removeObserver(observer)
            isReigisterLiveBus2 = false
        }
    }

    // Printed on every recomposition of this controller.
    println("<----------------------AAAB 启动/停止重新渲染------------------------>")
    Spacer(modifier = Modifier.height(21.dp))
    // The row is 164 dp wide, the width of the single pause button; the paired 66 dp buttons are
    // spread across it with `SpaceAround`.
    Row(
        modifier = Modifier
            .width(164.dp)
            .wrapContentHeight()
            .padding(start = 8.dp),
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        val warnColor = Color(0xFFF63B75)
        // START shows only pause; PAUSE shows end and continue; every other state shows disconnect
        // and start.
        when (workState.value) {
//          开始
            WorkState.START -> {
                StartButton2(
                    pauseBtnRes, "暂停", warnColor,
                    width = 164, height = 58,
                    onClick = {
                        if (workState.value != WorkState.PAUSE) {
                            // The current gear is stored in `BaseCommand.workRealGear` before
                            // `gear` is reset to 1, so the value in use before pausing is kept
                            // there.
                            BaseCommand.workRealGear = gear.value
                            System.out.println("AAAB:点击暂停 PAUSE")
                            workState.value = WorkState.PAUSE
                            gear.value = 1
                        }
                    }
                )
            }
//            暂停
            WorkState.PAUSE -> {
                // End does not stop the session at once; it opens the confirmation dialog.
                StartButton2(
                    endBtnRes, "结束", warnColor,
                    width = 66, height = 58,
                    onClick = { isShowEndDialog.value = true }
                )
                // Goes through `toContinue`, so the timeout check also applies when resuming.
                StartButton2(
                    resumeBtnRes, "继续", themeColor,
                    width = 66, height = 58,
                    onClick = toContinue
                )
            }
            else -> {
                // IDE 状态（断开）
                StartButton2(
                    disconnectBtnRes, "断开", warnColor,
                    width = 66, height = 58,
                    onClick = { toDisconnect() }
                )
                // Goes through `toStart`, which checks for timeout before resetting and starting.
                StartButton2(
                    startBtnRes, "开始", themeColor,
                    width = 66, height = 58,
                    onClick = toStart
                )
            }
        }
    }

    Spacer(modifier = Modifier.height(15.dp))

    // "结束" sets IDE with gear 1; "继续" runs `toContinue`. Both then close the dialog.
    DeviceDialog(
        isShowEndDialog,
        title = "确定结束本次护理吗？",
        closeString = "结束",
        onClose = {
            if (workState.value != WorkState.IDE) {
                //            结束使用，恢复空闲状态
                workState.value = WorkState.IDE
                gear.value = 1
            }
            isShowEndDialog.value = false
        },
        confirmString = "继续",
        onConfirm = {
            toContinue()
            isShowEndDialog.value = false
        },
    )

    // Recomputed during composition on every recomposition while the timeout dialog is shown.
    val oneTimeRemaining = remember { mutableStateOf("") }
    if (isShowTimeOutDialog.value) {
        val mmkv = MMKV.defaultMMKV()
        // If no timestamp is stored, the default is now plus `lockedDuration`, so the difference
        // equals `lockedDuration` (or 0 when the config is null). A null `memberId` makes the key
        // end in "null".
        val remainingTime = mmkv.decodeLong(
            "use_enable_date_" + LoginImpl.userInfo?.memberId,
            System.currentTimeMillis() + (userConfig.value?.lockedDuration ?: 0)
        ) - System.currentTimeMillis()
        // The `duration` extension formats the remaining time using the given minutes-and-seconds
        // pattern.
        oneTimeRemaining.value = remainingTime.duration("mm分ss秒后")
    }

    // Uses the same visibility state that `toStart`, `toContinue` and the Bluetooth observer set
    // to true.
    DeviceDialog(
        isShowTimeOutDialog,
        title = buildAnnotatedString {
            append("由于您之前")
            // Integer division by 60: the fallback 1440 shows 24, and a value of 90 would show 1.
            append(
                AnnotatedString(
                    "连续护理${(userConfig.value?.maxUseDuration ?: 1440) / 60}分钟",
                    spanStyle = SpanStyle(color = themeColor)
                )
            )
            append("、已达到单次使用最大时长，请休息一会再使用哦！")
        },
        content = buildAnnotatedString {
            // Shows the formatted remaining time computed above.
            append("(你将在")
            append(oneTimeRemaining.value)
            append("可以再次使用）")
        },
        confirmString = "关闭",

        )
}


/**
 * With `isUoro()`, `name` and `backgroundColor` are not used. Otherwise `enable`, `width` and
 * `height` are not used.
 */
@Composable
fun StartButton2(
    icon: Int,
    name: String,
    backgroundColor: Color,
    enable: Boolean = true,
    width: Int,
    height: Int,
    onClick: () -> Unit,
) {
    if (isUoro()) {
        UoroStartButton(icon, onClick, enable, width, height)
    } else {
        MeibbcStartButton(icon, name, backgroundColor, onClick)
    }
}

/**
 * Draws only the icon at the given size, with no ripple on tap. When `enable` is false, taps do
 * nothing and the icon is tinted light grey.
 */
@Composable
private fun UoroStartButton(icon: Int, onClick: () -> Unit, enable: Boolean = true, width: Int, height: Int) {
    // Coil loads the drawable resource ID through `rememberImagePainter`.
    Image(
        painter = rememberImagePainter(data = icon),
        contentDescription = null,
        modifier = Modifier
            .width(width.dp)
            .height(height.dp)
            .composed {
                // 无水波纹点击
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enable,
                    onClick = onClick
                )
            },
        colorFilter = if (enable) null else ColorFilter.tint(Color.LightGray)
    )
}

/**
 * A fixed 80 dp round Material button showing the icon above its label. It is always enabled.
 */
@Composable
private fun MeibbcStartButton(
    icon: Int,
    name: String,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    // `contentColor` sets the label text to white on top of the given background.
    Button(
        onClick = onClick,
        modifier = Modifier.size(80.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = Color.White),
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Loaded with `painterResource` at 26 dp, unlike the Coil painter used by the other
            // style.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(26.dp)
            )
            Text(
                text = name,
                fontSize = 14.sp
            )
        }
    }
}
