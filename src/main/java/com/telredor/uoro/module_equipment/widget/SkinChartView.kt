/*
 * Draws a bar chart of moisture, oil and elasticity for up to two skin records, with a before bar
 * and an after bar for each category. Setting report schedules a redraw. onDraw then either prints
 * a no-data message or draws the axes and grid, followed by the bars and the legend. getMaxValue
 * supplies the shared top value used for both the grid labels and the pixels-per-unit scale of the
 * bars. axisPaint and chartPaint are shared and recoloured during a draw, so each drawing step
 * sets its own colour and shader before use.
 */
package com.telredor.uoro.module_equipment.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.common_base.extend.sp
import com.telredor.uoro.module_equipment.bean.SkinRecord

/**
 * 肌肤报告展示
 */
class SkinChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Only the first two records are read: index 0 is drawn as before and index 1 as after.
     * postInvalidate lets the list be set from a thread other than the UI thread.
     */
    var report: List<SkinRecord>? = null
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * Left edge of the plot; the Y axis and grid lines start here, leaving room for the value
     * labels drawn at x = 0.
     */
    var startingPointX = 24f.dp
    /**
     * Taken from the current height on each read, so the axis follows a change in height.
     */
    val startingPointY: Float get() = (height - 60.dp).toFloat()
    /**
     * The JVM name keeps this getter from clashing with View.getPaddingTop. The value is added to
     * the baseline to get the bars' zero level and subtracted from each grid step.
     */
    @get:JvmName("getPaddingTop_2")
    val chartPaddingTop = 24f.dp
    val columnWidth = 14f.dp
    val green = Color.parseColor("#077F6A")
    val lightGreen = Color.parseColor("#A9DFD5")
    val pink = Color.parseColor("#FAB3AD")
    val lightPink = Color.parseColor("#F9CDC9")
    val axisPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = green
            strokeWidth = 1f.dp
            textSize = 13f.dp
        }
    }

    /**
     * Being lazy, the gradient takes the view height at first draw and keeps it after any later
     * resize; the mirror mode repeats pink to light pink beyond that height.
     */
    val pinkFader: LinearGradient by lazy {
        LinearGradient(
            0f, 0f, 5f, height.toFloat(), pink, lightPink, Shader.TileMode.MIRROR
        )
    }
    val greenFader: LinearGradient by lazy {
        LinearGradient(
            0f,
            0f,
            5f,
            height.toFloat(),
            green,
            lightGreen,
            Shader.TileMode.MIRROR
        )
    }
    val chartPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#FAB3AD")
            strokeWidth = 1f.dp
            textSize = 13f.dp
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null or empty report shows only a centred message, with no axes.
        if (report.isNullOrEmpty()) {
            val text = "暂无数据！"
            val lineTextWidth = axisPaint.measureText(text)
            canvas.drawText(
                text,
                width / 2 - lineTextWidth / 2,
                height / 2 - 5f.dp,
                axisPaint
            )
            return
        }
        onDrawAxis(canvas)
        onDrawData(canvas)
    }

    /**
     * Returns the largest of the three values across the first and second records, or 0 when there
     * is no first record. Each sortedSetOf orders one record's three values, so last() is that
     * record's maximum. For example, before (40, 55, 30) and after (60, 20, 35) compare 55 against
     * 60 and return 60.
     */
    fun getMaxValue(): Int {
        val before = report?.getOrNull(0)
        val list1 = before?.let { sortedSetOf(it.moisture, it.elasticity, it.oil) }
        val after = report?.getOrNull(1)
        val list2 = after?.let { sortedSetOf(it.moisture, it.elasticity, it.oil) }
        return if (list1 != null && list2 != null) {
            if (list1.last() > list2.last()) {
                list1.last()
            } else {
                list2.last()
            }
        } else if (list1 != null && list2 == null) {
            list1.last()
        } else {
            0
        }
    }

    private fun onDrawAxis(canvas: Canvas) {
        //绘制Y轴
        axisPaint.color = green
        axisPaint.shader = null
        // The Y axis runs from the top of the view down to the baseline.
        canvas.drawLine(startingPointX, 0f, startingPointX, startingPointY, axisPaint)

        // spacing between grid lines, current line position and value step per line
        val rule = (height - 12.dp) / 4
        var baseCoordinate = startingPointY
        val scale = getMaxValue() / 4

        (0 until 4).forEach { index ->
            //绘制横向刻度
            canvas.drawLine(
                startingPointX,
                baseCoordinate,
                width.toFloat(),
                baseCoordinate,
                chartPaint.apply {
                    shader = null
                    color = lightGreen
                })
            canvas.drawText(
                "${index * scale}",
                0f,
                baseCoordinate + 5f.sp,
                axisPaint
            )
            // Each next grid line sits rule minus chartPaddingTop higher. For example, with rule
            // at 100 px and a 24 dp padding of 72 px, the lines are 28 px apart.
            baseCoordinate -= rule - chartPaddingTop
        }
        //绘制X轴
        canvas.drawLine(
            startingPointX,
            startingPointY,
            width.toFloat(),
            startingPointY,
            axisPaint
        )
    }

    /**
     * Places the categories at a quarter, half and three quarters of the width, with labels 28 dp
     * below the baseline. Half the measured width of the moisture label is reused to centre all
     * three labels.
     */
    private fun onDrawData(canvas: Canvas) {
        axisPaint.shader = null
        axisPaint.color = green
        var labelY = startingPointY + 28.dp
        val labelSpacing = width / 4
        val waterPaddingLeft = axisPaint.measureText("水份")
        val waterStartingPointX = labelSpacing
        canvas.drawText("水份", waterStartingPointX - waterPaddingLeft / 2, labelY, axisPaint)
        //绘制水分数据
        onDrawColumnData(
            canvas,
            waterStartingPointX.toFloat(),
            report?.getOrNull(0)?.moisture,
            report?.getOrNull(1)?.moisture
        )

        val oilStartingPointX = labelSpacing * 2
        canvas.drawText("油份", oilStartingPointX - waterPaddingLeft / 2, labelY, axisPaint)
        //绘制油分数据
        onDrawColumnData(
            canvas,
            oilStartingPointX.toFloat(),
            report?.getOrNull(0)?.oil,
            report?.getOrNull(1)?.oil
        )

        val elasticityStartingPointX = labelSpacing * 3
        canvas.drawText(
            "弹性",
            elasticityStartingPointX - waterPaddingLeft / 2,
            labelY,
            axisPaint
        )
        //绘制弹性数据
        onDrawColumnData(
            canvas,
            elasticityStartingPointX.toFloat(),
            report?.getOrNull(0)?.elasticity,
            report?.getOrNull(1)?.elasticity
        )
        //绘制说明
        if (report?.size ?: 0 > 1) {
            // The legend is drawn only when a second record exists, along the bottom edge. A green
            // dot leads the before text left of labelX, and a pink dot leads the after text to its
            // right.
            val labelX = (width - startingPointX) / 2
            val textPaddingLeft = axisPaint.measureText("使用胸膜前")
            labelY = height.toFloat()
            axisPaint.shader = null
            //绘制圆点
            canvas.drawCircle(
                labelX - textPaddingLeft - 10f.dp,
                labelY - 6f.dp,
                4f.dp,
                axisPaint.apply {
                    color = green
                }
            )
            canvas.drawCircle(
                labelX + 26f.dp,
                labelY - 6f.dp,
                4f.dp,
                axisPaint.apply {
                    color = pink
                }
            )
            //绘制文字
            canvas.drawText("使用胸膜前", labelX - textPaddingLeft, labelY - 2f.dp, axisPaint.apply {
                // This leaves axisPaint grey; onDrawAxis and onDrawData set it back to green at
                // the start of the next draw.
                color = Color.parseColor("#9E9FA3")
            })
            //绘制文字
            canvas.drawText("使用胸膜后", labelX + 36f.dp, labelY - 2f.dp, axisPaint)
        }
    }

    private fun onDrawColumnData(
        canvas: Canvas,
        spacing: Float,
        beforeValue: Int?,
        afterValue: Int?,
    ) {
        // Gives pixels per unit, so that the maximum rises the full baseline height;
        // coerceAtLeast(1) avoids dividing by zero when getMaxValue returns 0. For example, a
        // baseline at 600 px and a maximum of 60 give 10 px per unit.
        val scale = startingPointY / getMaxValue().coerceAtLeast(1)
        val labelY = startingPointY
        // Bar tops are measured from 24 dp below the baseline, while bar bottoms stop at height
        // minus 61 dp, which is 1 dp above the baseline.
        val offsetTop = labelY + chartPaddingTop
        // With both values present, the before bar fills one column width left of the category
        // centre and the after bar one width to its right.
        if (beforeValue != null && afterValue != null) {
            val beforeLabelPaddingLeft = axisPaint.measureText("$beforeValue")
            //绘制柱
            canvas.drawRect(
                spacing - columnWidth,
                (offsetTop) - beforeValue * scale,
                spacing,
                height.toFloat() - 61f.dp,
                chartPaint.apply {
                    shader = greenFader
                })
            // Centres the text over the before bar: spacing - w - (columnWidth - w) / 2 equals
            // spacing - (columnWidth + w) / 2, and the text sits 8 dp above the bar top.
            canvas.drawText(
                "$beforeValue",
                spacing - beforeLabelPaddingLeft - (columnWidth - beforeLabelPaddingLeft) / 2,
                (offsetTop) - beforeValue * scale - 8f.dp, chartPaint.apply {
                    shader = null
                    color = green
                }
            )

            val afterLabelPaddingLeft = axisPaint.measureText("$afterValue")
            //绘制柱
            canvas.drawRect(
                spacing + columnWidth,
                (offsetTop) - afterValue * scale,
                spacing,
                height.toFloat() - 61f.dp,
                chartPaint.apply {
                    shader = pinkFader
                })
            // spacing + (columnWidth - w) / 2 centres the text over the after bar, which spans
            // spacing to spacing + columnWidth.
            canvas.drawText(
                "$afterValue",
                spacing + (columnWidth - afterLabelPaddingLeft) / 2,
                (offsetTop) - afterValue * scale - 8f.dp, chartPaint.apply {
                    color = pink
                    shader = null
                }
            )
        } else {
            // With only one value, a single bar is centred on the category and drawn with
            // axisPaint in the green gradient; with neither value it is drawn for 0.
            val value = beforeValue ?: afterValue ?: 0
            val labelPaddingLeft = axisPaint.measureText("$value")
            //绘制柱
            canvas.drawRect(
                spacing - columnWidth / 2,
                offsetTop - value * scale,
                spacing + columnWidth / 2,
                height.toFloat() - 61f.dp,
                axisPaint.apply {
                    shader = greenFader
                })
            canvas.drawText(
                "$value",
                spacing - labelPaddingLeft / 2,
                offsetTop - value * scale - 8f.dp,
                axisPaint.apply {
                    color = green
                    // Clears the gradient so that later text and lines drawn with axisPaint use a
                    // flat colour.
                    shader = null
                }
            )
        }
    }
}
