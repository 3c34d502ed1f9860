package com.telredor.uoro.device.widget

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.MutableState
import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.device.Position
import com.tencent.mmkv.MMKV

// What the watch's chest page reads besides the controller (its watch frames are blank in the source).

/** States the device reports that lock (BATTERY, APK) or free (MCU) the controls. */
enum class DeviceStatus { BATTERY, APK, MCU }

/** Strength of the device's answer to a finished check. */
enum class EfaceWelfareLevel { weak }

/** Whether the device is charging. */
class TopSingleton {
    var charge = false

    companion object {
        val instance = TopSingleton()
    }
}

/** The app's key-value store. */
class SpUtil {
    fun getKV(): MMKV = MMKV.defaultMMKV()
}

/** Answers a finished check on the device (its frame is blank in the source), then goes on. */
fun sendMessageWithSpeed(level: EfaceWelfareLevel, startCheckSkin: Boolean, onSent: () -> Unit) = onSent()

/** A finished chest check: the check ends, care starts from the position's first step at gear 1. */
fun onChestConnected(
    checkSkinEnable: MutableState<Boolean>,
    detectionProgress: MutableState<DetectionProgress>,
    selectPosition: MutableState<Position>,
    modeType: MutableState<ModeType>,
    mode: MutableState<Mode>,
    gear: MutableState<Int>,
    deviceType: DeviceType,
    workState: MutableState<WorkState>,
) {
    checkSkinEnable.value = false
    detectionProgress.value = if (detectionProgress.value == DetectionProgress.BEFORE) DetectionProgress.ON_MASK else DetectionProgress.CHART
    modeType.value = ModeType.AUTO
    mode.value = (DeviceOptionsConst.watch.positionOptions.find { it.position == selectPosition.value }
        ?: DeviceOptionsConst.watch.positionOptions[0]).autoModeList.first()
    gear.value = 1
    workState.value = WorkState.IDE
}

/** The device's battery and whether its controls may be used, as a line of text. */
class DeviceWidget(context: Context) : TextView(context) {
    fun setBattery(battery: Int) {
        text = "电量 $battery%"
    }

    fun enabledBtnMode() {
        isEnabled = true
    }

    fun disabledBtnMode() {
        isEnabled = false
    }
}
