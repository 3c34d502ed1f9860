/*
 * Scrolls the page by the summed tops of the video, helper and end rects, then advances the guide
 * to step 4, all inside a coroutine on the given scope.
 */
package com.telredor.uoro.module_home.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description: 按视频、助手和结束区域的顶部位置之和滑动，随后切换到第4步引导
 */
class GuideScrollLauncher(private val scope: CoroutineScope, private val scrollState: ScrollState, private val videoRect: MutableState<Rect>, private val helperRect: MutableState<Rect>, private val endRect: MutableState<Rect>, private val guideIndex: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, and the scroll and step change run later in this coroutine.
        scope.launch {
            // Each top is truncated to Int before summing, so tops of 200.7, 50.2 and 300.9 give
            // 550.
            val verticalVal = videoRect.value.top.toInt()+helperRect.value.top.toInt()+endRect.value.top.toInt()
            scrollState.scrollTo(verticalVal)
            // scrollTo has already resumed here, so step 4 is set 150 ms after the scroll ends.
            delay(150L)
            guideIndex.value = 4
        }
    }
}
