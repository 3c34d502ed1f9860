/*
 * Suspends until the given scroll state jumps to offset 0.
 */
package com.telredor.uoro.device

import androidx.compose.foundation.ScrollState

suspend fun scrollToTop(scrollState: ScrollState) {
    scrollState.scrollTo(0)
}
