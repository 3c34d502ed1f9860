/*
 * Builds a GuideMask for the end area from the current endRect state, with a corner radius of 2 on
 * each axis.
 */
package com.telredor.uoro.module_home.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.dp
import com.telredor.uoro.module_home.widget.GuideMask

/**
 * Description: 结束区域蒙蔽大小
 */
class EndRectGuideMask(private val context: Context,private val endRect: MutableState<Rect>) : Function1<Context, GuideMask> {
    override fun invoke(it: Context): GuideMask {
        val element = GuideMask(context).apply {
            // endRect is read on each invoke, so the mask matches the rect at that moment,
            // converted to an integer Android rect.
            rectF = endRect.value.toAndroidRect()
            // The radius is the raw dp number (2f), set without density conversion.
            radiusX = 2.dp.value
            radiusY = 2.dp.value
        }
        return element
    }
}
