/*
 * Builds a GuideMask for the video area from the current videoRect state, with a corner radius of
 * 15 on each axis.
 */
package com.telredor.uoro.module_home.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.dp
import com.telredor.uoro.module_home.widget.GuideMask

/**
 * Description: 视频区域蒙蔽大小
 */
class VideoRectGuideMask(private val context: Context,private val videoRect: MutableState<Rect>) : Function1<Context, GuideMask> {
    override fun invoke(it: Context): GuideMask {
        val element = GuideMask(context).apply {
            // videoRect is read on each invoke, so the mask matches the rect at that moment,
            // converted to an integer Android rect.
            rectF = videoRect.value.toAndroidRect()
            // The radius is the raw dp number (15f), not converted to pixels.
            radiusX = 15.dp.value
            radiusY = 15.dp.value
        }
        return element
    }
}
