/*
 * Holds a composable slot lambda that draws a 14sp label with 10dp padding at the start and end
 * and none at the top and bottom.
 */
package com.telredor.uoro.module_home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver lets this be passed wherever a Row-scoped content slot is expected.
 */
internal val HomeFragmentLambda1: @Composable RowScope.() -> Unit = {
    Text(
        "更多方案选择",
        modifier = Modifier.padding(
            top = 0.dp,
            bottom = 0.dp,
            start = 10.dp,
            end = 10.dp
        ),
        fontSize = 14.sp
    )
}
