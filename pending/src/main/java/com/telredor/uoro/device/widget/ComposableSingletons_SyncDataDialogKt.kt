/*
 * Keeps one row-scoped composable lambda as a singleton value, created once by
 * composableLambdaInstance with a fixed key.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.sp

object `ComposableSingletons$SyncDataDialogKt` {
  internal val `lambda-1`: @Composable RowScope.() -> Unit = composableLambdaInstance(-985534542,
      false, @Composable fun RowScope.() {
        // Sets only the line height, so color and font size stay at their defaults.
        Text("\u5173\u95ed", lineHeight = 38.sp)
      }) as @Composable RowScope.() -> Unit
}
