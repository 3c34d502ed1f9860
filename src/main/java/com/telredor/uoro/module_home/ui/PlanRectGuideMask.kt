/*
 * Builds a GuideMask for the plan area from the current planRect state, with a corner radius of
 * 100 on each axis.
 */
package com.telredor.uoro.module_home.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.dp
import com.telredor.uoro.module_home.widget.GuideMask

/**
 * Description:计划区域蒙蔽大小
 */
class PlanRectGuideMask(private val context: Context,private val planRect: MutableState<Rect>) : Function1<Context, GuideMask> {
    override fun invoke(it: Context): GuideMask {
        val element = GuideMask(context).apply {
            // planRect is read on each invoke, so the mask uses the rect at that moment, as
            // integer Android coordinates.
            rectF = planRect.value.toAndroidRect()
            // The radius is the raw dp number (100f), set without density conversion.
            radiusX = 100.dp.value
            radiusY = 100.dp.value
        }
        return element
    }
}
