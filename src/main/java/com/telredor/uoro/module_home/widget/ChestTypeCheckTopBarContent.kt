/*
 * Builds the top bar lambda for the chest-type screen, with a fixed title and fixed colors.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.telredor.uoro.common_base.widget.compose.TopBar

fun ChestTypeCheckTopBarContent(
    pageIndex: MutableState<Int>
): @Composable () -> Unit = {
    TopBar(
        "让你了解你的胸",
        Color(0xFF339684),
        Color.White,
        onBackClick = remember(pageIndex) {
            // The close action is remembered per pageIndex, so back presses use the same page
            // state as the body.
            ChestTypeCheckCloseAction(pageIndex)
        }
    )
}
