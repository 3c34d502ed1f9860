/*
 * setProgress clamps to 0..100 and invalidates; onDraw clips to a centred circle, paints a
 * wave-topped body of water whose height follows progress, then writes the number.
 */
package com.telredor.uoro.module_home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/** 圆形水波进度球：水位随 progress (0..100) 升高，中间写出数值。 */
class WaterWaveProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val path = Path()
    var progress = 0
        private set

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val r = min(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        canvas.save()
        path.reset()
        path.addCircle(cx, cy, r, Path.Direction.CW)
        canvas.clipPath(path)
        canvas.drawColor(0xFFE6F4F1.toInt())
        // The water line runs from the circle's bottom at 0 to its top at 100: with r = 100 and cy
        // = 100, progress 25 gives 100 + 100 − 50 = 150.
        val level = cy + r - 2 * r * progress / 100f
        path.reset()
        path.moveTo(0f, level)
        // One sine period spans the whole width, with amplitude r/10.
        for (x in 0..width step 4) path.lineTo(x.toFloat(), level + r / 10 * sin(2 * PI * x / width).toFloat())
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.close()
        paint.color = 0xFF20927F.toInt()
        canvas.drawPath(path, paint)
        canvas.restore()
        // Above 50 the water line is over the centre, so the digits sit on water and turn white.
        paint.color = if (progress > 50) Color.WHITE else 0xFF066050.toInt()
        paint.textSize = r * 0.6f
        canvas.drawText("$progress", cx, cy + paint.textSize / 3, paint)
    }
}
