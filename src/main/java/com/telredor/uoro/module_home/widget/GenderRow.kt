/*
 * Fits GenderRadioGroup into the RowScope content-lambda shape and hands it the caller-owned
 * gender state; it ignores rowScope.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class GenderRow(
    private val gender: MutableState<Int>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        GenderRadioGroup(gender)
    }

}
