/*
 * Wraps a pager-page composable lambda and renders it by passing the PagerScope receiver and the
 * page index explicitly.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.Composable

import com.google.accompanist.pager.PagerScope

private class PagerUpdateDialogPageContent(
    private val pager: @Composable (PagerScope.(Int) -> Unit)
) {
    @Composable
    fun Content(pagerScope: PagerScope, page: Int) {
        pager.invoke(pagerScope, page)
    }
}
