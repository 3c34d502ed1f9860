/*
 * Copies the device currently shown into the wait-to-connect state and opens the scan dialog. The
 * Ref.ObjectRef holders are read at invoke time, so the action uses whichever state objects they
 * point to then.
 */
package com.telredor.uoro.device

import androidx.compose.runtime.MutableState

import com.telredor.uoro.module_equipment.bean.DeviceInfo

import kotlin.jvm.internal.Ref

class WaitConnectAction(
    private val isShowDevicePageInfo: Ref.ObjectRef<MutableState<DeviceInfo?>>,
    private val waitConnectDevice: Ref.ObjectRef<MutableState<DeviceInfo?>>,
    private val isShowScanDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // When no device page is shown, nothing changes.
        isShowDevicePageInfo.element.value?.let {
            waitConnectDevice.element.value = it
            isShowScanDialog.value = true
        }
    }
}
