/*
 * Wraps scrollToPlanAndGuide as a no-argument callback that launches it in the given
 * CoroutineScope, so a click handler can start the suspending scroll without suspending itself.
 */
package com.telredor.uoro.module_home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the scroll-to-plan step of the guide in the given scope.
 */
class ScrollToPlanAction(
    private val scope: CoroutineScope,
    private val scrollState: androidx.compose.foundation.ScrollState,
    private val planRect: MutableState<Rect>,
    private val guideIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        scope.launch { scrollToPlanAndGuide(scrollState, planRect, guideIndex) }
    }
}
