/*
 * Draws a horizontally scrollable row of round mode buttons and lets the user change the selected
 * mode, which the caller holds in a MutableState. SingleModeIndicator gives each private
 * ModeButton the current mode and one shared onSelect callback. Each button chooses its modifier,
 * icon and text style by comparing its own mode with the current one using ==. When workState is
 * START or PAUSE, a tap stores the choice in tempMode and opens a DeviceDialog instead of
 * switching. Confirming sets workState to IDE and then commits tempMode; cancelling only hides the
 * dialog.
 */
package com.telredor.uoro.device

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.module_equipment.R

@Composable
@Preview
fun PreviewSingleModeIndicator(){
    val workState = remember {
        mutableStateOf(WorkState.IDE)
    }
    val mode = remember {
        mutableStateOf(
            Mode(
                name = "",
                R.mipmap.ic_bar_xiongbu_select,
                R.mipmap.ic_bar_nvshi_unselect,
                R.mipmap.ic_fubu_shendudaixie_select,
                R.mipmap.ic_fubu_shendudaixie_select,
                arrayListOf(
                    0,
                )
            )
        )
    }
}

@Composable
fun SingleModeIndicator(
    modeList: List<Mode>,
    workState: MutableState<WorkState>,
    mode: MutableState<Mode>,
    selectTextStyle:TextStyle = TextStyle(color = Color.White, fontSize = 12.sp),
    unselectTextStyle:TextStyle = TextStyle(color = ThemeColor, fontSize = 12.sp),
    selectTabModifier:Modifier = Modifier.size(69.dp)
        .clip(CircleShape)
        .background(
            brush = Brush.linearGradient(
                colors = listOf(Color(0xFF799C4D), Color(0xFF2C8E5B)),
                tileMode = TileMode.Mirror
            ),
            shape = CircleShape)
    ,unselectTabModifier:Modifier = Modifier.size(69.dp)
        .clip(CircleShape)
        .background(
            brush = Brush.linearGradient(
                colors = listOf(Color.Transparent, Color.Transparent),
                tileMode = TileMode.Mirror
            ),
            shape = CircleShape)
){
    // Controls whether the dialog is shown and is passed to DeviceDialog as isShow. In the shown
    // code, only onSelect sets it to true.
    val showRunningWringDialog = remember{ mutableStateOf(false)}
    // Holds the pending choice. remember seeds it from mode.value on the first composition only,
    // and every tap overwrites it, so the dialog title always names the most recently tapped mode.
    val tempMode = remember { mutableStateOf(mode.value) }
    // For example, with mode A and workState START, tapping B sets tempMode to B and shows the
    // dialog while mode stays A. Tapping the already selected mode only sets tempMode back to it
    // and changes nothing else.
    val onSelect:(Mode)->Unit = {selectMode->
        tempMode.value = selectMode
        if(mode.value!=selectMode){
            // In any other state, such as IDE, the change is committed at once with no
            // confirmation.
            if(workState.value==WorkState.START||workState.value==WorkState.PAUSE){
                showRunningWringDialog.value = true
            }else{
                mode.value = tempMode.value
            }
        }
    }

    println("<----------------------单项模式重新渲染------------------------>")

    // The fixed 69.dp height matches the default 69.dp button size. horizontalScroll lets a list
    // wider than the screen scroll, and SpaceBetween spreads the buttons when they fit.
    Row(modifier = Modifier.fillMaxWidth()
        .height(69.dp)
        .horizontalScroll( rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween){
        // Every button gets the same mode.value and the same onSelect, so only buttons equal to
        // the current mode are drawn as selected.
        for(mode1 in modeList){
            ModeButton(
                mode.value,mode1,selectTextStyle,unselectTextStyle,
                selectTabModifier,unselectTabModifier, onClick = onSelect
            )
        }
    }
    // 当前模式不在列表中时选中第一项
    if(modeList.indexOf(mode.value)==-1&&(mode.value!=modeList.first()))mode.value = modeList.first()

    // Rebuilt on each recomposition from the committed mode and the pending tempMode, with both
    // names in ThemeColor.
    val title = buildAnnotatedString {
        append("确定要从")
        withStyle(SpanStyle(color = ThemeColor)){
            append(mode.value.name)
        }
        append("模式切换到")
        withStyle(SpanStyle(color = ThemeColor)){
            append(tempMode.value.name)
        }
        append("模式吗？")
    }
    val content = buildAnnotatedString {
        append("切换成功后会")
        withStyle(SpanStyle(color = ThemeColor)){
            append("重新从12分钟倒计时")
        }
    }
    val onCancel:()->Unit = {showRunningWringDialog.value = false}
    // Resets workState to IDE before writing the new mode, so the change is applied while the
    // state is already idle.
    val onConfirm:()->Unit = {
        showRunningWringDialog.value = false
        println("状态：切换模式")
        workState.value = WorkState.IDE
        println("切换模式:${mode.value.name}  ${tempMode.value.name}")
        mode.value = tempMode.value
    }
    // The dialog is always composed, and whether it shows depends only on showRunningWringDialog.
    DeviceDialog(isShow = showRunningWringDialog, title = title,
        content = content, closeString = "取消",onClose = onCancel, onConfirm=onConfirm)

}


@Composable
private fun ModeButton(selectMode:Mode,currentMode:Mode, selectTextStyle:TextStyle = TextStyle(color = Color.White),unselectTextStyle:TextStyle = TextStyle(color = ThemeColor),
                selectTabModifier:Modifier,unselectTabModifier:Modifier, onClick:(Mode)->Unit){
    println("select:${selectMode.name}/current:${currentMode.name}")
    // selectMode is the currently chosen mode and currentMode is the mode this button represents.
    val isSelected = selectMode==currentMode
    Box(modifier = Modifier,contentAlignment = Alignment.TopEnd) {
        Column (
            modifier = (if(isSelected)selectTabModifier else unselectTabModifier).composed {
                // 无点击水波纹
                composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = { onClick.invoke(currentMode) }
                    )
                }
            },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly
        ){
            // The icon switches between selectIcon and unselectIcon by the same isSelected test
            // that picks the text style.
            Image(painter = painterResource(if(isSelected)currentMode.selectIcon else currentMode.unselectIcon), contentDescription =null,
                Modifier.wrapContentWidth(),
            )
            Text(text=currentMode.name,
                style = if(isSelected)selectTextStyle else unselectTextStyle,)
        }
    }
}
