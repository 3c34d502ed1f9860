/*
 * Callback that puts the chosen device info into shared state.
 */
package com.telredor.uoro.device

import androidx.compose.runtime.MutableState
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import kotlin.jvm.internal.Ref

class SetDevicePageInfo(
    private val isShowDevicePageInfo: Ref.ObjectRef<MutableState<DeviceInfo?>>
) :
    (DeviceInfo) -> Unit {
    override fun invoke(it: DeviceInfo) {
        // The ref's element is read on each call.
        isShowDevicePageInfo.element.value = it
    }
}
