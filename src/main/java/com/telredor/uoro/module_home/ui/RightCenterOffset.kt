/*
 * Supplies, for a given Density, the midpoint of the right edge of the rect held in helperRect,
 * rounded to whole pixels.
 */
package com.telredor.uoro.module_home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class RightCenterOffset(
    private val helperRect: MutableState<Rect>
) : (androidx.compose.ui.unit.Density) -> IntOffset {
    override fun invoke(density: androidx.compose.ui.unit.Density) = IntOffset(
        x = helperRect.value.centerRight.x.roundToInt(),
        y = helperRect.value.centerRight.y.roundToInt()
    )
}
