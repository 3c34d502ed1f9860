/*
 * Draws part of a device control screen in Jetpack Compose: an energy section and a control for
 * switching between automatic and single mode types. EnergyWidget reads the energy passed in and
 * the session duration from DeviceService. On a watch, it logs when energy reaches zero during
 * work and prints energy at each full minute. ModeController shares MutableState for mode type,
 * mode and work state with its caller and child widgets, so its writes reach the rest of the
 * screen. Changing the type while work is started or paused goes through a confirmation dialog;
 * otherwise it takes effect at once.
 */
package com.telredor.uoro.device

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.util.RemoteLog
import com.telredor.uoro.device.service.DeviceService
import com.telredor.uoro.device.widget.DeviceType
import com.telredor.uoro.device.widget.ModeType
import com.telredor.uoro.device.widget.PositionOptions
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.telredor.uoro.device.widget.AutoModeIndicator
import com.telredor.uoro.device.widget.ModeTypeIndicator
import com.telredor.uoro.device.widget.isUoro

/**
 * Draws only the spacer and divider when energy is null; the mode, gear and options arguments feed
 * only the log text.
 */
@Composable
private fun EnergyWidget(
    energy:Int?,
    deviceType:DeviceType,
    workState:MutableState<WorkState>,
    options: PositionOptions,
    modeType:ModeType,
    mode: Mode,
    gear:Int,
    context: Context,
) {
    Spacer(modifier = Modifier.height(16.dp))
    Divider (modifier = Modifier.fillMaxWidth(0.94f), color = Color(0xFFDEEEEB),
        startIndent = 20.0.dp
        )

    // remember is keyed on energy, so each new value of energy replaces the one kept here.
    val latestEnergy: MutableState<Int?> = remember(energy) {  mutableStateOf(energy)  }

    // run executes only for a non-null kept energy, so null skips the checks and the trailing Row.
    latestEnergy.value?.run{
        val hasPrint = remember { mutableStateOf(false) }

        // The log below is written for a watch whose energy is zero while work is START, on every
        // recomposition in which these hold.
        if(deviceType == DeviceType.WATCH){
            //能量不足的时候
            if(latestEnergy.value==null || latestEnergy.value == 0){
                if(workState.value == WorkState.START){
                    println("AAAB:能量不足 PAUSE")
                    // Records the body position, mode type alias, mode name and command, gear, and
                    // the start bioelectricity command as a string from byteArrayTo16String.
                    RemoteLog.saveLog(
                        "能量不足",
                        "部位【${options.position.value.name}】，模式类型【${modeType.alias}】,模式【${mode.name}】"+
                            ", 档位【${gear}】，模式指令【${mode.command}】"+
                            ", 发送指令【${BaseCommand.byteArrayTo16String(BaseCommand.command.startBioelectricityCommand)}】"
                    )
                }
            }
        }

        // Keeps the last minute mark handled, so each mark is acted on once across recompositions;
        // its starting 0 is never accepted as a mark.
        var prevEnergyValue by remember { mutableStateOf(0) }
        val vm: DeviceViewModel = viewModel()
        // Each new duration recomposes this block; before the LiveData has a value it is null and
        // counts as 0 below.
        val progress by DeviceService.duration.observeAsState()

        // On each full minute of the duration, record it once and print the current energy
        if(deviceType == DeviceType.WATCH && workState.value == WorkState.START){
            // Example: with progress 120 and prevEnergyValue 60, 120 % 60 is 0 and differs from
            // 60, so 120 is stored; later passes at 120 fail the last test and 121 fails the
            // modulo.
            if((progress ?: 0) != 0 && progress!! % 60 == 0  && prevEnergyValue != progress){
                prevEnergyValue = progress!!
                if(latestEnergy.value!!>0) println("能量值改变:${latestEnergy.value}")
            }
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top

        ) {
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

/**
 * The dialog's confirm handler flips the type (AUTO to SINGLE, otherwise AUTO), resets work to IDE
 * and picks the new list's first mode; both lists must be non-empty, as first() throws on an empty
 * list.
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
    // Holds the work state from when the dialog opened, so cancelling restores START or PAUSE.
    val workStateBeforeDialog = remember { mutableStateOf(WorkState.START) }

    //模式类型指示器  自动：单项模式
    ModeTypeIndicator(position.name, modeType, isShowRedDot) {
        if (it != modeType.value) {
            // While a program is running or paused, the switch is not applied here. Work is paused
            // and the dialog confirms it; cancelling restores the state it had before.
            if (workState.value == WorkState.START || workState.value == WorkState.PAUSE) {   //如果程序已经在开启或者暂停状态
                workStateBeforeDialog.value = workState.value
                isShowSwitchModeTypeDialog.value = true  //显示切换模式类型dialog
                println("AAAB:模式类型改变 PAUSE")
                // Work is paused before the user answers and stays paused while the dialog shows.
                workState.value = WorkState.PAUSE
            } else {
                println("状态：模式类型改变")
                // With no program running, the switch applies directly and the mode resets to the
                // new type's first entry.
                workState.value = WorkState.IDE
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
        // BaseCommand's mode type is written during composition, so it follows whichever branch
        // renders on each recomposition.
        if (modeType.value == ModeType.AUTO) {
            AutoModeIndicator(autoModeList, workState.value, mode)
            BaseCommand.setCurmodeType("AUTO")
            BaseCommand.modeType.value = com.telredor.uoro.common_base.ble.ModeType.AUTO
        } else {
            // isUoro picks the styled indicator with explicit text styles, a tinted rounded
            // background and 69 dp cells.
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

            // The single branch records MANUAL in BaseCommand, matching AUTO above.
            BaseCommand.setCurmodeType("SINGlE")
            BaseCommand.modeType.value = com.telredor.uoro.common_base.ble.ModeType.MANUAL
        }
    }

    // 切换模式类型的dialog
    DeviceDialog(
        isShow = isShowSwitchModeTypeDialog,
        content = "是否切换${if (modeType.value == ModeType.AUTO) "单项模式" else "${position.value.alias}经典模式"}，切换后将重新计算数据",
        onClose = {
            isShowSwitchModeTypeDialog.value = false
            workState.value = workStateBeforeDialog.value
        },
        onConfirm = {
            workState.value = WorkState.IDE
            modeType.value =
                if (modeType.value == ModeType.AUTO)ModeType.SINGLE else ModeType.AUTO
            mode.value = (if (modeType.value == ModeType.AUTO) autoModeList else singleModeList).first()
            isShowSwitchModeTypeDialog.value = false

        },
        closeString = "不切换",
        confirmString = "切换模式"
    )
}
