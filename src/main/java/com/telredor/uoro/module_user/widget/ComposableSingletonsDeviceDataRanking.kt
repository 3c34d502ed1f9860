/*
 * Holds one shared piece of row content: a "查看更多" label at 14 sp followed by a forward-arrow icon,
 * both drawn in colour 0xFF12A6CA.
 */
package com.telredor.uoro.module_user.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsDeviceDataRanking {
  /**
   * As a val inside an object, this is one lambda instance shared by every caller. Its RowScope
   * receiver means it can only run in a Row-style content slot.
   */
  internal val lambda1: @Composable RowScope.() -> Unit = {
    Text("查看更多", color = Color(0xFF12A6CA), fontSize = 14.sp)
    Icon(imageVector = Icons.TwoTone.ArrowForwardIos, contentDescription = "更多箭头", modifier = Modifier.height(10.dp)                    , tint = Color(0xFF12A6CA))
  }
}
