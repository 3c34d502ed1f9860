/*
 * Chooses the forward button's label from the pager's current page. Page 2 shows the confirm text,
 * the same page where PagerUpdateNextAction commits; every other page shows the next-step text.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.google.accompanist.pager.PagerState

private class PagerUpdateNextButtonText(private val pagerState: PagerState) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = if (pagerState.currentPage == 2) {
                "确定"
            } else {
                "下一步"
            }
        )
    }
}
