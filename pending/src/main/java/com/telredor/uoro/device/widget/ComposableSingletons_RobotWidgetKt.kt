/*
 * Keeps composable lambdas as singleton values, each wrapped once by composableLambdaInstance with
 * a fixed key, so callers can pass them as content slots. Three row-scoped ones draw nothing.
 * lambda-4 lays out a column that uses lambda-3 as its button content, and lambda-5 draws styled
 * text.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object `ComposableSingletons$RobotWidgetKt` {
  /**
   * Empty row-scoped body, so it draws nothing when used as a slot.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = composableLambdaInstance(-985554387,
      false, @Composable fun RowScope.() { }) as @Composable RowScope.() -> Unit

  internal val `lambda-2`: @Composable RowScope.() -> Unit = composableLambdaInstance(-985552321,
      false, @Composable fun RowScope.() { }) as @Composable RowScope.() -> Unit

  internal val `lambda-3`: @Composable RowScope.() -> Unit = composableLambdaInstance(-985551071,
      false, @Composable fun RowScope.() { }) as @Composable RowScope.() -> Unit

  internal val `lambda-4`: @Composable () -> Unit = composableLambdaInstance(-985551846,
      false, @Composable fun() {
        // The background comes after the size modifiers, so white fills the whole 100dp-tall,
        // full-width area.
        Column(
          modifier = Modifier.height(100.dp).fillMaxWidth().background(Color.White),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          Text("\u6211\u662f\u6807\u98981111")
          // The click does nothing, and lambda-3 is read when this composes, which gives a button
          // with no label.
          Button(onClick = {}, content = `lambda-3`)
        }
      }) as @Composable () -> Unit

  internal val `lambda-5`: @Composable RowScope.() -> Unit = composableLambdaInstance(-985558276,
      false, @Composable fun RowScope.() {
        // White 15sp text, drawn inside a row scope.
        Text("\u8fde\u63a5", color = Color.White, fontSize = 15.sp)
      }) as @Composable RowScope.() -> Unit
}
