/*
 * Holds a replaceable composable row content with one centred 12sp label, whose 38sp line height
 * makes the text taller than its font size.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Suppress("TestFunctionName")
object ComposableSingletonsRobotWidgetKt2 {
    var lambda1: @Composable RowScope.() -> Unit =
        { Text("快速连接", fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 38.sp) }
}
