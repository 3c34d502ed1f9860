package com.telredor.uoro.module_home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Position at the helper rect's top-left, shifted right by 123dp and down by 276dp.
 */
class PlanTopLeftOffset(
    private val helperRect: MutableState<Rect>
) : (androidx.compose.ui.unit.Density) -> IntOffset {
    override fun invoke(density: androidx.compose.ui.unit.Density): IntOffset {
        val r = helperRect.value
        val base = IntOffset(r.topLeft.x.roundToInt(), r.topLeft.y.roundToInt())
        // This offsets from helperRect, not a plan rect; at density 2 the added shift is 246 by
        // 552 px.
        val offset = with(density) { IntOffset(123.dp.roundToPx(), 276.dp.roundToPx()) }
        return base + offset
    }
}
