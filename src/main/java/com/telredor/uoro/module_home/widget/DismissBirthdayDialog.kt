/*
 * Callback that hides the birthday dialog by setting its shared visibility flag to false.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState

class DismissBirthdayDialog(private val isShowBirthdayDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isShowBirthdayDialog.value = false
    }
}
