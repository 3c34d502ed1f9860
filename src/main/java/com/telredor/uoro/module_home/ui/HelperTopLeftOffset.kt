package com.telredor.uoro.module_home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Position at the helper rect's top-left, shifted right by 152dp and down by 55dp.
 */
class HelperTopLeftOffset(
    private val helperRect: MutableState<Rect>
) : (androidx.compose.ui.unit.Density) -> IntOffset {
    override fun invoke(density: androidx.compose.ui.unit.Density): IntOffset {
        val r = helperRect.value
        val base = IntOffset(r.topLeft.x.roundToInt(), r.topLeft.y.roundToInt())
        // The dp shifts are turned into rounded pixels with the given density, e.g. density 2 adds
        // 304 by 110 px to the top-left.
        val offset = with(density) { IntOffset(152.dp.roundToPx(), 55.dp.roundToPx()) }
        return base + offset
    }
}
