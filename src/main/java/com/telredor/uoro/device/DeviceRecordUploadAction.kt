package com.telredor.uoro.device

import androidx.compose.runtime.MutableState

import com.telredor.uoro.device.widget.DeviceType
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.viewmodel.RecordViewModel

/*
 * 上传设备工作完成后的数据
 * */
internal fun DeviceRecordUploadAction(
    recordModel: RecordViewModel,
    deviceType: MutableState<DeviceType>,
    waitShowRecordId: MutableState<String?>,
    model: EquipmentViewModel
): (Long) -> Unit = { workId: Long -> recordModel.uploadWork(workId, DeviceWorkUploadCallback(deviceType, waitShowRecordId, model)) }
