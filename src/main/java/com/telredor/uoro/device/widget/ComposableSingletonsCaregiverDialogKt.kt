/*
 * Holds two reusable Compose row-content lambdas as object fields, so each is built once and
 * shared by every caller.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsCaregiverDialogKt {

    /**
     * Renders nothing, so a caller passing it gets an empty row slot.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {}

    /**
     * Shows the confirm label. The 38.sp lineHeight, well above the 14.sp font size, adds vertical
     * space around the single line.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text("确认", fontSize = 14.sp, lineHeight = 38.sp)
    }
}
