/*
 * Holds three ready-made label lambdas for RowScope content slots. They show connect, disconnect
 * and enter text, all at 15sp.
 */
package com.telredor.uoro.module_equipment.ui.device

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object RobotComposables {
    val connectLabel: @Composable RowScope.() -> Unit = {
        Text(
            "连接",
            color = Color.White,
            fontSize = 15.sp,
        )
    }

    /**
     * Unlike the connect and enter labels, which are white, this one uses a fixed opaque green
     * colour value.
     */
    val disconnectLabel: @Composable RowScope.() -> Unit = {
        Text(
            "断开",
            color = Color(0xFF077F6A),
            fontSize = 15.sp,
        )
    }

    val enterLabel: @Composable RowScope.() -> Unit = {
        Text(
            "进入",
            color = Color.White,
            fontSize = 15.sp,
        )
    }
}
