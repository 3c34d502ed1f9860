/*
 * Because a rejected edit leaves phoneState untouched, typing a 12th character has no visible
 * effect in the field.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState

class PhoneChangeHandler(
    private val phoneState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Input longer than 11 characters is ignored
        if (it.length <= 11) {

            phoneState.value = it
        }
    }


}
