package com.telredor.uoro.module_home.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.dp
import com.telredor.uoro.module_home.widget.GuideMask

// --- Guide mask view factory ---

class GuideMaskFactory(
    private val context: Context,
    private val helperRect: MutableState<Rect>
) : (android.content.Context) -> GuideMask {
    // The mask is built with the captured context, not the one passed in
    override fun invoke(ctx: android.content.Context) = GuideMask(context).apply {
        // The rect is read once when the view is created; later changes to helperRect do not move
        // this mask.
        rectF = helperRect.value.toAndroidRect()
        radiusX = 12.5f.dp
    }
}
