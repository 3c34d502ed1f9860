/*
 * Draws a half-transparent black layer across the whole view and clears a rounded rectangle where
 * rectF is set, so whatever lies beneath shows through only that area. Callers set rectF in pixels
 * and radiusX/radiusY in dp, which onDraw converts on each draw.
 */
package com.telredor.uoro.module_home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.teltarel.common.utils.DpUtils

class GuideMask @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val maskColor: Color = Color.Black.copy(alpha = 0.5f)

    val eraser = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.Transparent.toArgb()
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    var rectF: Rect? = null
    var radiusX: Float = 0f
    var radiusY: Float = 0f

    init {
        // A software layer gives the view its own buffer, so the CLEAR eraser removes mask pixels
        // from that buffer alone.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val transparent = Color.Transparent.toArgb()
        setBackground(GradientDrawable(GradientDrawable.Orientation.BL_TR, intArrayOf(transparent, transparent)))
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(maskColor.toArgb())
        rectF?.let {
            val r = RectF(it)
            canvas.drawRoundRect(r, DpUtils.dp2px(context, radiusX), DpUtils.dp2px(context, radiusY), eraser)
        }
    }
}
