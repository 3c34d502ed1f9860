/*
 * Draws the device control panel: a row of buttons chosen from a WorkState, plus a dialog to
 * confirm ending and a dialog for the usage-time limit. StartController reads and writes the
 * workState and gear states its caller owns; button clicks and two LiveEventBus subscriptions move
 * the state between IDE, START and PAUSE, and the row recomposes to match. Starting is allowed
 * only when DeviceViewModel.checkUseTimeOut() returns true; otherwise UserConfig is loaded from
 * MMKV into a holder and the timeout dialog opens. StartButton picks one of two button styles
 * through isUoro(), and two top-level flags record whether the subscriptions are registered.
 */
package com.telredor.uoro.device

import android.util.Log

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.runtime.Stable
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

import kotlin.jvm.internal.Ref

/**
 * Compose view: 操作控制面板
 */

// 注册监听 LiveEventBus
var isReigisterLiveBus = false

// 后台锁屏，设备开始时执行暂停操作
var isReigisterScreenLiveBus = false

@ExperimentalAnimationApi
@Composable
@Preview
fun PreviewStartController() {

    // 控制工作状态（用户操作）
    val workState = remember { mutableStateOf(WorkState.IDE) }

    // The gear starts at 0 here, while every reset path in StartController sets gear to 1.
    val workGear = remember { mutableStateOf(0) }

    val isCheckUseTimes = remember { mutableStateOf(true) }
}

/**
 * Emits a Spacer, the button Row, a Spacer and two dialogs straight into the caller's layout, so
 * the parent decides how they are stacked; workState and gear belong to the caller and are changed
 * in place.
 */
@ExperimentalAnimationApi
@Composable
fun StartController(
    workState: MutableState<WorkState>,
    gear: MutableState<Int>
) {

    try {
        Log.d("TAG", "注册监听 LiveEventBus isReigisterScreenLiveBus:$isReigisterScreenLiveBus")
        // The process-wide flag lets this observeForever subscription be added only once, and it
        // is never removed, so it keeps acting on the workState passed in the first call that
        // registered it.
        if (!isReigisterScreenLiveBus) {
            val liveEventBus = LiveEventBus.get("some_key", String::class.java)
            liveEventBus.observeForever {
                Log.d("TAG", "StartController liveEventBus get:")
                // Events that arrive in any state other than START are ignored; in START the state
                // becomes PAUSE, the pause command is sent, the music service is paused if one
                // exists, and BaseCommand is told setScreenONStart(true).
                if (workState.value == WorkState.START) {
                    Log.d("TAG", "执行用户熄屏暂停..")
                    workState.value = WorkState.PAUSE
                    BaseCommand.command.pauseBioelectricity()
                    val musicService = DebugApplication.instance()?.musicService
                    musicService?.pause()
                    BaseCommand.setScreenONStart(true)
                }
            }
            // The flag is set only after observeForever returns, so if anything above throws, the
            // flag stays false and a later composition tries again.
            isReigisterScreenLiveBus = true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // 启动 / 暂停 图片
    val startIcon = if (isUoro()) R.mipmap.ic_p_starting else R.mipmap.equipment_ic_start_white
    val pauseIcon = if (isUoro()) R.mipmap.ic_p_paused else R.mipmap.equipment_ic_pause_white
    // When isUoro() is false, continue reuses the same image as pause.
    val continueIcon =
        if (isUoro()) R.mipmap.ic_p_continue else R.mipmap.equipment_ic_pause_white
    val stopIcon =
        if (isUoro()) R.mipmap.equipment_ic_stop_worker else R.mipmap.equipment_ic_end_white
    val disconnectIcon =
        if (isUoro()) R.mipmap.ic_p_disconnect else R.mipmap.equipment_ic_disconnect_white

    // 点击暂停弹框（暂停/结束）
    val openPauseDialog = remember { mutableStateOf(false) }

    // 启动按钮：设备使用超时弹框
    val openDialog = remember { mutableStateOf(false) }

    // Plain holder kept across compositions by remember. Writing to it
    // never triggers recomposition; only openDialog does.
    val config = remember { Ref.ObjectRef<UserConfig>() }

    val viewModel: DeviceViewModel = viewModel(modelClass = DeviceViewModel::class.java)

    // Changes only the UI state and sends no device command; for example, PAUSE with the check
    // passing becomes START, START stays START, and a failed check leaves the state unchanged and
    // opens the timeout dialog.
    val startClick = {
        if (viewModel.checkUseTimeOut()) {
            val isStart = workState.value == WorkState.START
            if (!isStart) {
                workState.value = WorkState.START
            }
        } else {
            // decodeParcelable can yield null when nothing is stored under "config"; the dialog
            // below then falls back to lockedDuration 0 and maxUseDuration 1440.
            config.element = MMKV.defaultMMKV().decodeParcelable(
                "config",
                UserConfig::class.java
            )
            openDialog.value = true
        }
    }


    Log.d("TAG", "注册监听 LiveEventBus isReigisterLiveBus:$isReigisterLiveBus")
    // Registered while this composition is active and removed when it leaves. The observer uses
    // the viewModel, gear, config and openDialog of the current composition.
    DisposableEffect(viewModel, workState, gear) {
        val liveEventBus = LiveEventBus.get("getBlueData", String::class.java)
        val observer = Observer<String> {
            Log.d("TAG", "---蓝牙 data checkUserTimes")
            // Only data received while in START is checked, and a failed check stops the session:
            // the state goes to IDE, the gear resets to 1, and the timeout dialog opens.
            if (workState.value == WorkState.START) {
                val canUse = viewModel.checkUseTimeOut()
                Log.d("TAG", "蓝牙canUse:$canUse")
                if (canUse) {
                    val isStart = workState.value == WorkState.START
                    if (!isStart) {
                        workState.value = WorkState.START
                    }
                } else {
                    // 连接状态直接停止
                    workState.value = WorkState.IDE
                    gear.value = 1
                    config.element = MMKV.defaultMMKV().decodeParcelable(
                        "config",
                        UserConfig::class.java
                    )
                    openDialog.value = true
                }
            }
        }
        liveEventBus.observeForever(observer)
        isReigisterLiveBus = true
        onDispose {
            liveEventBus.removeObserver(observer)
            isReigisterLiveBus = false
        }
    }


    println("<----------------------AAAB 启动/停止重新渲染------------------------>")
    /**
     * 操作控制面板
     */
    Spacer(modifier = Modifier.height(21.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {

        // START shows a single pause button, PAUSE shows end and continue, and IDE or any other
        // state shows disconnect and start.
        when (workState.value) {
            // 工作
            WorkState.START -> {
                StartButton(
                    pauseIcon,
                    "暂停",
                    Color(0xFFF63B75),
                    true
                ) {
                    // The current gear is saved to BaseCommand.workRealGear before the reset; for
                    // example, gear 5 leaves workRealGear at 5 and gear at 1.
                    if (workState.value != WorkState.PAUSE) {
                        BaseCommand.workRealGear = gear.value
                        println("AAAB:点击暂停 PAUSE")
                        workState.value = WorkState.PAUSE
                        gear.value = 1
                    }
                }
            }
            // 暂停
            WorkState.PAUSE -> StartButton(
                stopIcon,
                "结束",
                Color(0xFFF63B75)
            ) {
                // Ending is not done here; this only opens the confirmation dialog, whose confirm
                // button does the reset.
                openPauseDialog.value = true
            }.run {
                StartButton(continueIcon, "继续", themeColor, true, startClick)
            }
            // 连接
            else -> StartButton(
                disconnectIcon,
                "断开",
                Color(0xFFF63B75)
            ) {
                if (workState.value != WorkState.IDE) {
                    println("状态：断开")
                    workState.value = WorkState.IDE
                    gear.value = 1
                }
                // The shared connection flag is cleared before BluetoothManage.disConnect() is
                // called, and the state is reset first if it was not already IDE.
                BluetoothManage.isConnect().value = false
                BluetoothManage.disConnect()
            }.run {
                StartButton(startIcon, "开始", themeColor, true, startClick)
            }
        }
    }

    // 暂停弹启
    Spacer(modifier = Modifier.height(15.dp))
    // Its "继续" (continue) button goes through startClick, so if the usage check fails, the timeout
    // dialog opens instead of resuming; "结束" (end) resets the state to IDE and the gear to 1.
    DeviceDialog(
        isShow = openPauseDialog,
        title = "确定结束本次护理吗？",
        closeString = "继续",
        onClose = {
            startClick()
            openPauseDialog.value = false
        },
        confirmString = "结束",
        onConfirm = {
            if (workState.value != WorkState.IDE) {
                workState.value = WorkState.IDE
                gear.value = 1
            }
            openPauseDialog.value = false
        }
    )

    /** 使用时间超时弹框 */
    val isDisable = remember { mutableStateOf("") }
    // Runs only while the dialog is open: it reads the stored unlock time for the current member,
    // or now plus lockedDuration if none is stored, and subtracts now. For example, an unlock time
    // 90000 ms ahead passes 90000 to duration.
    if (openDialog.value) {
        //显示时间
        isDisable.value = MMKV.defaultMMKV()
            .decodeLong(
                "use_enable_date_${LoginImpl.userInfo?.memberId}",
                System.currentTimeMillis() + (config.element?.lockedDuration ?: 0)
            ).minus(
                System.currentTimeMillis()
            ).duration("mm分ss秒后")
    }
    DeviceDialog(
        isShow = openDialog,
        content = buildAnnotatedString {
            append("由于您之前")
            append(
                AnnotatedString(
                    "连续护理${(config.element?.maxUseDuration ?: 1440) / 60}分钟",
                    SpanStyle(color = themeColor)
                )
            )
            append("、已达到单次使用最大时长，请休息一会再使用哦！")
        },
        subTitle = buildAnnotatedString {
            append("(你将在")
            append(isDisable.value)
            append("可以再次使用）")
        },
        confirmString = "关闭"
    )

}

/**
 * The enable flag only reaches the uoro variant; the other variant is always clickable.
 */
@Composable
fun StartButton(
    icon: Int,
    name: String,
    backgroundColor: Color,
    enable: Boolean = true,
    onClick: () -> Unit
) {
    if (isUoro()) {
        // uoro 启动按钮
        UoroStartButton(icon = icon, onClick = onClick, enable = enable)
    } else {
        MeibbcStartButton(
            icon = icon,
            name = name,
            backgroundColor = backgroundColor,
            onClick = onClick
        )
    }
}

@Composable
@Stable
private fun UoroStartButton(
    icon: Int,
    onClick: () -> Unit,
    enable: Boolean = true
) {
    // The interaction source is remembered inside composed, so each use gets its own. indication =
    // null removes the press feedback, and when enable is false, clicks are turned off and the
    // image is tinted light gray.
    Image(
        modifier = Modifier
            .width(86.dp)
            .height(39.dp)
            .composed {
                remember {
                    MutableInteractionSource()
                }.let { interactionSource ->
                    this
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = enable,
                            onClick = onClick
                        )
                }
            },
        painter = rememberImagePainter(data = icon),
        contentDescription = null,
        colorFilter = if (enable) null else ColorFilter.tint(Color.LightGray)
    )
}

@Composable
@Stable
private fun MeibbcStartButton(
    icon: Int,
    name: String,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    // An 80 dp circular button with a 26 dp icon above a 14 sp label, in white over
    // backgroundColor.
    Button(
        onClick = onClick,
        modifier = Modifier.size(80.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor, // 背景色
            contentColor = Color.White         // 文字的颜色
        ),
        content = {
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    modifier = Modifier.size(26.dp),
                    painter = painterResource(id = icon),
                    contentDescription = null
                )
                Text(
                    text = name,
                    fontSize = 14.sp,
                )
            }
        }
    )
}
