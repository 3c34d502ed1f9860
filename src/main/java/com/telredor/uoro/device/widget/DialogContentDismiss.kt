/*
 * Callback that hides content by setting the shared isShow state false.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState

internal class DialogContentDismiss(
    private val isShow: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShow.value = false
    }
}
