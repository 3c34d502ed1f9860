/*
 * A click callback that sets the shared birthday-dialog flag to true; it never resets the flag.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState

class ShowBirthdayAction(
    private val isShowBirthdayDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShowBirthdayDialog.value = true
    }
}
