package com.telredor.uoro.device

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.device.widget.AutoModeIndicator
import com.telredor.uoro.device.widget.ModeType
import com.telredor.uoro.device.widget.ModeTypeIndicator
import com.telredor.uoro.device.widget.isUoro

/**
 * Shows the auto/single type selector above the matching mode indicator. Changing type resets the
 * work state to IDE.
 */
@Composable
private fun ModeController(
    position: Position,
    modeType: MutableState<ModeType>,
    mode: MutableState<Mode>,
    workState: MutableState<WorkState>,
    autoModeList: List<Mode>,
    singleModeList: List<Mode>,
    isShowRedDot: Boolean = false
) {
    println("<----------------------模式控制器重新渲染------------------------>")

    //是否显示切换模式类型dialog
    val isShowSwitchModeTypeDialog = remember { mutableStateOf(false) }

    //模式类型指示器  自动：单项模式
    ModeTypeIndicator(position.name, modeType, isShowRedDot) {
        if (it != modeType.value) {
            // While a program is running or paused, the switch is not applied here. Work is paused
            // and the dialog confirms it; cancelling sets the state back to START.
            if (workState.value == WorkState.START || workState.value == WorkState.PAUSE) {   //如果程序已经在开启或者暂停状态
                isShowSwitchModeTypeDialog.value = true  //显示切换模式类型dialog
                println("AAAB:模式类型改变 PAUSE")
                workState.value = WorkState.PAUSE
            } else {
                println("状态：模式类型改变")
                workState.value = WorkState.IDE
                // This branch needs non-empty mode lists, because first() throws on an empty list.
                // Nothing changes when the tapped type is already selected.
                modeType.value = it
                //modeType改变后  mode重新选定为模式列表的第一个
                mode.value = (if (it == ModeType.AUTO) autoModeList else singleModeList).first()
            }
        }
    }
    Spacer(Modifier.height(32.dp))

    //模式区域
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 18.dp)
            .size(69.dp),
        contentAlignment = Alignment.Center
    ) {
        if (modeType.value == ModeType.AUTO) {
            AutoModeIndicator(autoModeList, workState.value, mode)
            // This runs in composition, so the shared BaseCommand mode type is written again on
            // every recomposition of this box. That keeps it matched to the type on screen.
            BaseCommand.setCurmodeType("AUTO")
            BaseCommand.modeType.value = com.telredor.uoro.common_base.ble.ModeType.AUTO
        } else {
            // isUoro() picks the variant with its own text styles, background and cell size. Both
            // variants share the same list, state and mode.
            if (isUoro()) {
                SingleModeIndicator(
                    singleModeList,
                    workState,
                    mode,
                    TextStyle(
                        Color(0xFF339684),
                        fontSize = 13.sp
                    ),
                    TextStyle(
                        Color(0xFF339684),
                        fontSize = 11.sp
                    ),
                    Modifier
                        .size(69.dp)
                        .background(
                            Color(0xFFE8FBF7),
                            RoundedCornerShape(8.dp)
                        ),
                    Modifier.size(69.dp),
                )
            } else {
                SingleModeIndicator(
                    singleModeList,
                    workState,
                    mode
                )
            }

            // The single type is sent to the BLE layer as MANUAL.
            BaseCommand.setCurmodeType("SINGlE")
            BaseCommand.modeType.value = com.telredor.uoro.common_base.ble.ModeType.MANUAL
        }
    }

    // 切换模式类型的dialog
    DeviceDialog(
        isShowDialog = isShowSwitchModeTypeDialog,
        isTwoBtn = true,
        text = "是否切换${if (modeType.value == ModeType.AUTO) "单项模式" else "${position.value.alias}经典模式"}，切换后将重新计算数据",
        onCancel = {
            isShowSwitchModeTypeDialog.value = false
            workState.value = WorkState.START
        },
        onConfirm = {
            workState.value = WorkState.IDE
            modeType.value =
                if (modeType.value == ModeType.AUTO)ModeType.SINGLE else ModeType.AUTO
            isShowSwitchModeTypeDialog.value = false

        },
        cancelBtnText = "不切换",
        confirmBtnText = "切换模式"
    )
}
