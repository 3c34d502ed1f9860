/*
 * Copies each text edit unchanged into the caller-owned question state, with no length check.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState

class QuestionChangeHandler(
    private val questionState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        questionState.value = it
    }

}
