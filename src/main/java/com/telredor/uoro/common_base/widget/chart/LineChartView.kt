/*
 * Draws a line chart with bars. onDrawAxisY strokes a line through every point with a horizontal
 * theme gradient, then runs the base drawing over it. For the point at position and its screen
 * offsets, onDrawY draws a gradient column to the baseline, an optional value label and a ring
 * marker.
 */
package com.telredor.uoro.common_base.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import com.telredor.uoro.common_base.extend.dp

class LineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseChart(context, attrs, defStyleAttr) {
    var showYValue: Boolean = false

    val columnPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f.dp
        }
    }
    var columnWidth: Float = 12f.dp
    val pointPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f.dp
        }
    }
    val linePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = 2f.dp
            style = Paint.Style.STROKE
        }
    }

    override fun onDrawAxisY(canvas: Canvas) {
        val path = Path()
        // Starts at the first point; forEach then repeats it as a zero-length segment.
        path.moveTo(getX(data[0]), getY(data[0]))
        data.forEach {
            path.lineTo(getX(it), getY(it))
        }
        linePaint.shader = LinearGradient(
            0f, 0f, width.toFloat(), 5f, themeColor, withAlpha(themeColor, 0.5f),
            Shader.TileMode.MIRROR
        )
        canvas.drawPath(path, linePaint)
        super.onDrawAxisY(canvas)
    }

    override fun onDrawY(canvas: Canvas, offsetX: Float, offsetY: Float, position: Int) {
        super.onDrawY(canvas, offsetX, offsetY, position)
        // Theme color at the baseline fading to half alpha at the point's y, mirrored beyond that
        // range.
        columnPaint.shader = LinearGradient(
            0f, startingPointY, 5f, offsetY, themeColor, withAlpha(themeColor, 0.5f),
            Shader.TileMode.MIRROR
        )
        // Centred on offsetX, a 12 dp column spans 6 dp on each side, from the point down to
        // startingPointY.
        canvas.drawRect(
            offsetX - columnWidth / 2,
            offsetY,
            offsetX + columnWidth / 2,
            startingPointY,
            columnPaint
        )
        if (showYValue) {
            // The label is centred on the point, one text size above it.
            val textWidth =
                textPaint.measureText(formatYAxisValue.invoke(data[position].yData))
            canvas.drawText(
                formatYAxisValue.invoke(data[position].yData),
                offsetX - textWidth / 2, offsetY - textPaint.textSize, textPaint
            )
        }
        // A 4 dp theme circle under a 2 dp white one makes a ring.
        canvas.drawCircle(offsetX, offsetY, 4f.dp, pointPaint.apply { color = themeColor })
        canvas.drawCircle(offsetX, offsetY, 2f.dp, pointPaint.apply { color = Color.WHITE })
    }
}
