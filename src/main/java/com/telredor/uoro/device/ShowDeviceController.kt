/*
 * Callback that sets the shared boolean state to true whenever device info is passed in, ignoring
 * the info itself.
 */
package com.telredor.uoro.device

import androidx.compose.runtime.MutableState
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import kotlin.jvm.internal.Ref

class ShowDeviceController(
    private val isShowDeviceController: Ref.ObjectRef<MutableState<Boolean>>
) :
    (DeviceInfo) -> Unit {
    override fun invoke(it: DeviceInfo) {
        isShowDeviceController.element.value = true
    }
}
