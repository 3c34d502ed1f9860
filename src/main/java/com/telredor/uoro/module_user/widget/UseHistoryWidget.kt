/*
 * Draws a care-history summary card in Compose: a header row with a button, an animated
 * bar-and-line chart, two optional stat columns and an optional tip. UseHistoryWidget owns a
 * 0-to-1 animation value and passes it to UseHistoryChart, which multiplies every plotted value by
 * it, so bars and points grow from the baseline as it rises. UseHistoryChart draws everything on
 * one Canvas with a single shared line Paint and a single framework text Paint. Each draw call
 * resets only some properties, so later calls depend on what earlier ones left set. PreviewHistory
 * supplies seven sample points and a click callback that empties them to show the placeholder.
 */
package com.telredor.uoro.module_user.widget

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Random
import kotlin.math.roundToInt

@Preview(widthDp = 375, heightDp = 500)
@Composable
fun PreviewHistory() {
    val random = Random()
    val startAnimate = remember {
        mutableStateOf(false)
    }
    val animateProgress by animateFloatAsState(
        targetValue = if (startAnimate.value) 1f else 0f
    )
    val chartData = remember {
        mutableStateOf(
            arrayListOf(
                "10.1" to 4,
                "10.2" to 5,
                "10.3" to 6,
                "10.4" to 8,
                "10.5" to 8,
                "10.6" to 9,
                "10.7" to 12
            )
        )
    }
    // Keyed on the two state holders, which remember keeps stable, so one click lambda is reused
    // across recompositions. A click swaps in an empty list, which makes the chart show its
    // placeholder, and flips startAnimate.
    val onClickMore = remember(chartData, startAnimate) {
        {
            chartData.value = arrayListOf()
            startAnimate.value = !startAnimate.value
        }
    }
    // 0.4f * 100 is the Float 40.0, so the stat column prints it as 40.0%.
    UseHistoryWidget(
        chartData.value,
        "胸部",
        0.4f * 100,
        "你最近的护理不够积极哦，要多做才会看到效果哟！",
        onClickMore = onClickMore
    )
}

/**
 * chartData holds (label, value) pairs in drawing order, and null is drawn like an empty list.
 * Each optional argument controls whether its own section appears.
 */
@Composable
fun UseHistoryWidget(
    chartData: List<Pair<String, Int>>?,
    oftenUsePosition: String?,
    similarPeople: Number?,
    tips: String?,
    playAnimate: Boolean = true,
    onClickMore: () -> Unit
) {
    // Latches once the animation settles at 1, keeping the target at 1 so the chart stays fully
    // drawn even if playAnimate later turns false.
    val animateAlreadyRun = remember {
        mutableStateOf(false)
    }
    // Tweens toward the target over 750 ms with no delay. The listener receives the settled value,
    // and only a finish at 1 sets the latch, so settling at 0 changes nothing.
    val animate by animateFloatAsState(
        targetValue = if (playAnimate || animateAlreadyRun.value) 1f else 0f,
        animationSpec = TweenSpec(750, 0),
        finishedListener = {
            if (it == 1f) {
                animateAlreadyRun.value = true
            }
        }
    )
    Column(
        Modifier
            .wrapContentHeight()
            .padding(18.dp, 19.dp, 23.dp, 23.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weighted title takes all the width the button leaves, which pushes the button to the
        // end. The 20dp offset then shifts the button right, into the column's 23dp end padding.
        Row() {
            Text(
                modifier = Modifier.weight(1f),
                text = "最近7次护理记录",
                fontSize = 16.sp,
                fontWeight = FontWeight.Black,
                color = Color(0xFF262734)
            )
            TextButton(
                modifier = Modifier
                    .height(24.dp)
                    .offset(20.dp, 0.dp),
                onClick = onClickMore,
                contentPadding = PaddingValues(
                    horizontal = 12.dp, vertical = 2.dp
                ), content = ComposableSingletonsUseHistoryWidget.lambda1
            )
        }
        UseHistoryChart(chartData ?: listOf(), animate)
        Spacer(modifier = Modifier.height(38.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Shown only for a non-blank value other than "-". If both stats are hidden, the row
            // is empty but still follows the 38dp spacer.
            if (!oftenUsePosition.isNullOrBlank() && oftenUsePosition != "-") {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = oftenUsePosition, fontSize = 24.sp, color = Color(0xFFDD5A42))
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(text = "常护理部位", fontSize = 13.sp, color = Color(0xFF9E9FA3))
                }
            }
            // Null and zero both hide the column. The Number prints with its own toString, so a
            // Float 40 shows as 40.0 and an Int 40 as 40.
            if (similarPeople != null && similarPeople.toDouble() != 0.0) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = "$similarPeople%", fontSize = 24.sp, color = Color(0xFFDD5A42))
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(text = "跟我一样的人", fontSize = 13.sp, color = Color(0xFF9E9FA3))
                }
            }
        }
        // Only null hides the tip, so an empty string still adds the 28dp spacer and an empty
        // text.
        if (tips != null) {
            Spacer(modifier = Modifier.height(28.dp))
            Text(text = tips, fontSize = 12.sp, color = Color(0xFFF0C775))
        }
    }
}

/**
 * 用户历史记录图表。
 * 纵坐标显示数值，横坐标显示日期。
 * 使用数据动画动画来做入场动画。
 */
@Composable
fun UseHistoryChart(data: List<Pair<String, Int>>, animate: Float) {
    // 确保数据不为空
    if (data.isEmpty()) {
        // Uses the same full width and 180dp height as the canvas, so the card keeps its size with
        // no data.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "暂无数据", color = Color.Gray)
        }
        return
    }
    println("UseHistoryChart data:" + data)
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
    ) {
        // 获取Canvas上下文
        val canvas = drawContext.canvas
        // 找出数据的最大值，用于计算Y轴刻度
        var maxValue = 0
        // maxValue starts at 0, so if every value is zero or negative it stays 0; the y formula
        // below then divides by 1 instead.
        for (pair in data) {
            if (pair.second > maxValue) {
                maxValue = pair.second
                println("折线图值最大为：$maxValue")
            }
        }
        // 绘制基础画笔
        val linePaint = Paint().apply {
            color = Color(0xFF077F6A)
            strokeWidth = 1.dp.roundToPx().toFloat()
        }
        // One framework Paint serves all text. Its size is set only for the axis labels, and the
        // date labels later measure and draw at that size, changing only the colour.
        val textPaint = Paint().asFrameworkPaint()

        // 计算图表的边界
        val chartBounds = Rect(
            20.dp.roundToPx().toFloat(),
            50.dp.roundToPx().toFloat(),
            size.width - 10.dp.roundToPx(),
            size.height - 20.dp.roundToPx()
        )

        // 绘制Y轴刻度线和标签
        val ySteps = 3
        // The plot runs from 20dp in from the left to 10dp short of the right, and from 50dp down
        // to 20dp above the bottom. Three steps give four grid lines; a 110px-high plot gets one
        // every 36.67px.
        val yStepSize = chartBounds.height / ySteps

        // 先绘制一个"min"标签
        canvas.nativeCanvas.drawText(
            "min",
            0.dp.toPx(),
            25.dp.roundToPx().toFloat(),
            textPaint.apply {
                textSize = 10.sp.roundToPx().toFloat()
                color = 0xFFADD5CE.toInt()
            }
        )

        // 绘制Y轴刻度线和标签
        for (i in 0..ySteps) {
            val y = chartBounds.top + (i * yStepSize)

            // 绘制横向参考线
            val lineStart = Offset(chartBounds.left, y)
            val lineEnd = Offset(chartBounds.right, y)

            // The upper three lines fade to transparent along their length. The last pass clears
            // the shader, and the Y axis drawn later relies on that, because its apply block sets
            // only width and colour.
            if (i < ySteps) {
                // 为上面的线添加梯度
                linePaint.shader = LinearGradientShader(
                    colors = listOf(Color(0x3581C7BA), Color.Transparent),
                    from = Offset(chartBounds.left, y),
                    to = Offset(chartBounds.right, y)
                )
            } else {
                // 底部一条线不加梯度
                linePaint.shader = null
                linePaint.color = Color(0xFF077F6A)
            }

            canvas.drawLine(lineStart, lineEnd, linePaint)

            // 绘制Y轴刻度值
            val scaleValue = maxValue - (maxValue * i / ySteps.toFloat()).roundToInt()
            // Labels count down from maxValue at the top to 0 at the bottom. With maxValue 12 they
            // read 12, 8, 4, 0; with 8, rounding 2.67 and 5.33 gives 8, 5, 3, 0.
            canvas.nativeCanvas.drawText(
                scaleValue.toString(),
                0.dp.toPx(),
                y + 3.dp.roundToPx(), // 调整文字位置，确保在刻度线下方
                textPaint.apply {
                    textSize = 10.sp.roundToPx().toFloat()
                    color = 0xFFADD5CE.toInt()
                }
            )
        }

        // xSteps is a left inset, not a count. The plot width minus it is split into seven
        // intervals. With a 300px plot and a 20px inset the interval is 40px, so indices 0 to 6
        // land at left+20 through left+260.
        val xSteps = 20.dp.roundToPx().toFloat()
        // 绘制X轴刻度和日期
        val xInterval = (chartBounds.width - xSteps) / 7

        // 绘制Y轴线
        canvas.drawLine(
            Offset(chartBounds.left, chartBounds.bottom),
            Offset(chartBounds.left, chartBounds.top - 12.dp.roundToPx()),
            linePaint.apply {
                strokeWidth = 1.dp.roundToPx().toFloat()
                color = Color(0xFF077F6A)
            }
        )

        // Filled in data order so that the polygon drawn after the loop joins the points from left
        // to right.
        val pointList = arrayListOf<Offset>()

        // Each point adds a 2dp-radius circle to outPath and a 4dp-radius circle to innerPath;
        // both sets are filled after the loop.
        val outPath = Path()
        val innerPath = Path()
        // 绘制数据点和连接曲线
        data.forEachIndexed { index, (date, value) ->
            // 计算X坐标
            val x = chartBounds.left + xSteps + (index * xInterval)
            // 计算Y坐标（反转Y轴，因为Canvas坐标系统原点在左上角）
            val y = chartBounds.top + (chartBounds.height - (chartBounds.height / maxValue.coerceAtLeast(1) * (value * animate)))

            // y scales value·animate so that maxValue reaches the plot top. With a 110px plot,
            // maxValue 12, value 6 and animate 0.5, the point sits 110 − 110/12·3 = 82.5px below
            // the top, rising to 55px as animate reaches 1.
            pointList.add(Offset(x, y))

            outPath.addOval(Rect(Offset(x, y), 2.dp.roundToPx().toFloat()))
            innerPath.addOval(Rect(Offset(x, y), 4.dp.roundToPx().toFloat()))
            // 绘制指向X轴的连接线
            canvas.drawLine(
                Offset(x, chartBounds.bottom),
                Offset(x, y),
                linePaint.apply {
                    // A 12dp stroke turns each connector into a bar from the baseline to the
                    // point, shaded dark at the bottom and light at the point. This width and
                    // shader stay on the shared paint until the polygon call resets them.
                    strokeWidth = 12.dp.roundToPx().toFloat()
                    shader = LinearGradientShader(
                        colors = listOf(Color(0xFF077F6A), Color(0xFFA9DFD5)),
                        from = Offset(0f, chartBounds.bottom),
                        to = Offset(0f, y)
                    )
                }
            )

            // 绘制日期标签
            val textWidth = textPaint.measureText(date)
            // Centred on the bar by subtracting half the measured width, and placed 15dp below the
            // baseline.
            canvas.nativeCanvas.drawText(
                date,
                x - textWidth / 2,
                chartBounds.bottom + 15.dp.roundToPx(),
                textPaint.apply {
                    color = 0xFF5FB9A2.toInt()
                }
            )
        }

        canvas.nativeCanvas.drawText(
            "日期",
            chartBounds.right - 10.dp.roundToPx(),
            chartBounds.bottom + 15.dp.roundToPx(),
            textPaint.apply {
                color = 0xFF5FB9A2.toInt()
            }
        )

        // Polygon mode joins consecutive points with segments, drawing the line over the bars. The
        // width must return to 1dp here because the last bar left it at 12dp.
        canvas.drawPoints(
            PointMode.Polygon,
            pointList,
            linePaint.apply {
                strokeWidth = 1.dp.roundToPx().toFloat()
                shader = LinearGradientShader(
                    colors = listOf(Color(0xFF077F6A), Color.Transparent),
                    from = Offset(chartBounds.left, 0f),
                    to = Offset(chartBounds.right, 0f)
                )
            }
        )

        // The larger circles are filled first in dark green, then the smaller ones in white on
        // top, so each point shows as a green ring with a white centre. Reversing the order would
        // hide the white centres.
        val out = Outline.Generic(innerPath)
        // Cleared so the horizontal gradient left by the polygon does not shade the markers.
        linePaint.shader = null
        linePaint.color = Color(0xFF077F6A)
        canvas.drawOutline(
            out,
            linePaint
        )

        val inner = Outline.Generic(outPath)
        linePaint.shader = null
        linePaint.color = Color(0xFFFFFFFF)
        canvas.drawOutline(
            inner,
            linePaint
        )
    }
}
