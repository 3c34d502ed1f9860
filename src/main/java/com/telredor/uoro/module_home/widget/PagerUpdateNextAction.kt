/*
 * Moves a pager dialog forward one step. Because the scroll suspends, a launched coroutine
 * animates to the next page. On the last page the action hides the dialog instead.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PagerUpdateNextAction(
    private val pagerState: PagerState,
    private val isShow: MutableState<Boolean>,
    private val onCommit: () -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Page 2 is the last page: close the dialog and commit.
        if (pagerState.currentPage == 2) {
            // The dialog is hidden before onCommit runs, so the callback already sees isShow as
            // false.
            isShow.value = false
            onCommit.invoke()
        } else {
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
