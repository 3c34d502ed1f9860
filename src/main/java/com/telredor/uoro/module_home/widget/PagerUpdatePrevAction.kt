/*
 * Moves a pager dialog back one page by launching an animated scroll in the given scope. On page 0
 * it closes the dialog instead and, unlike the forward action, runs no callback.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PagerUpdatePrevAction(
    private val pagerState: PagerState,
    private val isShow: MutableState<Boolean>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        if (pagerState.currentPage == 0) {
            isShow.value = false
        } else {
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage - 1)
            }
        }
    }
}
