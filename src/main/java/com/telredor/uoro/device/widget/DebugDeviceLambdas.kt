/*
 * Provides two composable lambdas for a debug device view: a small rounded tag and a plain
 * caption. The tag's label comes from the mode number and its background from the selection flag.
 * The caption needs no input.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telredor.uoro.device.getThemeColor

object DebugDeviceLambdas {
     /**
      * The box is 40 by 25dp, and the clip and the background use the same 4dp rounded shape so
      * their corners match.
      */
     val lambda1 = @Composable { mode: Int, isOpen: Int, isSelected: Boolean ->

        Box(
            Modifier
                .width(40.dp)
                .height(25.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(
                    if (true == isSelected) getThemeColor() else Color.Gray,
                    RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Only 1 and 2 have their own labels. Any other mode, such as 0 or 3, falls to the
            // else label.
            val text = when (mode) {
                1 -> {
                    "发送"
                }
                2 -> {
                    "接收"
                }
                else -> {
                    "全部"
                }
            }
            // The text is always white, drawn over either the theme color or gray.
            Text(text, color = Color.White)
        }
    }
     /**
      * Takes no parameters and always shows the same white 12sp caption.
      */
     val lambda2 = @Composable {
        Text(
            "DEBUG",
            color = Color.White,
            fontSize = 12.sp
        )
    }
}
