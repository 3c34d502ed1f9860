/*
 * Same jump as ScrollPagerToPage: run suspends while the pager moves, unanimated, to the stored
 * page.
 */
package com.telredor.uoro.module_home.widget

import com.google.accompanist.pager.PagerState

internal class ScrollPagerToPage2(private val rememberPagerState: PagerState, private val page: Int) {
    suspend fun run() {
        rememberPagerState.scrollToPage(page)
    }
}
