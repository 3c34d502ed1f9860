/*
 * Draws a horizontally scrollable row of mode buttons bound to the caller's shared `mode` and
 * `workState` states, and guards mode changes while the device is running. A tap first stores the
 * chosen mode in `tempMode`. If `workState` is START or PAUSE, the tap opens a confirmation
 * dialog; otherwise it replaces `mode` at once. Confirming the dialog resets `workState` to IDE,
 * records the name of the mode being left in `Constant.userMode`, and then applies `tempMode`.
 * `ModeButton` picks its modifier and icon by comparing its own mode with the selected one using
 * `Mode` equality.
 */
package com.telredor.uoro.device

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.module_equipment.R

@Preview(name = "预览", widthDp = 393, heightDp = 120)
@Composable
fun PreviewSingleEfaceModeIndicator() {
    val workState = remember { mutableStateOf(WorkState.IDE) }
    val mode = remember {
        mutableStateOf(
            Mode(
                "",
                R.mipmap.ic_bar_xiongbu_select,
                R.mipmap.ic_bar_nvshi_unselect,
                R.mipmap.ic_fubu_shendudaixie_select,
                R.mipmap.ic_fubu_shendudaixie_select,
                arrayListOf(0)
            )
        )
    }
}

/**
 * The caller owns `mode` and `workState`, and this composable writes to both: on a direct tap, on
 * dialog confirm, and when the current mode is missing from `modeList`.
 */
@Composable
fun SingleEfaceModeIndicator(
    modeList: List<Mode>, workState: MutableState<WorkState>, mode: MutableState<Mode>,
    selectTextStyle: TextStyle = TextStyle(color = Color.Red, fontSize = 14.sp),
    unselectTextStyle: TextStyle = TextStyle(color = getThemeColor(), fontSize = 14.sp),
    selectTabModifier: Modifier, unselectTabModifier: Modifier
) {
    //弹窗标识
    val showRunningWringDialog = remember { mutableStateOf(false) }
    //记录切换的模式，如果成功则切换，否则不切换
    val tempMode = remember { mutableStateOf(mode.value) }
    //选择指定模式
    val onSelect = remember(tempMode, mode, workState, showRunningWringDialog) {
        { selectMode: Mode ->
            tempMode.value = selectMode
            // Tapping the already selected mode changes nothing except `tempMode`, and comparison
            // uses `Mode.equals` rather than identity.
            if (mode.value != selectMode) {
                // Only START and PAUSE count as running. For example, with `workState` at IDE, a
                // tap on another mode switches immediately and no dialog appears.
                if (workState.value == WorkState.START || workState.value == WorkState.PAUSE) {
                    showRunningWringDialog.value = true
                } else {
                    //直接切换
                    mode.value = tempMode.value
                }
            }
        }
    }


    // Logs once on every recomposition of this composable.
    println("<----------------------单项模式重新渲染------------------------>")
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(44.dp)
        .padding(start = 17.dp, end = 17.dp)) {
        // The row has a fixed width of 360dp and scrolls sideways. Each icon alone is 118dp wide,
        // so three icons take 354dp and fit, and extra buttons need scrolling.
        Row(
            modifier = Modifier
                .width(360.dp)
                .height(40.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // Buttons appear in list order. Each one receives the current `mode.value` and the
            // same remembered `onSelect` callback.
            modeList.forEach {
                ModeButton(
                    currentMode = it,
                    selectMode = mode.value,
                    selectTextStyle = selectTextStyle,
                    unselectTextStyle = unselectTextStyle,
                    selectTabModifier = selectTabModifier, unselectTabModifier = unselectTabModifier,
                    onClick = onSelect
                )

            }

            //兼容性处理：如果当前所选模式不在集合中，就切换为集合中的第一个模式
            if (modeList.indexOf(mode.value) == -1) {
                // `modeList` must be non-empty here, because `first()` throws on an empty list.
                // Writing `mode` during composition schedules another pass, in which `indexOf`
                // finds the mode and this branch is skipped.
                if (mode.value != modeList.first()) {
                    mode.value = modeList.first()
                }
            }
        }

    }
    //运行中提示框内容
    val hintRunning = AnnotatedString.Builder().run {
        // The title is rebuilt on every recomposition from `mode` and `tempMode`, so it names the
        // current mode and the target mode in the highlight colour.
        append("确定要从")
        append(
            AnnotatedString(
                mode.value.name,
                spanStyle = SpanStyle(color = getThemeColor3())
            )
        )
        append("模式切换到")
        append(
            AnnotatedString(
                tempMode.value.name,
                spanStyle = SpanStyle(color = getThemeColor3())
            )
        )
        append("模式吗？")

        toAnnotatedString()
    }
    //切换模式成功后提示框内容
    val hintChangeSuccess = AnnotatedString.Builder().run {
        // Fixed second line of the dialog, with the countdown phrase in the highlight colour.
        append("切换成功后会")
        append(
            AnnotatedString(
                "重新从12分钟倒计时",
                spanStyle = SpanStyle(color = getThemeColor3())
            )
        )
        toAnnotatedString()
    }
    // Cancel only hides the dialog. `mode` stays unchanged, and `tempMode` keeps the tapped value
    // until the next tap overwrites it.
    val dismissModeDialog = remember(showRunningWringDialog) {
        { showRunningWringDialog.value = false }
    }

    // The keys are `MutableState` holders, which keep the same identity, so the lambda is built
    // once and reads current values each time it runs.
    val confirmModeDialog = remember(showRunningWringDialog, workState, mode, tempMode) {
        //停止运行
        {
            showRunningWringDialog.value = false
            println("状态：切换模式")
            //防止状态残留，手动设置状态
            workState.value = WorkState.IDE
            println("切换模式:${mode.value.name}  ${tempMode.value.name}")
            // This runs before `mode` is reassigned, so `userMode` receives the name of the mode
            // being left.
            Constant.userMode = mode.value.name
            mode.value = tempMode.value
        }

    }
    //运行中的提示框
    DeviceDialog(
        isShow = showRunningWringDialog,
        title = hintRunning,
        content = hintChangeSuccess,
        closeString = "取消",

        onClose = dismissModeDialog,
        onConfirm = confirmModeDialog
    )
}

//模式单个按钮
@Composable
private fun ModeButton(
    selectMode: Mode,
    currentMode: Mode,
    selectTextStyle: TextStyle,
    unselectTextStyle: TextStyle,
    selectTabModifier: Modifier,
    unselectTabModifier: Modifier,
    onClick: (Mode) -> Unit
) {
    println("select:${selectMode.name}/current:${currentMode.name}")
    // `TopEnd` alignment applies to the single `Column` child.
    Box(contentAlignment = Alignment.TopEnd) {
        Column(
            modifier = if (selectMode == currentMode) {
                selectTabModifier
            } else {
                unselectTabModifier
            }
                .composed {
                    //无水波纹点击
                    composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true
                        ) {
                            //点击触发的回调
                            onClick.invoke(currentMode)

                        }
                    }
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //底部图标标识
            Image(
                painter = painterResource(
                    if (selectMode == currentMode) {
                        // The icon resource ids come from the `Mode` itself, picked by the same
                        // equality test used for the modifier.
                        currentMode.selectIcon
                    } else {
                        currentMode.unselectIcon
                    }
                ), contentDescription = null,
                modifier = Modifier
                    .width(118.dp)
                    .height(40.dp)
            )
        }


    }
}
