/*
 * Function object that stores each received name in the shared device-name state.
 */
package com.telredor.uoro.device

import androidx.compose.runtime.MutableState

class DeviceNameCallback(private val showdevicename: MutableState<String>) : (String)->Unit {
    override fun invoke(data: String) {
        showdevicename.value = data
    }
}
