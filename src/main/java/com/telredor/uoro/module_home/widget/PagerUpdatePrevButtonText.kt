/*
 * Chooses the back button's label from the current page. Page 0 shows the close text, where
 * PagerUpdatePrevAction hides the dialog; every other page shows the previous-step text.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.google.accompanist.pager.PagerState

private class PagerUpdatePrevButtonText(private val pagerState: PagerState) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = if (pagerState.currentPage == 0) {
                "关闭"
            } else {
                "上一步"
            }
        )
    }
}
