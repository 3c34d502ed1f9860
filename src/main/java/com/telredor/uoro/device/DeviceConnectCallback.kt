package com.telredor.uoro.device

import androidx.compose.runtime.MutableState

import com.telredor.uoro.common_base.bean.ChildBizName
import com.telredor.uoro.common_base.util.RemoteLog
import com.telredor.uoro.module_equipment.bean.DeviceInfo

import kotlin.jvm.internal.Ref

/*
 * 设备连接回调
 * */
internal fun DeviceConnectCallback(
    waitConnectDevice: Ref.ObjectRef<MutableState<DeviceInfo?>>,
    isShowConnectDialog: MutableState<Boolean>
): (DeviceInfo) -> Unit = {
    it:DeviceInfo ->
    waitConnectDevice.element.value = it
    isShowConnectDialog.value = true
    RemoteLog.saveLog(ChildBizName.cb2.alias,"从【最近一次】连接设备，正在连接设备，MAC地址【${waitConnectDevice.element.value?.macAddr}】，设备名称【${waitConnectDevice.element.value?.deviceName}】")
}
