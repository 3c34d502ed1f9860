/*
 * Draws the gear up/down and music controls for a device session, and pushes every gear change out
 * to the device layer. GearAndMusicController and gearEfaceController hold the logic. Their plus
 * and reduce lambdas edit the caller's gear state together with a remembered target, waitUpGear.
 * On each recomposition, a changed gear is reported through DeviceViewModel.onSwitchGear, mirrored
 * into the shared BaseCommand.gear, followed by startBioelectricity while in START, and saved to
 * deviceService work data. When the target is above the applied gear, a one-second RxJava interval
 * raises the gear step by step behind a modal dialog until the two meet, and each step takes the
 * same reporting path. The private composables only draw the buttons and call back into the
 * lambdas or the music switch handlers passed to them.
 */
package com.telredor.uoro.device

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.rememberImagePainter
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.device.service.deviceService
import com.telredor.uoro.device.widget.isUoro
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Gear and music row for positions other than EFACE. gear is caller-owned state that is both read
 * and written here; workState gates the plus and reduce buttons; duration is only forwarded to
 * onSwitchGear. All the logic sits in the composable body, so it re-runs on each recomposition
 * caused by gear, waitUpGear, musicMute or the dialog flags.
 */
@Composable
fun GearAndMusicController(
    workState: WorkState,
    gear: MutableState<Int>,
    model: DeviceViewModel,
    positionEnum: PositionEnum,
    duration: Int
) {
    // Set by plus when a non-watch command is already at 16 or more. DeviceDialog below reads it,
    // and its confirm action performs the increment.
    val showGearTip = remember { mutableStateOf(false) }
    // 静音
    val musicMute = remember { mutableStateOf(false) }
    // Runs on every composition. Because musicMute is read here, toggling it in
    // UoroMusicController recomposes this function and hands the new flag to musicService. The
    // safe call skips this when musicService is null.
    DebugApplication.instance().musicService?.mute(musicMute.value)
    //等待提档t(未通过速度曲线生效的档位)
    val waitUpGear = remember {
        // Seeded once from the gear at first composition. plus and reduce move it in step with
        // gear, so it only ends up above gear when gear is lowered outside those lambdas. That gap
        // is what starts the ramp further down.
        mutableStateOf(gear.value)
    }
    //加速
    val plus = {
        if (workState == WorkState.START) {
            // && binds tighter than ||, so this reads as (not watch and below 20) or (watch and
            // below 16). For example, a watch at 15 steps to 16 and then stops; a non-watch at 19
            // can still reach 20.
            if (BaseCommand.command !is WatchCommand && gear.value < 20 || (BaseCommand.command is WatchCommand && gear.value < 16)) {
                // Non-watch commands at 16 to 19 do not step directly. The tip dialog asks first,
                // and its confirm adds the one level. A watch command cannot get here with 16 or
                // more because of the cap above.
                if (BaseCommand.command !is WatchCommand && gear.value >= 16) {
                    showGearTip.value = true
                } else {
                    // A direct step moves gear and target together, so the user's own presses
                    // never make waitUpGear exceed gear.
                    gear.value = gear.value + 1
                    waitUpGear.value = waitUpGear.value + 1
                }
            }
        }

    }
    // 减速
    val reduce = {
        if (workState == WorkState.START && gear.value > 1) {
            // The floor is 1. Lowering the target as well keeps the ramp from pushing the gear
            // back up afterwards.
            gear.value =  gear.value - 1
            waitUpGear.value = waitUpGear.value - 1
        }
    }

    // 当stop 时档位复位
    if (workState == WorkState.IDE) {
        // These are writes during composition: while workState is IDE, every recomposition sets
        // both values to 1. Because gear then differs from currentGear, the change block below
        // reports the drop once, for example from 7 to 1, without calling startBioelectricity.
        run {
            waitUpGear.value = 1
            gear.value = 1
        }
    }
    println("<----------------------档位/音乐重新渲染------------------------>")
    // SpaceBetween pushes the gear stepper to one edge and the music control to the other, inside
    // 22dp side padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 22.dp, end = 22.dp)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // isUoro() picks the layout set. The Uoro pair receives the state objects, while the
        // Meibbc gear control gets only the current value and the two lambdas, and its music row
        // takes no state.
        if (isUoro()) {
            UoroGearController(gear, plus, reduce)
            UoroMusicController(musicMute)
        } else {
            MeibbcGearController(gear.value, plus, reduce)
            MeibbcMusicController()
        }
    }
    // Confirm path for the tip raised in plus. It adds one to gear without touching waitUpGear,
    // which leaves gear one above the target, so the ramp condition stays false.
    DeviceDialog(
        showGearTip,
        content = "亲,建议您调低档位哦，档位过高可能会引起您的皮肤不适反应,请确认是否增加",
        closeString = "取消",
        confirmString = "坚持增加"
    ) {
        gear.value = gear.value + 1
        showGearTip.value = false
    }
    // The last gear pushed to the device layer, seeded from BaseCommand.gear on first composition.
    // Comparing it with gear on every composition turns any change (buttons, tip confirm, IDE
    // reset or ramp tick) into one onSwitchGear call with the new and previous values. For
    // example, going from 3 to 4 calls onSwitchGear(positionEnum, 1, 4, 3, 5, duration).
    val currentGear = remember { mutableStateOf(BaseCommand.gear) }
    if (currentGear.value != gear.value) {
        model.onSwitchGear(
            positionEnum,
            1,
            gear.value,
            currentGear.value,
            5,
            duration
        )
        // Updated right away so the next recomposition finds no difference and does not report
        // again. BaseCommand.gear is what currentGear is seeded from, so a later first composition
        // starts from the last reported gear.
        currentGear.value = gear.value
        BaseCommand.gear = gear.value
        // startBioelectricity is called after a change only while in START; in other states the
        // gear is just recorded.
        if (workState == WorkState.START) {
            BaseCommand.command.startBioelectricity()
        }
        // Writes the gear into the stored work data when getWorkData returns one; a null result
        // skips saving.
        deviceService.getWorkData()?.let {
            it.gear = gear.value
            deviceService.save(it)
        }
    }
    //档位与速度曲线同步
    val subscribe = remember { mutableStateOf<Disposable?>(null) }
    // Visibility of the ramp dialog. It also acts as the ramp-running flag, since the subscribe
    // branch keys off it and the last tick clears it.
    val showWorkGearDialog = remember { mutableStateOf(false) }
    println("jiadang.........")
    // Opens the ramp when, in START with no dialog showing, the target is above the applied gear
    // and there is no live subscription. For example, gear 2 with waitUpGear 5 opens it, while
    // equal values do not.
    if (!showWorkGearDialog.value && waitUpGear.value > gear.value) {
        if (workState == WorkState.START) {
            if (subscribe.value != null) {
                if (subscribe.value?.isDisposed == true) {
                    showWorkGearDialog.value = true
                }
            } else {
                showWorkGearDialog.value = true
            }

        }
    }
    // A cold one-second interval, rebuilt on each composition. Nothing ticks until it is
    // subscribed below, and the subscribe.value == null guard limits that to one subscription per
    // ramp.
    val observable = Observable.interval(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
    if (showWorkGearDialog.value && subscribe.value == null) {
        println("isShowAutoGearDialog: workState:$workState waitUpGear.value${waitUpGear.value} gear.value:${gear.value} subscribe:${subscribe.value} subscribe.isDisposed:${subscribe.value?.isDisposed}")
        // Each tick runs on an io thread and raises gear by one until it equals waitUpGear; then
        // it disposes its own subscription, clears the handle and hides the dialog. With gear 1
        // and target 4, ticks 1 to 3 give 2, 3 and 4, and tick 4 ends the ramp. Every step also
        // passes through the onSwitchGear block above.
        subscribe.value = observable
            .subscribe {
                if (gear.value < waitUpGear.value) {
                    gear.value = gear.value + 1
                } else {
                    subscribe.value?.run {
                        try {
                            dispose()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    subscribe.value = null
                    showWorkGearDialog.value =false
                }
            }
    }
    if (showWorkGearDialog.value) {
        // Back press and outside taps do not dismiss it, so apart from the ramp finishing, the
        // close icon below is what hides it. onDismissRequest only disposes the interval.
        Dialog(
            onDismissRequest = {
                subscribe.value?.run {
                    try {
                        dispose()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val painter = rememberImagePainter(
                    data = R.mipmap.home_dialog_eating_preferences_close,
                    builder = { }
                )
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .align(Alignment.End)
                        .composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Stopping early: after disposing, waitUpGear is set to the
                                // current gear, so the open condition above turns false and the
                                // dialog does not reopen. The partly raised gear is kept; a ramp
                                // stopped at 3 with target 5 leaves both at 3.
                                try {
                                    subscribe.value?.dispose()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                subscribe.value = null
                                waitUpGear.value = gear.value
                                showWorkGearDialog.value = false
                            }
                        }
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Shows a startup heading and a line saying the previous gear is being restored,
                // followed by the live gear number.
                Text(text = "设备开始启动", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.height(27.dp))
                Text(text = "系统正在为您恢复原来的档位", color = Color.White, fontSize = 16.sp)
                Spacer(modifier = Modifier.height(11.dp))
                // gear.value is read here, so each ramp tick recomposes the dialog and the number
                // climbs on screen. The digit span is 120sp, with the gear unit character after it
                // at 48sp.
                Text(text = buildAnnotatedString {
                    append(
                        AnnotatedString(
                            gear.value.toString(),
                            SpanStyle(
                                color = Color.White,
                                fontSize = 120.sp
                            )
                        )
                    )
                    append(
                        AnnotatedString(
                            "档",
                            SpanStyle(
                                color = Color.White,
                                fontSize = 48.sp
                            )
                        )
                    )
                }, style = TextStyle(textAlign = TextAlign.End))
            }
        }
    }
}

/**
 * EFACE version of the gear logic. It has the same waitUpGear target, change reporting and
 * one-second ramp dialog as GearAndMusicController, but a flat cap of 16 for every command, a
 * fixed PositionEnum.EFACE and no music control. The ramp setup is wrapped in a try/catch that
 * prints any exception.
 */
@Composable
fun gearEfaceController(
    workState: WorkState,
    gear: MutableState<Int>,
    model: DeviceViewModel,
    duration: Int
) {
    val showGearTip = remember { mutableStateOf(false) }
    //等待提档t(未通过速度曲线生效的档位)
    val waitUpGear = remember {
        mutableStateOf(gear.value)
    }
    //加速
    val plus = {
        if (workState == WorkState.START) {
            // Stepping stops at 16 whatever the command type is, and the target moves with the
            // gear, as in the other controller.
            if (gear.value < 16) {
                gear.value = gear.value + 1
                waitUpGear.value = waitUpGear.value + 1
            }
        }

    }
    // 减速
    val reduce = {
        if (workState == WorkState.START && gear.value > 1) {
            // The floor is 1, with the target lowered alongside so the ramp does not raise the
            // gear again.
            gear.value = gear.value - 1
            waitUpGear.value = waitUpGear.value - 1
        }
    }

    // 当stop 时档位复位
    if (workState == WorkState.IDE) {
        // The same IDE reset as in GearAndMusicController; the drop to 1 is reported under
        // PositionEnum.EFACE.
        run {
            waitUpGear.value = 1
            gear.value = 1
        }
    }
    println("<----------------------eface档位重新渲染------------------------>")
    // A fixed 164x58dp box, the same size that EfaceGearController draws itself.
    Row(
        modifier = Modifier
            .width(164.dp)
            .height(58.dp)
            .padding(end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        EfaceGearController(gear, plus, reduce)
    }
    // Its confirm adds one level to gear only, leaving waitUpGear unchanged.
    DeviceDialog(
        showGearTip,
        content = "亲,建议您调低档位哦，档位过高可能会引起您的皮肤不适反应,请确认是否增加",
        closeString = "取消",
        confirmString = "坚持增加"
    ) {
        gear.value = gear.value + 1
        showGearTip.value = false
    }
    val currentGear = remember { mutableStateOf(BaseCommand.gear) }
    if (currentGear.value != gear.value) {
        // The same change detection as the other controller, with the position fixed. For example,
        // going from 5 to 4 calls onSwitchGear(PositionEnum.EFACE, 1, 4, 5, 5, duration).
        model.onSwitchGear(
            PositionEnum.EFACE,
            1,
            gear.value,
            currentGear.value,
            5,
            duration
        )
        currentGear.value = gear.value
        BaseCommand.gear = gear.value
        if (workState == WorkState.START) {
            BaseCommand.command.startBioelectricity()
        }
        deviceService.getWorkData()?.let {
            it.gear = gear.value
            deviceService.save(it)
        }
    }
    //档位与速度曲线同步
    val subscribe = remember { mutableStateOf<Disposable?>(null) }
    val showWorkGearDialog = remember { mutableStateOf(false) }
    // Exceptions thrown while deciding on or subscribing the ramp are printed and swallowed, so
    // composition carries on and the dialog block below still runs.
    try {
        if (!showWorkGearDialog.value && waitUpGear.value > gear.value) {
            if (workState == WorkState.START) {
                if (subscribe.value != null) {
                    if (subscribe.value?.isDisposed == true) {
                        showWorkGearDialog.value = true
                    }
                } else {
                    showWorkGearDialog.value = true
                }

            }
        }
        val observable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        println("isShowAutoGearDialog: workState:$workState waitUpGear.value${waitUpGear.value} gear.value:${gear.value} subscribe:${subscribe.value} subscribe.isDisposed:${subscribe.value?.isDisposed}")
        if (showWorkGearDialog.value && subscribe.value == null) {
            // The same tick logic: one level per second up to waitUpGear, then it disposes itself,
            // clears the handle and hides the dialog.
            subscribe.value = observable
                .subscribe {
                    println("gear.value：${gear.value}，waitUpGear.value:${waitUpGear.value}")
                    if (gear.value < waitUpGear.value) {
                        gear.value = gear.value + 1
                    } else {
                        subscribe.value?.run {
                            try {
                                dispose()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                        subscribe.value = null
                        showWorkGearDialog.value = false
                    }
                }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }


    if (showWorkGearDialog.value) {
        // The same modal ramp dialog. Its close icon drops the rest of the target by setting
        // waitUpGear to the current gear.
        Dialog(
            onDismissRequest = {
                try {
                    subscribe.value?.dispose()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val painter = rememberImagePainter(
                    data = R.mipmap.home_dialog_eating_preferences_close,
                    builder = { }
                )
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .align(Alignment.End)
                        .composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                try {
                                    subscribe.value?.dispose()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                subscribe.value = null
                                waitUpGear.value = gear.value
                                showWorkGearDialog.value = false
                            }
                        }
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "设备开始启动",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.height(27.dp))
                Text(text = "系统正在为您恢复原来的档位", color = Color.White, fontSize = 16.sp)
                Spacer(modifier = Modifier.height(11.dp))
                Text(text = buildAnnotatedString {
                    append(
                        AnnotatedString(
                            gear.value.toString(),
                            SpanStyle(
                                color = Color.White,
                                fontSize = 120.sp
                            )
                        )
                    )
                    append(
                        AnnotatedString(
                            "档",
                            SpanStyle(
                                color = Color.White,
                                fontSize = 48.sp
                            )
                        )
                    )
                }, style = TextStyle(textAlign = TextAlign.End))
            }
        }
    }
}
/**
 * eface 的音乐控制
 */
@Composable
fun musicEfaceController(){
    // 静音
    val musicMute = remember { mutableStateOf(false) }
    // The mute flag is pushed to musicService on every composition. Because it is read here, a
    // toggle in eFaceMusicController recomposes this function and applies the new value.
    DebugApplication.instance().musicService?.mute(musicMute.value)
    println("<----------------------eface音乐重新渲染------------------------>")
    // A full-width row with 20dp top padding that holds the vertical EFACE music column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 22.dp, end = 22.dp, top = 20.dp)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        eFaceMusicController(musicMute)
    }
}

/**
 * Large stepper: the left image calls reduce, the number shows gear.value in getThemeColor3(), and
 * the right image calls plus. It holds no logic itself; the limits and the START check live in the
 * lambdas passed in.
 */
@Composable
private fun EfaceGearController(
    gear: MutableState<Int>,
    plus: () -> Unit,
    reduce: () -> Unit
) {
    Row(
        modifier = Modifier
            .width(164.dp)
            .height(58.dp)
            .border(1.dp, Color(0xFF17BBFF), RoundedCornerShape(16.dp))
            .background(Color(0xFFCAEBFD), shape = RoundedCornerShape(16.dp)),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val painter = painterResource(id = R.mipmap.ic_ef_jian)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = reduce
                    )
                }
        )
        androidx.compose.material.Text(
            text = "${gear.value}",
            color = getThemeColor3(),
            fontSize = 36.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.offset(y = (-2).dp)
        )
        Image(
            painter = painterResource(id = R.mipmap.ic_ef_jia),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = plus
                    )
                }
        )
    }
}

/**
 * Compact 120x34dp stepper for Uoro, wired like EfaceGearController: reduce on the left image,
 * plus on the right, with gear.value between them.
 */
@Composable
private fun UoroGearController(
    gear: MutableState<Int>,
    plus: () -> Unit,
    reduce: () -> Unit
) {
    Row(
        modifier = Modifier
            .width(120.dp)
            .height(34.dp)
            .border(1.dp, Color(0xFFDEEEEB), RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val painter = painterResource(id = R.mipmap.ic_p_jian)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = reduce
                    )
                }
        )
        androidx.compose.material.Text(
            text = "${gear.value}",
            color = getThemeColor(),
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
        )
        Image(
            painter = painterResource(id = R.mipmap.ic_p_jia),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = plus
                    )
                }
        )
    }
}

/**
 * Vertical column of three images. The middle one flips musicMute and its icon follows the flag;
 * the outer ones call EfaceMusicSwitch with the direction value.
 */
@Composable
private fun eFaceMusicController(
    musicMute: MutableState<Boolean>
) {
    //-1 上一首 1 下一首
    val onController = EfaceMusicSwitch
    Column(
        modifier = Modifier
            .width(50.dp)
            .height(130.dp)
            .background(Color.White.copy(0.4f), shape = RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.mipmap.ic_ef_prev),
            contentDescription = null,
            modifier =
            Modifier
                .width(50.dp)
                .height(41.dp)
                .clip(CircleShape)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onController(-1)
                    }
                }
        )
        Image(
            painter = painterResource(
                id = if (musicMute.value) R.mipmap.ic_ef_unmusic
                else R.mipmap.ic_ef_music
            ),
            contentDescription = null,
            modifier = Modifier
                .width(50.dp)
                .height(51.dp)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { musicMute.value = !musicMute.value }
                }
        )
        Image(
            painter = painterResource(id = R.mipmap.ic_ef_next),
            contentDescription = null,
            modifier = Modifier
                .width(50.dp)
                .height(41.dp)
                .clip(CircleShape)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onController(1)
                    }
                }
        )
    }
}

/**
 * Horizontal Uoro counterpart of eFaceMusicController: the same mute toggle with Uoro icons, and
 * direction values sent to UoroMusicSwitch.
 */
@Composable
private fun UoroMusicController(
    musicMute: MutableState<Boolean>
) {
    //-1 上一首 1 下一首
    val onController = UoroMusicSwitch
    Row(
        modifier = Modifier
            .width(120.dp)
            .height(34.dp)
            .border(1.dp, Color(0xFFDEEEEB), RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.mipmap.ic_p_shang),
            contentDescription = null,
            modifier =
            Modifier
                .size(24.dp)
                .clip(CircleShape)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onController(-1)
                    }
                }
        )
        // The icon is chosen from the current flag, so it swaps on the recomposition that follows
        // a tap.
        Image(
            painter = painterResource(
                id = if (musicMute.value) R.mipmap.equipment_ic_music_not_enable
                else R.mipmap.ic_p_music
            ),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { musicMute.value = !musicMute.value }
                }
        )
        Image(
            painter = painterResource(id = R.mipmap.ic_p_xia),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onController(1)
                    }
                }
        )
    }
}

/**
 * Takes the gear as a plain Int, so it cannot write to it. Changes go through plus and reduce,
 * which edit the caller's state and trigger a recomposition with the new value.
 */
@Composable
private fun MeibbcGearController(
    gear: Int,
    plus: () -> Unit,
    reduce: () -> Unit
) {
    Row(
        modifier = Modifier
            .width(146.dp) // 设置宽度为146dp
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Button(
            onClick = reduce,
            modifier = Modifier.size(40.dp), // 设置每个按钮的大小为40dp
            shape = CircleShape, // 设置按钮形状为圆形
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ),
            contentPadding = PaddingValues(0.dp)
        ) {

        }
        // weight(1f) gives the number the width left between the two 40dp buttons in the 146dp
        // row, which is 66dp, and the text is centered in that space.
        Text(
            text = "${gear}",
            color = getThemeColor(),
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(1f)
        )
        Button(
            onClick = plus,
            modifier = Modifier.size(40.dp), // 设置每个按钮的大小为40dp
            shape = CircleShape, // 设置按钮形状为圆形
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ), // 设置按钮背景颜色为浅灰色
            contentPadding = PaddingValues(0.dp)
        ) {

        }
    }
}

/**
 * Three 40dp round buttons spread across a 146dp row by SpaceBetween, which leaves 13dp between
 * neighbours.
 */
@Composable
private fun MeibbcMusicController() {
    Row(
        modifier = Modifier
            .width(146.dp) // 设置宽度为146dp
        ,
        horizontalArrangement = Arrangement.SpaceBetween, // 在行中水平均匀分布按钮
        verticalAlignment = Alignment.Top
    ) {

        Button(

            onClick = { },
            modifier = Modifier.size(40.dp), // 设置每个按钮的大小为40dp
            shape = CircleShape, // 设置按钮形状为圆形
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ), // 设置按钮背景颜色为浅灰色
            contentPadding = PaddingValues(0.dp)
        ) {

        }

        Button(

            onClick = { },
            modifier = Modifier.size(40.dp), // 设置每个按钮的大小为40dp
            shape = CircleShape, // 设置按钮形状为圆形
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ), // 设置按钮背景颜色为浅灰色
            contentPadding = PaddingValues(0.dp)

        ) {

        }

        Button(

            onClick = { },
            modifier = Modifier.size(40.dp), // 设置每个按钮的大小为40dp
            shape = CircleShape, // 设置按钮形状为圆形
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ), // 设置按钮背景颜色为浅灰色
            contentPadding = PaddingValues(0.dp)
        ) {

        }
    }
}
@Preview
@Composable
fun PreviewGearAndMusicController() {
    val gear = remember { mutableStateOf(1) }
    val musicMute = remember { mutableStateOf(false) }
}
