package com.telredor.uoro.device

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.bean.UserCaregiverSimpleVO
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.util.TextUtils
import com.telredor.uoro.device.service.DeviceService
import com.telredor.uoro.device.widget.CaregiverDialog
import com.telredor.uoro.device.widget.SelectSexDialog
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

@Composable
private fun HeaderInfo(
    isShowSelectSex:MutableState<Boolean>,sex:MutableState<Int>,showCaregiverName:MutableState<String?>,selectItem:MutableState<Boolean>,equipmentViewModel:EquipmentViewModel,caregiverList:MutableState<List<UserCaregiverSimpleVO>?>
) {

    val owner = LocalLifecycleOwner.current
    val viewModel: DeviceViewModel = viewModel()

    // Both sources are unwrapped with !!, so whichever one is chosen must already hold a value.
    // The watch's own counter is used only while a watch session is running; otherwise the
    // service's duration is used.
    val durationValue = if (BaseCommand.command == WatchCommand
        && BaseCommand.workState.value != WorkState.IDE
    ) BaseCommand.useDuration.value!!.toInt()
    else DeviceService.duration.observeAsState().value!!.toInt()

    // The state object is captured once, but its value is read again on every recomposition. A
    // missing reading counts as 100 throughout, so it never triggers a warning.
    val battery = remember {
        BaseCommand.bioelectric
    }
    // The warning shows when this threshold is strictly above the battery level. Dismissing it
    // lowers the threshold (40 → 20 → 0). For example, at 35% a dismissal sets it to 20, so the
    // dialog returns only below 20%. After a dismissal there, the threshold is 0 and it never
    // returns.
    val BATTERY_TEST = 40
    val shouldTipPower = remember {
        mutableStateOf(BATTERY_TEST)
    }
    val isShowTipPower = remember {
        mutableStateOf(shouldTipPower.value > (battery.value?.battery ?: 100))
    }
    // Runs on each composition, so the dialog reopens while the level stays under the current
    // threshold.
    if (shouldTipPower.value > (battery.value?.battery ?: 100)) {
        if (!isShowTipPower.value) {
            isShowTipPower.value = true
        }
    }

    // Re-arms the 40% warning once the battery climbs above 40, for example after charging.
    // Exactly 40 neither triggers nor re-arms.
    if (shouldTipPower.value <= BATTERY_TEST) {
        if ((battery.value?.battery ?: 100) > BATTERY_TEST) {
            shouldTipPower.value = BATTERY_TEST
        }
    }

    val content =
        if ((battery.value?.battery ?: 100) < 20) {
            "请注意！当前主机电量严重不足，随时可能自动关机，请对主机充电后再使用！"
        } else
            "为确保主机的正常运行，请尽快对主机进行充电！"


    DeviceDialog(
        show = isShowTipPower,
        title = "当前主机电量不足",
        content = content,
        oncalcel =
        {
            if ((battery.value?.battery ?: 100) < 20) {
                // At 0 no level can be below the threshold, so the dialog stays silent until the
                // re-arm above 40.
                shouldTipPower.value = 0
            } else if ((battery.value?.battery ?: 100) < BATTERY_TEST) {
                shouldTipPower.value = 20
            }
            isShowTipPower.value = false
        }
    )

    println("<----------------------HeaderInfo重新渲染 ${BaseCommand.workState.value} ${BaseCommand.useDuration.value}------------------------>")
    SelectSexDialog(
        equipmentViewModel = equipmentViewModel,
        show = isShowSelectSex,
        useThirdStyle = true,
        sex = sex,
        title = "选择性别",
        positive = "",
        note = "关闭"
    )

    val isShowCaregiver = remember {
        mutableStateOf(false)
    }
    val isShowCaregiverDialog = remember {
        mutableStateOf(isShowCaregiver.value)
    }
    // Runs on every recomposition. While no temporary caregiver is selected, it falls back to the
    // stored caregiver, clearing the caregiver token and switching token mode to 0.
    if (Constant.userCaregiverSimpleVO != null) {
        if (Constant.tempCaregiverId.equals("")) {
            Constant.setCaregiverToken("")
            Constant.changeUserToken(0)
            Constant.tempCaregiverId = ""
            showCaregiverName.value = TextUtils.getTextLength(Constant.userCaregiverSimpleVO!!.name, 5)
        }
    }
    // Progress is read from the stored caregiver only on first composition. After that it changes
    // only when a caregiver switch is confirmed.
    var curCaregiverProgress =remember {
        mutableStateOf("")
        if (Constant.userCaregiverSimpleVO != null) {
            mutableStateOf(Constant.userCaregiverSimpleVO!!.progress)
        } else {
            mutableStateOf("")
        }
    }
    CaregiverDialog(
        show = isShowCaregiverDialog,
        caregiverList = caregiverList,
        useThirdStyle = true,
        sex = sex,
        selectItem = selectItem,
        title = "选择护理人",
        positive = "",
        note = "确认",
        onconfirm = {
            Log.d("TAG", "onConfirm: ")
            isShowCaregiverDialog.value = false
            var isCheckFillBasicQuestion  = false
            equipmentViewModel.changeCaregiverLogin(BaseCommand.deviceInfo?.deviceId.toString(),Constant.tempCaregiverId).observe(owner){
                Log.d("TAG", "changeCaregiverLogin:$it")
                Constant.uoMemberDO = it
                // A null response throws here. Once it succeeds, requests use the caregiver's
                // token (mode 1).
                Constant.setCaregiverToken(it!!.userToken)
                Constant.changeUserToken(1)
                isCheckFillBasicQuestion = true
                // The list must be non-null. The name shown is the entry whose id matches the
                // chosen temporary id.
                for ( i in caregiverList.value!!){
                    if (i.caregiverUserId.equals(Constant.tempCaregiverId)){
                        showCaregiverName.value = TextUtils.getTextLength(i.name, 7)
                        curCaregiverProgress.value = i.progress
                        break
                    }
                }
                if (isCheckFillBasicQuestion) {
                    isCheckFillBasicQuestion = false
                    // A false result means sex is not yet recorded, so the sex picker opens.
                    equipmentViewModel.checkFillBasicQuestion(0,2).observe(owner) {
                        Log.d("TAG", "调用是否选择性别 result:$it")
                        Constant.isSelectSex = it
                        if (it == false) {
                            isShowSelectSex.value = true
                        }
                    }
                    // Asks the equipment home screen to reload for the newly active caregiver.
                    LiveEventBus
                        .get("refresh_equipment_home", Boolean::class.java)
                        .postDelay(true, 1)
                }
            }

        },
    )

    val isShowTips = remember { mutableStateOf(false) }

    // Confirming ends the running session by forcing the state to IDE. The user can then open the
    // caregiver picker.
    EFaceDeviceDialog(
        show = isShowTips,
        title = "提示",
        content = "护理进行中，不能更换护理人；\n如需更换，请先结束此次护理。",
        positive = "确认结束",
        note = "继续护理",
        onconfirm = {
            isShowTips.value = false
            BaseCommand.workState.value = WorkState.IDE
        },
        oncalcel = {
            isShowTips.value = false
             }
    )

    Spacer(modifier = Modifier.height(18.dp))
    Box (modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = 17.dp, end = 17.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            showCaregiverName.value?.let { step ->
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clickable {

                            // Switching caregivers is refused while a session runs, and the
                            // end-session prompt is shown instead.
                            if (BaseCommand.workState.value != WorkState.IDE) {
                                isShowTips.value = true
                            } else {
                                isShowCaregiverDialog.value = true
                                // Only when no temporary caregiver is chosen, selectItem is
                                // written false then true and ends true.
                                if (Constant.tempCaregiverId.equals("")) {
                                    selectItem.value = false
                                    selectItem.value = true
                                }
                                equipmentViewModel.findAllSimple()
                                    .observe(owner) {
                                        Log.d("TAG", "changeFace upload url:$it")
                                        caregiverList.value = it
                                    }
                            }
                        },
                    text = step,
                    fontSize = 14.sp,
                    color = Color(0xFF2C353B),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }

            Image(
                bitmap = ImageBitmap.imageResource(id = R.mipmap.toggle_user),
                contentDescription = null,
                modifier = Modifier
                    .width(39.dp)
                    .height(18.dp)
                    .clickable {
                        // Same rule as tapping the name: no caregiver change while a session runs.
                        if (BaseCommand.workState.value != WorkState.IDE) {
                            isShowTips.value = true
                        } else {
                            isShowCaregiverDialog.value = true
                            if (Constant.tempCaregiverId.equals("")) {
                                selectItem.value = false
                                selectItem.value = true
                            }
                            equipmentViewModel.findAllSimple()
                                .observe(owner) {
                                    Log.d("TAG", "changeFace upload url:$it")
                                    caregiverList.value = it
                                }
                        }
                    }
            )
            // No completeness label is shown for the temporary-user name.
            Text(
                text = if (showCaregiverName.value=="临时用户") "" else "资料完善${curCaregiverProgress.value}"  ,
                color = Color(0xFF28658E),
                fontSize = 12.sp
            )
        }

        // The icon is pinned to the end and shifted left 21dp, leaving room for the end-aligned
        // percentage text.
        Image(
            bitmap = ImageBitmap.imageResource(id = R.mipmap.electricity),
            contentDescription = null,
            modifier = Modifier
                .width(39.dp)
                .height(18.dp)
                .align(Alignment.TopEnd)
                .offset(x = (-21).dp)
        )

        Text(
            text = "${battery.value?.battery ?: 100}%",
            modifier = Modifier.fillMaxWidth(),
            color =  Color(0xFF28658E),
            fontSize = 14.sp,
            textAlign = TextAlign.End
        )

    }



}

/**
 * The receiver is in milliseconds. For example, 3_723_000 gives "01:02:03". Hours do not wrap at
 * 24: 90_000_000 gives "25:00:00". For negative input the remainders are negative, and only a
 * seconds field of exactly "-1" becomes "00".
 */
fun Long.duration2(pattern: String = "HH:mm:ss"): String {
    val h = String.format("%02d", this / (3600 * 1000))
    val m = String.format("%02d", this % (3600 * 1000) / (60 * 1000))
    val s =
        String.format("%02d", this % (3600 * 1000) % (60 * 1000) / 1000)
    return pattern.replace("HH", h)
        .replace(
            "mm",
            m
        )
        .replace(
            "ss",
            if (s == "-1") "00" else s
        )
}

val dp_17 = 17.dp
val dp_21 = 21.dp
val dp_20 = 20.dp
val dp_45 = 45.dp
val dp_16 = 16.dp

val dp_sp_12 = 12.sp
val dp_sp_14 = 14.sp
val dp_sp_17 = 17.sp
val dp_sp_22 = 22.sp
