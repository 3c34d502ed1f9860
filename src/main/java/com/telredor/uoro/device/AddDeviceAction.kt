/*
 * Runs when a device is being added: it first resets the device screen state, then asks the view
 * model to add a device.
 */
package com.telredor.uoro.device

import androidx.compose.runtime.MutableState

import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel

import kotlin.jvm.internal.Ref

class AddDeviceAction(
    private val isShowDevicePageInfo: Ref.ObjectRef<MutableState<DeviceInfo?>>,
    private val isShowDeviceController: Ref.ObjectRef<MutableState<Boolean>>,
    private val fragment: DeviceFragment,
    private val model: EquipmentViewModel
) : () -> Unit {
    /**
     * Both checks can fire in one call, and each one turns the controller view on.
     * model.addDevice() then runs every time, after the state has been reset.
     */
    override fun invoke() {
        if (isShowDevicePageInfo.element.value != null) {
            isShowDevicePageInfo.element.value = null
            isShowDeviceController.element.value = true
        }
        if (fragment.isQuickConnect) {
            fragment.isQuickConnect = false
            isShowDeviceController.element.value = true
        }
        model.addDevice()
    }
}
