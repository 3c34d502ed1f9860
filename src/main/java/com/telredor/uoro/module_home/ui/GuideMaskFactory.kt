/*
 * Builds a GuideMask view for Compose interop from the context captured at construction; when a
 * helper rectangle state is supplied, the mask takes its current bounds as a cut-out with corner
 * radius 12.5.
 */
package com.telredor.uoro.module_home.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect

import com.telredor.uoro.module_home.widget.GuideMask

// 引导遮罩工厂。
// 用捕获的 context 建出 GuideMask(context)；给了 helperRect 时在小助手处留出圆角孔。
internal class GuideMaskFactory(private val context: Context, private val helperRect: MutableState<Rect>? = null) : Function1<Context, GuideMask> {
    /**
     * The Context argument is ignored; the mask is always created from the constructor's context.
     */
    override fun invoke(it: Context): GuideMask {
        return GuideMask(context).apply {
            helperRect?.let {
                rectF = it.value.toAndroidRect()
                radiusX = 12.5f
            }
        }
    }
}
