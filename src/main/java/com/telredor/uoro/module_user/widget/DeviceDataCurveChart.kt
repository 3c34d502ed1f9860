/*
 * Renders a curve section: a header row with an update button, then three equal-width cards, each
 * showing a title, a date, a latest value and a small chart drawn directly with Paint and Path on
 * a Canvas. CurveChartGroup reads a date and a value from each data object, drives a single 0-to-1
 * animation value and passes it to every card and chart. Each chart multiplies its plotted heights
 * or arc sweeps by that value. ChartCard places the text above a chart slot and opens a web page
 * on click. The chart composables draw nothing when they have no data.
 */
package com.telredor.uoro.module_user.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.bean.ChartVO
import com.telredor.uoro.common_base.bean.ScoreVO
import com.telredor.uoro.common_base.bean.UserBloodPressureVO
import com.teltarel.common.utils.log.LogUtils
import java.util.Random

@Composable
fun PreviewChart() {
    val inside = remember {
        mutableStateOf(Random().nextFloat())
    }
    val outside = remember {
        mutableStateOf(Random().nextInt(10).toFloat())
    }
    val lineData = remember {
        mutableStateOf(
            arrayListOf(
                Random().nextFloat(),
                Random().nextFloat(),
                Random().nextFloat(),
                Random().nextFloat(),
                Random().nextFloat(),
                Random().nextFloat(),
                Random().nextFloat()
            )
        )
    }
    val isUpdate = remember {
        mutableStateOf(false)
    }
}

@Composable
fun CurveChartGroup(
    activeVO: ChartVO?,
    moodVO: ChartVO?,
    loopDate: UserBloodPressureVO?,
    playAnimate: Boolean = true,
    isUpdate: Boolean,
    onClickAllUpdate: () -> Unit
) {
    // Latches to true once the animation first ends at 1, so from then on the target stays 1
    // whatever playAnimate becomes.
    val alreadyAnimateRun = remember {
        mutableStateOf(false)
    }
    // The context is captured for the click handlers below. animate targets 0 only while
    // playAnimate is false and no run has finished, and 1 otherwise, moving over 750 ms with no
    // delay. animateFloatAsState starts at its first target, so a first composition with
    // playAnimate true shows full values at once. A change from false to true grows them from 0.
    val context = LocalContext.current
    /** 执行动画状态流，决定外部是否控制 */
    val animate =
        animateFloatAsState(
            targetValue = if (!playAnimate && !alreadyAnimateRun.value) 0f else 1f,
            animationSpec = tween(750, 0),
            finishedListener = {
                if (it == 1.0f) {
                    // Only a run that ends exactly at 1 sets the latch; a run toward 0 never does.
                    alreadyAnimateRun.value = true
                }
            })
    Column(
        Modifier
            .height(251.dp)
            .padding(start = 15.dp, top = 17.dp, end = 15.dp, bottom = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                "我的曲线",
                modifier = Modifier.weight(1f),
                color = Color(0xff262734),
                fontSize = 16.sp,
                fontWeight = FontWeight.Black
            )
            // The button only forwards clicks; the isUpdate flag passed back in picks which of two
            // labels it shows.
            OutlinedButton(
                onClick = onClickAllUpdate,
                modifier = Modifier
                    .height(24.dp),
                border = BorderStroke(1.dp, Color(0xfffc9b2c)),
                contentPadding = PaddingValues(start = 12.dp, top = 2.dp, end = 12.dp, bottom = 2.dp),
                shape = MaterialTheme.shapes.small.copy(
                    CornerSize(12.dp)
                )
            ) {
                Text(
                    text = run { if (isUpdate) "更新中..." else "全部更新" },
                    color = Color(0xfffc9b2c),
                    fontSize = 14.sp
                )
            }
        }
        Row(
            Modifier.padding(horizontal = 0.dp, vertical = 26.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val lastDate = activeVO?.useDate
            // The card value is the num of the first score whose flag is set; with no flagged
            // score, or a null VO or list, the card shows a dash.
            val lastNum = activeVO?.scoreVOList?.firstOrNull { it.flag }?.num
            // Each card opens the same web route with a different curveType query value: 0 here, 1
            // for the mood card and 2 for the loop card.
            ChartCard(
                "活性曲线",
                date = lastDate,
                value = lastNum,
                animate = animate.value,
                onClick = {
                    WebViewActivity.open(context, "uupieh5/#/curve?curveType=0")
                }) {
                ActivityCurveChart(activeVO?.scoreVOList, animate = animate.value)
            }
            Spacer(modifier = Modifier.width(9.dp))
            val lastDate2 = moodVO?.useDate
            val lastNum2 = moodVO?.scoreVOList?.firstOrNull { it.flag }?.num
            ChartCard(
                "情绪曲线",
                date = lastDate2,
                value = lastNum2,
                animate = animate.value,
                onClick = {
                    WebViewActivity.open(context, "uupieh5/#/curve?curveType=1")
                }) {
                MoodCurveChart(moodVO?.scoreVOList, animate = animate.value)
            }
            Spacer(modifier = Modifier.width(9.dp))
            val lastDate3 = loopDate?.useDate
            // The loop card shows min as its text value and also feeds it to the outer ring; a
            // null VO gives a value of 0 against a full-circle maximum of 10.
            val lastNum3 = loopDate?.min
            ChartCard(
                "循环曲线",
                date = lastDate3,
                value = lastNum3,
                animate = animate.value,
                onClick = {
                    WebViewActivity.open(context, "uupieh5/#/curve?curveType=2")
                }) {
                // The ring grows with the animation: min 5, minBasicValue 10 and animate 0.5 give
                // outside 2.5, a quarter turn.
                LoopCurveChart(
                    outside = ((loopDate?.min ?: 0f) * animate.value),
                    outsideMax = loopDate?.minBasicValue ?: 10f
                )
            }
        }
    }
}

@Composable
fun RowScope.ChartCard(
    title: String,
    date: String?,
    value: Float?,
    animate: Float = 1f,
    onClick: () -> Unit = {},
    chart: (@Composable () -> Unit)?
) {
    // Logs the title and value on every recomposition, before the null check.
    LogUtils.d("曲线 $title $value ")
    // A null chart slot emits no card at all, so the remaining weighted cards share the row width.
    if (chart == null) return
    // weight(1f) splits the row evenly among the cards that are emitted; the whole 156dp card
    // surface takes the click.
    Card(
        Modifier
            .height(156.dp)
            .weight(1f)
            .clickable(onClick = onClick),
        shape = MaterialTheme.shapes.medium.copy(
            CornerSize(8.dp)
        ),
        elevation = 2.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Bottom,
        ) {
            // The weighted text box takes all height the chart leaves over, which pushes the chart
            // to the card's bottom edge.
            Box(
                modifier = Modifier
                    .padding(start = 12.dp, top = 16.dp)
                    .weight(1f)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        title,
                        color = Color(0xff616569),
                        fontSize = 14.sp
                    )
                    Text(
                        date ?: "-",
                        color = Color(0xff9e9fa3),
                        fontSize = 12.sp
                    )
                    // The value prints through Float.toString, so 7 shows as 7.0, and null shows
                    // as a dash.
                    Text(
                        value?.toString() ?: "-",
                        color = Color(0xff616569),
                        fontSize = 24.sp
                    )
                }
            }
            chart()
        }
    }
}

/** 活性曲线 */
@Composable
fun ActivityCurveChart(data: List<ScoreVO>?, height: Dp = 45.dp, animate: Float = 1f) {
    // Null or empty data returns before the Canvas, so no space is taken.
    if (data == null || data.isEmpty()) return
    Canvas(modifier = Modifier
        .fillMaxWidth()
        .height(height), onDraw = {
        val canvas = drawContext.canvas
        val paint = Paint().apply {
            style = PaintingStyle.Stroke
            // dp.value is the bare number, so the dashed guide lines are 1 pixel wide at any
            // density.
            strokeWidth = 1.dp.value
            color = Color(0xffFFEFDB)
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
            isAntiAlias = true
        }
        canvas.drawLine(Offset(0f, 10f), Offset(size.width, 10f), paint)
        canvas.drawLine(Offset(0f, size.height / 2), Offset(size.width, size.height / 2), paint)
        canvas.drawLine(Offset(0f, size.height - 10f), Offset(size.width, size.height - 10f), paint)

        var maxValue = 0f
        data.forEach {
            // maxValue starts at 0, so negative nums never raise it; if no num is positive it
            // stays 0 and every bar sits at the lowest position.
            if (it.num > maxValue) maxValue = it.num
        }
        val paint2 = Paint().apply {
            style = PaintingStyle.Stroke
            strokeWidth = 3.dp.roundToPx().toFloat()
            strokeCap = StrokeCap.Round
            isAntiAlias = true
        }
        var x = (size.width - data.size * 3) / data.size
        data.forEach {
            // Flagged entries are green and the rest orange. The step is (width − 3·n)/n and the
            // first bar sits one step in, not at 0. For width 300 and 7 items the step is 39.86,
            // so bars fall near 39.9, 79.7 and so on up to 279.
            paint2.color = Color(if (it.flag) 0xff339684 else 0xffFFBB6C)
            // Each bar is a 12dp vertical segment that starts at y. At animate 1 the largest num
            // gives y = height − (height − 23dp) − 17dp = 6dp, and a num of 0 gives height − 17dp.
            // On a 45dp canvas, bar tops therefore range from 6dp to 28dp. While animate rises,
            // every bar starts at the low position.
            val y =
                (size.height - (if (maxValue == 0f) 0f else it.num * ((size.height - 23.dp.roundToPx()) / maxValue)) * animate) - 17.dp.roundToPx()
            canvas.drawLine(
                Offset(x - 1.5.dp.roundToPx(), y),
                Offset(x - 1.5.dp.roundToPx(), y + 12.dp.roundToPx()),
                paint2
            )
            // Adding the same step each time keeps spacing even; the last bar lands at n·step,
            // which is 3·n pixels short of the right edge.
            x += (size.width - data.size * 3) / data.size
        }
    })
}

/** 情绪曲线 */
@Composable
fun MoodCurveChart(data: List<ScoreVO>?, height: Dp = 45.dp, animate: Float = 1f) {
    // Null or empty data returns before the Canvas, as in the activity chart.
    if (data == null || data.isEmpty()) return
    Canvas(modifier = Modifier
        .fillMaxWidth()
        .height(height), onDraw = {
        val canvas = drawContext.canvas
        var maxValue = 0f
        data.forEach {
            // As in the activity chart, data with no positive num leaves the scale at 0 and the
            // line flat on the bottom edge.
            if (it.num > maxValue) maxValue = it.num
        }
        val paint2 = Paint().apply {
            isAntiAlias = true
            style = PaintingStyle.Fill
            // The gradient runs from the top to the bottom of the canvas and clamps beyond it.
            shader = LinearGradientShader(
                from = Offset(0f, 0f), to = Offset(0f, size.height),
                listOf(
                    Color(0xffFAD7E1),
                    Color(0xfdedf2)
                ),
                tileMode = TileMode.Clamp,
            )
        }

        val y = if (maxValue == 0f) 0f else size.height / maxValue
        val unitWidth = size.width / maxOf(data.size - 1, 1)
        val path = Path()
        path.moveTo(0f, size.height - data[0].num * y * animate)
        for (index in 1 until data.size) {
            // Points are spaced width/(n−1) apart, so the first sits at x = 0 and the last at the
            // right edge; a single item uses the full width as its unit. The y scale is
            // height/max: on a 135px canvas with max 9, a num of 6 plots at 135 − 6·15 = 45.
            val x = (unitWidth * index)
            val lastNum = data[index - 1].num
            // Both control points keep the y of their own end and sit 15px inward, giving flat
            // tangents at each data point; at animate 0 they fall on the ends and the segment is
            // straight.
            val offsetWidth = 15f * animate
            // Consecutive items that compare equal with == are joined by a straight line instead
            // of a curve.
            if (data[index - 1] == data[index])
                path.lineTo(x, size.height - data[index].num * animate * y)
            else
                path.cubicTo(
                    x - unitWidth + offsetWidth,
                    (size.height - lastNum * y * animate),
                    x - offsetWidth,
                    (size.height - data[index].num * y * animate),
                    x,
                    size.height - data[index].num * animate * y
                )
        }
        val paint1 = Paint().apply {
            // The stroke is drawn before the path is extended, so only the curve gets the pink
            // outline; the two lineTo calls then close it along the bottom edge for the gradient
            // fill.
            style = PaintingStyle.Stroke
            strokeWidth = 1.dp.roundToPx().toFloat()
            color = Color(0xffF88DAC)
            isAntiAlias = true
        }
        canvas.drawPath(path, paint1)
        path.lineTo(size.width, size.height)
        path.lineTo(0f, size.height)
        canvas.drawPath(path, paint2)
        data.firstOrNull { it.flag }?.let {
            // Only the first flagged item gets a marker: a filled 6px circle placed 10px above its
            // point, at the index of the first entry equal to it.
            val paint3 = Paint().apply {
                strokeWidth = 6.dp.roundToPx().toFloat()
                style = PaintingStyle.Fill
                color = Color(0xff339684)
                isAntiAlias = true
            }
            canvas.drawCircle(
                Offset(
                    unitWidth * data.indexOf(it),
                    size.height - it.num * y * animate - 10f
                ), 6f, paint3
            )
        }
    })
}

/**
 * 循环曲线
 * @param inside 内圈值
 * @param insideMax 内圈最大值
 * @param outside 外圈值
 * @param outsideMax 外圈最大值
 * @param size 尺寸
 * */
@Composable
fun LoopCurveChart(
    inside: Float? = null,
    insideMax: Float = 10f,
    outside: Float? = null,
    outsideMax: Float = 10f,
    size: Dp = 34.dp
) {
    // The draw lambda is rebuilt only when size, inside, outside or outsideMax change. Because outside carries
    // the animation value, it is rebuilt on every animation frame.
    val onDraw = remember(size, inside, outside, outsideMax) {
        // Pixel sizes are resolved inside the draw lambda, where the DrawScope density is known.
        val draw: DrawScope.() -> Unit = {
            val canvas = drawContext.canvas
            val insideRadius = 10.5.dp.roundToPx().toFloat()
            val strokeWidth = 2.dp.roundToPx().toFloat()
            val paint1 = Paint().apply {
                style = PaintingStyle.Stroke
                this.strokeWidth = strokeWidth
                color = Color(0xffe9e9e9)
                isAntiAlias = true
            }
            val paint2 = Paint().apply {
                style = PaintingStyle.Stroke
                this.strokeWidth = 3.dp.roundToPx().toFloat()
                color = Color(0xffe9e9e9)
                isAntiAlias = true
                strokeCap = StrokeCap.Round
            }
            val center = size.roundToPx().toFloat() / 2
            if (inside != null) {
                canvas.drawCircle(Offset(center, center), insideRadius, paint1)
                // The inner sweep is inside × 36 degrees, so a value of 10 closes the ring; the
                // negative sign runs it counterclockwise from the top (−90°).
                val ins = -(inside * 36f)
                canvas.drawArc(
                    Rect(Offset(center, center), insideRadius),
                    -90f,
                    ins,
                    false,
                    paint2.apply {
                        // apply changes the shared paint2, so each arc sets its own colour right
                        // before it is drawn.
                        color = Color(0xff379BFF)
                    }
                )
            }

            if (outside != null) {
                // The outer ring is inset by 1.5dp, half the 3dp arc stroke, so the arc stays
                // inside the canvas. For example, at density 2 a 34dp canvas is 68px wide, with
                // center 34 and radius 31.
                canvas.drawCircle(
                    Offset(center, center),
                    center - 1.5.dp.roundToPx(),
                    paint1
                )
                // A non-positive maximum draws no arc rather than dividing by it. For example,
                // outside 2.5 with max 10 gives −90°, a quarter turn counterclockwise from the
                // top.
                val out = if (outsideMax > 0f) -(outside * 360f / outsideMax) else 0f
                canvas.drawArc(
                    Rect(Offset(center, center), center - 1.5.dp.roundToPx()),
                    -90f,
                    out,
                    false,
                    paint2.apply {
                        color = Color(0xffFE789F)
                    }
                )
            }

        }
        // The lambda itself is the remembered value handed to Canvas.
        draw
    }

    // offset moves the drawing 15dp right and 11dp up without changing the space the layout
    // reserves.
    Canvas(
        modifier = Modifier
            .size(size)
            .offset(15.dp, (-11).dp), onDraw = onDraw
    )
}
