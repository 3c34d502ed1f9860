/*
 * A text-change callback that writes every edit straight into the caller-owned name state, with no
 * filtering.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState

class NameChangeHandler(
    private val nameState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        nameState.value = it
    }


}
