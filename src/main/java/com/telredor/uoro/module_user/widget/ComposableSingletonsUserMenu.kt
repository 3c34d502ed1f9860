/*
 * Holds one shared RowScope composable that shows only the text "确定", with no styling set.
 */
package com.telredor.uoro.module_user.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsUserMenu {
  internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(text = "确定")
  }
}
