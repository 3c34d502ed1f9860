/*
 * Draws the data as a smooth curve of cubic Bézier segments, fills the region beneath it with a
 * gradient and overlays a popup for the tapped point. drawBendLine runs from onDrawAxisY after the
 * base drawing. It strokes baseLinePath, copies it to curvePath, and then drawArea closes the same
 * path down to the baseline and fills it. play measures curvePath and animates setPhase, whose
 * dash effect on mPaint reveals the stroke step by step. onClickItem stores the point that
 * onDrawForeground draws as a bubble, a guide line and a marker.
 */
package com.telredor.uoro.common_base.widget.chart

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.PathMeasure
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import com.telredor.uoro.common_base.extend.dp

/**
 * Smooth curve chart with a shaded area and a popup for the clicked point.
 */
class BloodChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseChart(context, attrs, defStyleAttr) {

    /**
     * Curve stroke; drawBendLine resets its style and color on each draw, and setPhase swaps its
     * dash effect.
     */
    val mPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = themeColor
            strokeWidth = 1f.dp
        }

    }
    val mPopPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = withAlpha(themeColor,0.8f)
        }
    }
    /**
     * Set by play and read by setPhase; it stays 0 until play runs.
     */
    var length = 0f

    /**
     * Share of half the neighbour span used as the control offset; 0 would give straight segments.
     */
    val smoothness = 0.35f

    val pointPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f.dp
        }
    }

    /**
     * Being lazy, the gradient keeps the width and startingPointY seen at the first draw.
     */
    private val baseShadow by lazy {
        Paint().apply {
            isAntiAlias = true
            color = themeColor
            strokeWidth = 1f.dp
            shader = LinearGradient(
                startingPointX,
                0f,
                width.toFloat(),
                startingPointY,
                intArrayOf(Color.parseColor("#C5E6DD"), Color.parseColor("#F1F9F7")),
                floatArrayOf(0.5f, 0.85f),
                Shader.TileMode.REPEAT
            )
        }
    }

    val baseLinePath = Path()

    /**
     * Holds the curve alone, copied before drawArea adds the closing edges, so play measures only
     * the curve.
     */
    private val curvePath = Path()

    override fun onDrawAxisY(canvas: Canvas) {
        super.onDrawAxisY(canvas)
        drawBendLine(canvas)

    }

    /**
     * 绘制曲线
     */
    private fun drawBendLine(canvas: Canvas) {
        baseLinePath.reset()
        if (data.size == 0) return
        Log.d("坐标", "" + getX(data[0]))
        baseLinePath.moveTo(getX(data.get(0)), getY(data.get(0)))
        if (1 < data.size) {
            var cx = 0f// 前一个点的贝塞尔控制点x偏移
            var cy = 0f// 前一个点的贝塞尔控制点y偏移
            for (i in 1 until data.size) {
                val point = data[i]
                val prev = data[i - 1]
                // 计算当前点的控制点，根据平滑度等参数
                val lastX = getX(prev) + cx
                val lastY = getY(prev) + cy
                // Example with points (0,50), (100,50), (200,150) at i=1: cx=200/2*0.35=35 and
                // cy=100/2*0.35=17.5, so the second control point is (65,32.5); at the last point,
                // next is the point itself.
                val next = if (i + 1 < data.size) data[i + 1] else point
                cx = (getX(next) - getX(prev)) / 2 * smoothness
                cy = (getY(next) - getY(prev)) / 2 * smoothness
                val nexLastX = getX(point) - cx
                var nexLastY = getY(point) - cy
                // A level start keeps the segment flat: here lastY 50 equals the point's y, so
                // (65,32.5) becomes (65,50).
                if (lastY == getY(point)) {
                    nexLastY = lastY
                }
                Log.d("坐标", "$lastX:$lastY:$nexLastX$nexLastY:${getX(point)}${getY(point)}")
                baseLinePath.cubicTo(lastX, lastY, nexLastX, nexLastY, getX(point), getY(point))

            }
        }
        mPaint.style = Paint.Style.STROKE
        mPaint.color = Color.parseColor("#077F6A")
        canvas.drawPath(baseLinePath, mPaint)
        curvePath.set(baseLinePath)
        drawArea(canvas, data)
    }

    override fun play() {
        // curvePath is only set by drawBendLine, so without a prior draw the measured length is 0.
        val measure = PathMeasure(curvePath, false)
        length = measure.length
        val animator = ObjectAnimator.ofFloat(this, "phase", 0f, 1f)
        animator.duration = 3000
        animator.start()
    }

    fun setPhase(phase: Float) {
        mPaint.pathEffect = createPathEffect(length, phase, 0.0f)
        invalidate()
    }

    private fun createPathEffect(
        pathLength: Float,
        phase: Float,
        offset: Float
    ): PathEffect? {
        // Dash and gap each span the whole curve, and the offset falls from length to 0 as phase
        // rises. With length 400 and phase 0.25, offset 300 draws the first 100 px.
        return DashPathEffect(
            floatArrayOf(pathLength, pathLength),
            pathLength - phase * pathLength
        )
    }

    private fun drawArea(canvas: Canvas, points: List<ChartData>) {
        if (points.isNotEmpty()) {
            // Closes the curve 1 dp above startingPointY, under the last point and then the first.
            baseLinePath.lineTo(getX(points[points.size - 1]), startingPointY - 1.dp)
            baseLinePath.lineTo(getX(points[0]), startingPointY - 1.dp)
            baseLinePath.close()
            Log.d("阴影", "" + getX(points[0]))
            canvas.drawPath(baseLinePath, baseShadow)
        }
    }

    var clickChartData: ChartData? = null

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if (clickChartData != null) {
            val clickChartData = clickChartData!!
            val text = "${"气血"}:${clickChartData.yData}"
            val textWidth = textPaint.measureText(text)
            val padding = 12f.dp
            // startX centres the bubble on the side facing the view's middle, with its near edge 6
            // dp from the point. With 1 dp = 1 px, x 300 in a 400 px view and text 60 wide, the
            // centre is 252 and the bubble spans 210 to 294.
            val startX = if (getX(clickChartData) > width / 2) {
                getX(clickChartData) - textWidth / 2 - padding - 6f.dp
            } else {
                getX(clickChartData) + textWidth / 2 + padding + 6f.dp
            }
            canvas.drawRoundRect(
                startX - textWidth / 2 - padding,
                getY(clickChartData) - 12f.dp,
                startX + textWidth / 2 + padding,
                getY(clickChartData) + 12f.dp,
                2f.dp,
                2f.dp,
                mPopPaint
            )
            canvas.drawText(
                text,
                startX - textWidth / 2,
                getY(clickChartData) + 3f.dp,
                textPaint.apply { color = Color.WHITE })

            canvas.drawLine(
                getX(clickChartData),
                0f,
                getX(clickChartData),
                startingPointY,
                axisPaint
            )
            // A 4 dp theme circle under a 2 dp white one forms a ring.
            canvas.drawCircle(
                getX(clickChartData),
                getY(clickChartData),
                4f.dp,
                pointPaint.apply {
                    color = themeColor
                }
            )
            canvas.drawCircle(getX(clickChartData), getY(clickChartData), 2f.dp, pointPaint.apply {
                color = Color.WHITE
            })
        }
    }

    /**
     * Fixed getters and no-op setters give no x dividers and a zero x start offset.
     */
    override var hasXDivider: Boolean
        get() = false
        set(value) {}

    override var xStartOffset: Float
        get() = 0f
        set(value) {}

    /**
     * Invalidates so onDrawForeground redraws the popup.
     */
    override fun onClickItem(chartData: ChartData) {
        super.onClickItem(chartData)
        clickChartData = chartData
        invalidate()
    }
}
