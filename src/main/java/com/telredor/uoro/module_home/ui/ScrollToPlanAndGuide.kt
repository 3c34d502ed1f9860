package com.telredor.uoro.module_home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.delay

/**
 * Scroll the page to the top of the plan rect,
 * then move the guide to index 2.
 */
suspend fun scrollToPlanAndGuide(
    scrollState: androidx.compose.foundation.ScrollState,
    planRect: MutableState<Rect>,
    guideIndex: MutableState<Int>
) {
    // Suspends until the scroll ends, so index 2 is set only after the page has moved; fractional
    // tops truncate.
    scrollState.scrollTo(planRect.value.top.toInt())
    delay(150)
    guideIndex.value = 2
}
