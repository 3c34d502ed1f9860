/*
 * Builds a Compose control screen for a care device. From top to bottom it shows body-position
 * tabs, a remaining-time header with a battery image, a cover image or looping animation, a mode
 * selector with auto or single mode panels, start, pause and end buttons, and a gear stepper
 * beside a row of round buttons. DeviceControllerWidget creates the remembered states and the mode
 * list and passes the same objects down, so a write in one section recomposes the others that read
 * them. Mode type and the position used for the mode title come from the shared BaseCommand
 * holder. While the device state is START or PAUSE, choosing a different position or mode only
 * opens switchTipsDialog.
 */
package com.telredor.uoro.module_equipment.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telredor.uoro.module_equipment.R
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.ModeType
import androidx.compose.foundation.layout.offset
import androidx.compose.material.IconButton
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import com.telredor.uoro.common_base.ble.PositionEnum
import androidx.compose.material.Divider
import androidx.compose.runtime.State
import com.telredor.uoro.common_base.extend.duration
import com.telredor.uoro.device.getThemeColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.ui.draw.rotate
import coil.compose.rememberImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.runtime.setValue
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors
import androidx.compose.material.TextButton
import com.telredor.uoro.common_base.ble.MiniV2Command
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.text.TextStyle

// Button contents for the device controller: round 40dp icons.
internal val deviceControllerMinusIcon: @Composable RowScope.() -> Unit = {

    Image(
        painter = painterResource(id = R.mipmap.ic_p_jian),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)

    )
}

/**
 * Each of these icon lambdas draws one fixed mipmap at 40dp, clipped to a circle. The RowScope
 * receiver matches the content slot of Material Button, so a lambda can be passed straight in as a
 * button's content.
 */
internal val deviceControllerPlusIcon: @Composable RowScope.() -> Unit = {

    Image(
        painter = painterResource(id = R.mipmap.ic_p_jia),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)

    )
}

internal val deviceControllerUpIcon: @Composable RowScope.() -> Unit = {

    Image(
        painter = painterResource(id = R.mipmap.ic_p_shang),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)

    )
}

internal val deviceControllerMusicIcon: @Composable RowScope.() -> Unit = {

    Image(
        painter = painterResource(id = R.mipmap.equipment_ic_music_enable),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)

    )
}

internal val deviceControllerDownIcon: @Composable RowScope.() -> Unit = {

    Image(
        painter = painterResource(id = R.mipmap.ic_p_xia),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)

    )
}

/**
 * Unlike the icons above, this one has no RowScope receiver and no clip, and it is 20dp, so it can
 * be placed in any layout.
 */
internal val deviceControllerCloseIcon: @Composable () -> Unit = {

    Image(
        painter = painterResource(id = R.mipmap.ic_close_green),
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
}

/**
 * Fixed color used for backgrounds and text wherever the code does not call getThemeColor() at
 * composition time.
 */
private val themeColor = Color(0xFF077F6A)

/**
 * DeviceControllerWidget is private, so within this code this preview is its only caller.
 */
@Preview
@Composable
fun PreviewDeviceControllerWidget() {
    DeviceControllerWidget()
}


/**
 * Owns every piece of state for the screen and hands the state objects, not their values, to
 * children that must write them. The children are laid out in the Column in call order.
 */
@Composable
private fun DeviceControllerWidget() {
    // Starts at CONNECT, so StartController shows the disconnect and start buttons and CoverStatus
    // shows the static cover.
    val deviceState = remember {
        mutableStateOf(DeviceState.CONNECT)
    }
    // Starts at 0. This same state goes to HeaderInfo as its elapsed seconds, to ModeController as
    // useDuration and to StartController. With 0, the header shows 720 seconds left and AutoMode
    // picks stage 0.
    val gear = remember {
        mutableStateOf(0)
    }
    // Runs on every recomposition of this function, logging the value of gear at that moment.
    Log.d("useDuration", gear.value.toString())
    // Read through `by`, so CoverStatus gets the current Position value. The tab choice in
    // PositionRadioGroup lives in its own separate state and is not written here.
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
    // The starting entries are the same three, in the same order, as the AUTO list that
    // ModeController builds. ModeController clears and refills this list when the mode type is
    // chosen.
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
    // Starts at 1 and is the value shown and stepped by GearController, within the 1..16 limits in
    // GearAndMusicController.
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
        GearAndMusicController(useDurationSelectedIndex)
    }
}

/**
 * remember(gear) keys both callbacks on the state object. They stay the same across recompositions
 * and are rebuilt only if a different MutableState is passed in.
 */
@Composable
private fun GearAndMusicController(gear: MutableState<Int>) {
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
                if (gear.value < 16) {
                    gear.value = gear.value + 1
                }
            }
        }, remember(gear) {
            {
                if (gear.value > 1) {
                    gear.value = gear.value - 1
                }
            }
        })
        MusicController()
    }
    // Placed after the Row, so it adds 43dp below it in the caller's Column rather than inside the
    // row.
    Spacer(Modifier.height(43.dp))

}

@Composable
private fun MusicController() {
    Row (
        modifier = Modifier
            .width(146.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // 64.dp * 0.625f gives 40dp, the same size as the gear buttons and the icon lambdas above.
        Button(
            modifier = Modifier.size(64.dp * 0.625f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ),
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            onClick = {

            }
        ) {

        }
        Button(
            modifier = Modifier.size(64.dp * 0.625f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ),
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            onClick = {

            }
        ) {
        
        }
        Button(
            modifier = Modifier.size(64.dp * 0.625f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ),
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            onClick = {

            }
        ) {

        }
    }
}

/**
 * Stateless stepper: it shows the value it is given and reports taps through reduce (left button)
 * and plus (right button). The caller decides the limits.
 */
@Composable
private fun GearController(gear: Int, plus: () -> Unit, reduce: () -> Unit) {
    Row (
        modifier = Modifier
            .width(146.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Button(
            modifier = Modifier.size(64.dp * 0.625f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ),
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            onClick = reduce
        ) {

        }
        // weight(1f) gives the number the space between the two 40dp buttons: 146 - 2 × 40 = 66dp,
        // with the text centered in it.
        Text(
            modifier = Modifier.weight(1f),
            text = gear.toString(),
            color = getThemeColor(),
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
        Button(
            modifier = Modifier.size(64.dp * 0.625f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFEEF6F5)
            ),
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            onClick = plus
        ) {

        }
    }
}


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
        // Shared by the pause, end and disconnect buttons. Start uses getThemeColor() instead.
        val pauseBackground = Color(0xFFF63B75)
        // The else branch covers every state other than START and PAUSE, including CONNECT (the
        // initial state) and DISCONNECT.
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
                    // Ending returns to CONNECT, not DISCONNECT, so the row goes back to showing
                    // disconnect and start.
                    state.value = DeviceState.CONNECT
                }
            }

            else -> {
                StartButton(
                    R.mipmap.equipment_ic_disconnect_white,
                    "断开",
                    pauseBackground
                ) {
                    // DISCONNECT also falls into the else branch, so the same two buttons stay on
                    // screen after this tap.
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

// Draws the mode indicator, the auto or single mode panel, and a warning dialog
// shown when a mode change is blocked during a session.
@Composable
private fun ModeController(
    useDuration: MutableState<Int>,
    deviceState: MutableState<DeviceState>,
    modeList: SnapshotStateList<Mode>,
) {
    // Separate from the dialog flag in PositionRadioGroup, so each section opens its own copy of
    // the warning.
    val isShowSwitchModeDialog = remember {
        mutableStateOf(false)
    }
    // Keeps the shared BaseCommand.modeType state object itself. Writes made below go into that
    // holder, and the panel choice at the bottom reads the same object.
    val modeType = remember { BaseCommand.modeType }
    ModeIndicator(modeType) {
        // The block applies only to a different mode. Tapping the current mode passes through even
        // during a session, and the list is cleared and rebuilt with the same entries.
        if (it != modeType.value && (deviceState.value == DeviceState.START || deviceState.value == DeviceState.PAUSE)) {
            isShowSwitchModeDialog.value = true
            return@ModeIndicator

        }
        modeType.value = it
        // The list is replaced rather than edited. AUTO gets three entries; any other mode type
        // gets four, in a different order.
        modeList.clear()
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
    // The 69dp height matches the diameter of ModeButton, so the single mode row fits the box
    // exactly.
    Spacer(Modifier.height(32.dp))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 18.dp)
            .size(69.dp),
        contentAlignment = Alignment.Center

    ) {
        // AUTO shows stages derived from elapsed seconds, which cannot be tapped. Any other mode
        // type shows tappable mode buttons.
        if (modeType.value == ModeType.AUTO) AutoMode(modeList, useDuration, deviceState)
        else SingleMode(modeList, deviceState)
    }
    // The dialog is composed only while the flag is true. The tips state is remembered inside this
    // branch, so it is created again each time the dialog opens.
    if (isShowSwitchModeDialog.value) {
        val tips = remember {
            mutableStateOf("当前正在护理中，请先结束当前护理")
        }
        switchTipsDialog(isShowSwitchModeDialog,tips)
    }


}

/**
 * Shows a message over a background image. A tap outside, the back action, and the close icon all
 * set the flag to false, and callers then stop composing the dialog. The flag and the text are
 * passed in as state, so the caller controls both.
 */
@Composable
fun switchTipsDialog(isShowSwitchModeDialog: MutableState<Boolean>, tips: MutableState<String>) {
    Dialog(
        onDismissRequest = remember(isShowSwitchModeDialog) {
            {
                isShowSwitchModeDialog.value = false
            }
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.equipment_bg_dialog),
                    contentDescription = null
                )
                // The close button is pinned to the top-end corner of the box and moved 20dp left
                // and 22dp down from that corner.
                IconButton(
                    onClick = remember(isShowSwitchModeDialog) {
                        {
                            isShowSwitchModeDialog.value = false
                        }
                    },
                    content = {
                        Image(
                            painter = painterResource(id = R.mipmap.equipment_icon_close_dialog),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                        )
                    },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = (-20).dp, y = 22.dp)
                )
                Spacer(modifier = Modifier.height(40.dp))
                Text(text = tips.value)
            }
        }
    )
}

// Bordered row with the two mode selectors; the classic mode title is prefixed
// with the body position currently selected on the device.
@Composable fun ModeIndicator(modeType: MutableState<ModeType>, onClick: (ModeType) -> Unit) {
    Spacer(modifier = Modifier.height(32.dp))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(start = 25.dp, end = 25.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .height(44.dp)
                .border(1.dp, Color(0xff85C0B5), RoundedCornerShape(15.dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The prefix is recomputed from BaseCommand.position on each composition. Any value
            // other than the four listed gets the chest prefix.
            val part = BaseCommand.position.value
            val title = when(part){
                PositionEnum.NECK -> "肩颈"
                PositionEnum.ABDOMEN -> "腹部"
                PositionEnum.BUTTOCKS -> "臀部"
                PositionEnum.LADY -> "女士"
                else -> "胸部"
            } +"经典模式"
            // Both radios have transparent normal backgrounds and transparent borders. Only the
            // selected one is filled with the theme color and has white text, so the outer Row
            // border is the only outline.
            Radio(title, modeType.value, ModeType.AUTO, onClick, Color.Transparent, getThemeColor(), Color.White, getThemeColor(), Color.Transparent, Color.Transparent)
            // Radio may draw a red dot next to this label, because it matches this exact label
            // text.
            Radio("单项模式", modeType.value, ModeType.MANUAL, onClick, Color.Transparent, getThemeColor(), Color.White, getThemeColor(), Color.Transparent, Color.Transparent)
        }
    }
}

@Composable
private fun SingleMode(
    modeList: SnapshotStateList<Mode>,
    deviceState: State<DeviceState>,
) {
    // Local to SingleMode, so the selection goes back to index 0 whenever SingleMode leaves
    // composition, for example after switching to AUTO and back.
    val selectMode = remember {
        mutableStateOf(0)
    }
    // 设备工作时切换到其他模式则弹窗提示
    val showRunningWringDialog = remember {
        mutableStateOf(false)
    }
    // Keyed on the three state objects. It reads their values when tapped, so it stays current
    // without being rebuilt.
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
        // The list index is what gets selected. Each ModeButton reports its own index, and
        // selectMode compares against it.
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
    // The initial 1 is overwritten during the same composition by the assignment below, so the
    // stage comes only from useDuration.
    val selectMode = remember {
        mutableStateOf(1)
    }
    // Worked values: 0 or 240 gives stage 0, 300 gives 1, 720 gives 2. Negative values and values
    // above 720 fall back to 0.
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
        // The running stage's label gets the session time left. At 300 seconds, (720 - 300) × 1000
        // = 420000 ms is formatted with the mm:ss pattern.
        modeList.forEachIndexed { index, mode ->
            val modeName = if (selectMode.value == index && (deviceState.value == DeviceState.START || deviceState.value == DeviceState.PAUSE)) {
                "${mode.name} ${((720 - useDuration.value) * 1000).toLong().duration("mm:ss")}"
            } else {
                mode.name
            }
            // At 300 seconds while START or PAUSE: index 0 is COMPLETE, 1 is RUNNING and 2 is
            // INIT. In any other state at 300, stage 1 is INIT, not RUNNING. At exactly 720, every
            // non-running entry is COMPLETE.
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


// One entry of the auto-mode row; the icon spins while the mode is running.
@Composable
private fun RowScope.AutoModeItem(name: String, state: AutoModeState) {
    val runningAuto = state == AutoModeState.RUNNING
    // While the state is RUNNING, also when the item is first shown so, the value loops 0→1
    // every 750 ms, restarting at 0, so the icon makes one full turn per 750 ms. Otherwise it
    // stays 0.
    val rotate by if (runningAuto) rememberInfiniteTransition().animateFloat(
        0f,
        1f,
        infiniteRepeatable(
            animation = tween(750, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    ) else remember { mutableStateOf(0f) }
    // weight(1f) on each item splits the row evenly, so the three auto stages each take a third of
    // its width.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Coil's painter is given the drawable resource id chosen from the state.
        Image(
            painter = rememberImagePainter(
                when (state) {
                    AutoModeState.RUNNING -> R.mipmap.equipment_ic_auto_runing
                    AutoModeState.COMPLETE -> R.mipmap.equipment_ic_auto_complete
                    else -> R.mipmap.equipment_ic_auto_init
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .rotate(if (runningAuto) 360f * rotate else 0f)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Only the running stage gets the orange text. Others use the fixed themeColor, not
        // getThemeColor().
        Text(
            color = if (state == AutoModeState.RUNNING) Color(0xFFD3890D) else themeColor,
            text = name,
            fontSize = 12.sp, modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}

// Shows a looping Lottie animation while the device runs, otherwise the static cover image.
@Composable
private fun CoverStatus(state: State<DeviceState>, position: Position) {
    // Only START plays the animation. PAUSE and every other state show the still cover.
    if (state.value == DeviceState.START) {
        // The animation JSON and its image folder are asset paths taken from the Position. The
        // composition is null until loading finishes.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(position.runningAni),
            imageAssetsFolder = position.runningImageFolder)
        LottieAnimation(
            composition,
            progress = animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever).value,
            modifier = Modifier
                .background(themeColor)
                .fillMaxWidth()
                .height(217.dp)
                .padding(start = 32.dp, end = 32.dp)
        )
    } else {
        Image(
            painterResource(position.normalCover),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(217.dp)
                .padding(start = 32.dp, end = 32.dp)
        )
    }
}

@Composable
private fun PositionRadioGroup(deviceState: MutableState<DeviceState>) {
    // Tab ids 1 to 4, starting at the first tab. The choice stays in this composable and is not
    // written to BaseCommand or to the Position in DeviceControllerWidget.
    val positionState = remember { mutableStateOf(1) }
    // Reads of position inside the click lambda go through positionState at tap time, so the
    // remembered lambda sees the current tab.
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
                        isShowSwitchModeDialog.value = true
                    } else {
                        position = pos
                    }
                }
            }
            // All four Radios use weight(1f), so they take every dp left after these 11, 7, 7, 7
            // and 11dp spacers, and SpaceAround has no space left to spread.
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
    // The same warning dialog as in ModeController, driven by this composable's own flag.
    if (isShowSwitchModeDialog.value) {
        val tips = remember { mutableStateOf("当前正在护理中，请先结束当前护理") }
        switchTipsDialog(isShowSwitchModeDialog = isShowSwitchModeDialog, tips = tips)
    }
}


/**
 * 双项选择按钮
 */
@Composable
fun <T> RowScope.Radio(
    name: String, groupIndex: T, currentIndex: T, onClick: (T) -> Unit,
    normalBackgroundColor: Color = Color(0xFF268E7C),
    selectBackgroundColor: Color = Color.White,
    selectTextColor: Color = themeColor,
    normalTextColor: Color = Color.White,
    normalBorderColor: Color = Color(0x87FFFFFF),
    selectBorderColor: Color = Color(0xFF3EBBFF),
) {
    // Compared with ==, so Int tab ids match by value and ModeType values match by equality. The
    // same Radio serves both groups.
    val isSelect = currentIndex == groupIndex
    val buttonColors: ButtonColors
    val borderStroke: BorderStroke
    if (isSelect) {
        buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = selectBackgroundColor,
            contentColor = selectTextColor
        )
        borderStroke = BorderStroke(1.dp, selectBorderColor)
    } else {
        buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = normalBackgroundColor,
            contentColor = normalTextColor
        )
        borderStroke = BorderStroke(1.dp, normalBorderColor)
    }

    // weight needs the RowScope receiver. Each Radio in a row gets an equal share of the width
    // left after fixed-size siblings.
    val modifier = Modifier
        .height(44.dp)
        .weight(1f)


    val shape = RoundedCornerShape(15.dp)
    TextButton(
        modifier = modifier,
        shape = shape,
        colors = buttonColors,
        onClick = { onClick.invoke(currentIndex) },
        border = borderStroke,
    ) {
        Text(text = name)
        // The red dot appears only when the command is a MiniV2Command, the position is neither
        // LADY nor ABDOMEN, and the label is exactly the single mode label. Renaming that label in
        // ModeIndicator removes the dot.
        if (BaseCommand.command is MiniV2Command) {
            if (
                BaseCommand.position.value != PositionEnum.LADY
                && BaseCommand.position.value != PositionEnum.ABDOMEN
                && name == "单项模式"
            ) {
                // The TextButton lays its content out in a row, so the 10dp dot sits right after
                // the text, raised 10dp.
                Spacer(
                    modifier = Modifier
                        .offset(y = (-10).dp)
                        .size(10.dp)
                        .background(color = Color.Red, shape = CircleShape)
                )
            }
        }
    }
}

/**
 * An 80dp round button with a 26dp icon above the label. The caller picks the background, and
 * content is white.
 */
@Composable
private fun StartButton(
    icon: Int,
    name: String,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    val buttonColor = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = Color.White
    )
    Button(
        onClick = onClick,
        modifier = Modifier.size(80.dp),
        shape = CircleShape,
        colors = buttonColor
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(26.dp)
            )
            Text(text = name, fontSize = 14.sp)
        }
    }
}

// 模式按钮
@Composable
private fun ModeButton(
    selectMode: Int,
    currentMode: Int,
    name: String,
    @DrawableRes icon: Int,
    onClick: (Int) -> Unit
) {
    // Selected buttons get a two-color gradient. Unselected ones use transparent for both stops,
    // so only the icon and text show. clickable comes after clip, so its press effect is drawn
    // inside the circle.
    Column(
        modifier = Modifier
            .size(69.dp)
            .clip(CircleShape)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        if (selectMode == currentMode) Color(0xFF799C4D) else Color.Transparent,
                        if (selectMode == currentMode) Color(0xFF2C8E5B) else Color.Transparent
                    ),
                    tileMode = TileMode.Mirror
                ),
                shape = CircleShape
            )
            .clickable { onClick(currentMode) },
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(26.dp),
        )

        Text(
            text = name,
            style = TextStyle(
                color = if (selectMode == currentMode) Color.White else getThemeColor(),
                fontSize = 12.sp
            )
        )
    }
}

private fun updatePosition(position: MutableState<Position>, value: Position) {
    position.value = value
}

private fun floatValueOf(state: State<Float>): Float {
    return state.value
}


/**
 * useDuration is elapsed seconds. The header shows what is left of 12 × 60 = 720 seconds, for
 * example 300 gives 420000 ms.
 */
@Composable
private fun HeaderInfo(useDuration:Int){
    Spacer(modifier = Modifier.height(22.dp))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Remaining time out of 720 seconds, in milliseconds
        Text(text = ((12*60-useDuration)*1000).toLong().duration(),
            modifier = Modifier.fillMaxWidth(),
            color = themeColor, fontSize = 22.sp,
            textAlign = TextAlign.Center)
        // The battery image is a fixed drawable, pinned to the top-end corner and moved 24dp left,
        // so it overlaps the end of the full-width time text.
        Image(
            painter = painterResource(id = R.mipmap.ic_battery_5),
            contentDescription = null,
            modifier = Modifier
                .width(39.dp)
                .height(18.dp)
                .align(Alignment.TopEnd)
                .offset(x = (-24).dp)
        )
    }
    Spacer(modifier = Modifier.height(40.dp))

}
