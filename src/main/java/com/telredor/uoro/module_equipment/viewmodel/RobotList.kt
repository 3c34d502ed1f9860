package com.telredor.uoro.module_equipment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.telredor.uoro.module_equipment.bean.DeviceInfo

// 设备型号列表（各系列的设备）
fun EquipmentViewModel.getRobotList(): LiveData<List<DeviceInfo>> =
    requestApiWithLiveData({ mApi.getRobotList() }).map { d -> d.seriesVOList.orEmpty().flatMap { it.deviceList.orEmpty() } }
