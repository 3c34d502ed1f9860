/*
 * Places guide content for the end area at the end rect's top-left, shifted 33 dp right and 121 dp
 * up, converted to pixels with the given Density.
 */
package com.telredor.uoro.module_home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Description:运营坐标指向结束区域
 */
class EndRectOffsetFirst(private val endRect: MutableState<Rect>) : Function1<Density, IntOffset> {
    override fun invoke(it: Density): IntOffset {
        val rectOffset =
            IntOffset(endRect.value.topLeft.x.roundToInt(), endRect.value.topLeft.y.roundToInt())
        val operationalOffset = IntOffset(it.run { 33.dp.roundToPx() }, it.run { (-121).dp.roundToPx() })
        // For example, at density 2 a top-left of (100.4, 500.6) rounds to (100, 501), and adding
        // (66, -242) gives (166, 259).
        return IntOffset(rectOffset.x + operationalOffset.x, rectOffset.y + operationalOffset.y)
    }
}
