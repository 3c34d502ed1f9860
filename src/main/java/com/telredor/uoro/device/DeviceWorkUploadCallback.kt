/*
 * Runs after a work record uploads: works out the duration, marks long records for display, then
 * refreshes home data.
 */
package com.telredor.uoro.device

import android.util.Log

import androidx.compose.runtime.MutableState

import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.device.database.entity.WorkData
import com.telredor.uoro.device.widget.DeviceType
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel

/*
 * 设备工作数据上传后的回调
 */
internal fun DeviceWorkUploadCallback(
    deviceType: MutableState<DeviceType>,
    waitShowRecordId: MutableState<String?>,
    model: EquipmentViewModel,
): (WorkData) -> Unit = { work: WorkData ->
    val duration = if (deviceType.value == DeviceType.WATCH)
        BaseCommand.useDuration.value!!.toInt() else work.duration
    if (duration > 240){
        // Only durations above 240 mark the record, so 241 sets it and 240 does not. For a watch,
        // BaseCommand.useDuration must be non-null.
        waitShowRecordId.value = work.recordId
    }
    Log.d("TAG", "执行getHome接口 814行")
    model.getHomeData(3000)
}
