/*
 * Holds a composable that draws a TopBar title over a transparent background.
 */
package com.telredor.uoro.module_home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.telredor.uoro.common_base.widget.compose.TopBar

/**
 * White content color keeps the title readable on whatever lies behind the transparent bar.
 */
internal val ProjectStrategyLambda1: @Composable () -> Unit = {
    TopBar(
        "护理项目攻略",
        backgroundColor = Color.Transparent,
        contentColor = Color.White
    )
}
