/*
 * Places guide content for the plan area by moving the plan rect's top-left 295 pixels left and 30
 * pixels down; the Density argument goes unused.
 */
package com.telredor.uoro.module_home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Description:运营坐标指向计划区域
 */
class PlanRectOffset(private val planRect: MutableState<Rect>) : Function1<Density, IntOffset> {
    override fun invoke(it: Density): IntOffset {
        // Subtracting (295, -30) in raw pixels means x - 295 and y + 30, so (400.6, 80.2) becomes
        // (105.6, 110.2).
        val offset = planRect.value.topLeft - Offset(295f,-30f)
        // Rounding comes after the shift, so (105.6, 110.2) gives (106, 110).
        val pOffset = IntOffset(offset.x.roundToInt(), offset.y.roundToInt())
        return pOffset
    }
}
