/*
 * Stores a pager state and target page; run must be called from a coroutine and jumps there
 * without animation.
 */
package com.telredor.uoro.module_home.widget

import com.google.accompanist.pager.PagerState

internal class  ScrollPagerToPage(private val rememberPagerState: PagerState, private val page: Int) {
    suspend fun run() {
        rememberPagerState.scrollToPage(page)
    }
}
