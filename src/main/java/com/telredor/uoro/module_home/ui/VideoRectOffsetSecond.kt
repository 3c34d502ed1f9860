/*
 * Places a second guide element relative to the video area: the video rect's top-left plus 137 dp
 * right and 276 dp down, in pixels from the given Density.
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
class VideoRectOffsetSecond(private val videoRect: MutableState<Rect>) :
    Function1<Density, IntOffset> {
    override fun invoke(it: Density): IntOffset {
        val rectOffset = IntOffset(videoRect.value.topLeft.x.roundToInt(), videoRect.value.topLeft.y.roundToInt())
        val operationalOffset =IntOffset(it.run { 137.dp.roundToPx() }, it.run { 276.dp.roundToPx() })
        // For example, at density 2 a top-left of (20, 300) gives (20 + 274, 300 + 552) = (294,
        // 852).
        return IntOffset(rectOffset.x+operationalOffset.x,rectOffset.y+operationalOffset.y)
    }

}
