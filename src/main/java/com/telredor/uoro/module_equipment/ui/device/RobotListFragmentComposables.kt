/*
 * Provides a header composable for the robot list. It draws a full-width, 40dp-high row that
 * centres its "我的机器人" text both horizontally and vertically.
 */
package com.telredor.uoro.module_equipment.ui.device

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object RobotListFragmentComposables {
    /**
     * Because it is stored as a lambda value rather than declared as a function, it can be handed
     * straight to any parameter that takes a no-argument composable.
     */
    val myRobotTitle: @Composable () -> Unit = {
        Row(
            Modifier
                .height(40.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text has no size set, so it uses the default text style in effect.
            Text(
                "我的机器人",
                color = Color.Black,
            )
        }
    }
}
