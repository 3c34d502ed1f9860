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

/**
 * Draws a divider. For a watch that is in START, it logs when energy is zero and prints the energy
 * at each minute mark of the service duration.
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

    // remember has no key, so this keeps the first energy passed in, and later values of energy do
    // not replace it.
    val latestEnergy: MutableState<Int?> = remember {  mutableStateOf(energy)  }

    // The block runs only for a non-null value. With null energy, only the spacer and divider
    // show.
    latestEnergy.value?.run{
        val hasPrint = remember { mutableStateOf(false) }

        if(deviceType == DeviceType.WATCH){
            //能量不足的时候
            if(latestEnergy.value==null || latestEnergy.value == 0){
                if(workState.value == WorkState.START){
                    println("AAAB:能量不足 PAUSE")
                    RemoteLog.saveLog(
                        "能量不足",
                        "部位【${options.position.value.name}】，模式类型【${modeType.alias}】,模式【${mode.name}】"+
                            ", 档位【${gear}】，模式指令【${mode.command}】"+
                            ", 发送指令【${BaseCommand.byteArrayTo16String(BaseCommand.command.startBioelectricityCommand)}】"
                    )
                }
            }
        }

        // Holds the last minute mark already handled, so a recomposition at the same mark does not
        // print again.
        var prevEnergyValue by remember { mutableStateOf(0) }
        val vm: DeviceViewModel = viewModel()
        val progress by DeviceService.duration.observeAsState()

        // On each full minute of the duration, record it once and print the current energy
        if(deviceType == DeviceType.WATCH && workState.value == WorkState.START){
            // Zero is skipped. For example, 60 and 120 each print once, while 61 prints nothing.
            if(progress!= 0 && progress!! % 60 == 0  && prevEnergyValue != progress){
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
