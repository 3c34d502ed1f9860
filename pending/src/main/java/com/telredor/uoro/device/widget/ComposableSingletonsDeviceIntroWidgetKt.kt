/*
 * Holds one replaceable composable row content that shows a single fixed text label with default
 * styling.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Suppress("TestFunctionName")
object `ComposableSingletons$DeviceIntroWidgetKt` {
    internal var lambda_1: @Composable RowScope.() -> Unit = { Text("开始连接") }
}
