/*
 * Places guide content for the video area at the video rect's top-left, shifted 91 dp right and
 * 104 dp up, converted to pixels with the given Density.
 */
package com.telredor.uoro.module_home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Description:运营坐标指向视频区域
 */
class VideoRectOffsetFirst(private val videoRect: MutableState<Rect>) : Function1<Density, IntOffset> {
    override fun invoke(it: Density): IntOffset {
        val rectOffset =
            IntOffset(videoRect.value.topLeft.x.roundToInt(), videoRect.value.topLeft.y.roundToInt())
        val operationalOffset = IntOffset(it.run { 91.dp.roundToPx() }, it.run { (-104).dp.roundToPx() })
        // For example, at density 2 a top-left of (20.3, 300.5) rounds to (20, 301), and adding
        // (182, -208) gives (202, 93).
        return IntOffset(rectOffset.x + operationalOffset.x, rectOffset.y + operationalOffset.y)
    }
}
