/*
 * Renders a project's daily strategy as a Compose screen hosted in a fragment. initView reads the
 * saved category id and asks HomeModel to load the strategy, while onCreateView observes
 * model.projectStrategy so StrategyWidget recomposes with each value. StrategyWidget draws a
 * header with the category name and score, then a scrollable card with one row per strategy item:
 * a colored dot, the name, a CircularProgress ring and an action button.
 */
package com.telredor.uoro.module_home.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.telredor.uoro.module_home.viewmodel.HomeModel
import com.tencent.mmkv.MMKV
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.base.IFragment
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telredor.uoro.module_home.entity.ProjectStrategy
import com.binioter.guideview.DimenUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.arch.utils.AppManager
import com.teltarel.network.utils.GsonUtils

/**
 * Fragment hosting the project strategy widget via Compose.
 */
@Route(path = ARouterConstant.PROJECT_STRATEGY_FRAGMENT)
class ProjectStrategyFragment : Fragment(), IFragment {

    /**
     * Read by both onCreateView and initView; being lateinit, it must be assigned before either
     * runs or access throws UninitializedPropertyAccessException.
     */
    @BindViewModel(isActivity = true)
    lateinit var model: HomeModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireActivity()).apply {
            // observeAsState yields null until the LiveData holds a value, so the first frame may
            // pass null and show the header with no rows.
            setContent { StrategyWidget(model.projectStrategy.observeAsState().value) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to "1" when no categoryId is stored in the default MMKV instance.
        val projectId = MMKV.defaultMMKV().decodeString("categoryId", "1")
        // Nothing is read back here; the screen shows only what model.projectStrategy holds, as
        // observed in onCreateView.
        model.getProjectStrategy(projectId)
    }
}

/**
 * Renders StrategyWidget from fixed sample data, so the layout can be viewed without the model.
 */
@Composable
fun PreStrategyWidget() {
    // Six items of types 1 to 6; types 3 and 4 have status 1 and ratio 1.0, the rest status 0 and
    // ratio 0.0.
    val data =
        "{\n\t\t\"categoryName\": \"丰胸美乳\",\n\t\t\"activeScore\": 30,\n\t\t\"strategyList\": [{\n\t\t\t\"type\": 1,\n\t\t\t\"name\": \"学习胸部护理视频\",\n\t\t\t\"status\": 0,\n\t\t\t\"ratio\": 0.0\n\t\t}, {\n\t\t\t\"type\": 2,\n\t\t\t\"name\": \"记录饮食数据\",\n\t\t\t\"status\": 0,\n\t\t\t\"ratio\": 0.0\n\t\t}, {\n\t\t\t\"type\": 3,\n\t\t\t\"name\": \"记录心情\",\n\t\t\t\"status\": 1,\n\t\t\t\"ratio\": 1.0\n\t\t}, {\n\t\t\t\"type\": 4,\n\t\t\t\"name\": \"记录睡眠\",\n\t\t\t\"status\": 1,\n\t\t\t\"ratio\": 1.0\n\t\t}, {\n\t\t\t\"type\": 5,\n\t\t\t\"name\": \"记录内衣喜好\",\n\t\t\t\"status\": 0,\n\t\t\t\"ratio\": 0.0\n\t\t}, {\n\t\t\t\"type\": 6,\n\t\t\t\"name\": \"使用智能膜护理\",\n\t\t\t\"status\": 0,\n\t\t\t\"ratio\": 0.0\n\t\t}]\n\t}"
    val strategy = GsonUtils.gsonToBean(data, ProjectStrategy::class.java)
    StrategyWidget(strategy)
}

@Composable
fun StrategyWidget(strategy: ProjectStrategy?) {
    //自定义背景颜色
    MaterialTheme(colors = MaterialTheme.colors.copy(background = Color(0xFF20927F))) {
        // Scaffold takes its background from the overridden theme color; the TopAppBar is
        // transparent with no elevation so that color shows behind it.
        Scaffold(topBar = {
            //topBar设置为透明
            TopAppBar(
                title = { },
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
                navigationIcon = {
                    IconButton(onClick = {
                        AppManager.finishActivity()
                    }) {
                        // Color.Unspecified leaves the vector icon untinted, so it draws in its
                        // own colors rather than the app bar's content color.
                        Icon(
                            Icons.Filled.ArrowBack,
                            "",
                            tint = Color.Unspecified,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            )
        }) {
            Column(modifier = Modifier.padding(15.dp, 44.dp, 15.dp, 33.dp)) {
                //项目信息
                Text(
                    text = "当前项目：" + strategy?.categoryName,
                    modifier = Modifier.offset(x = 10.dp),
                    color = Color.White,
                    fontSize = 18.sp
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Two spans in one Text: a white 18sp label followed by the score in a larger 26sp
                // accent color.
                Text(text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = Color.White, fontSize = 18.sp)) {
                        append("今日指数：")
                    }
                    withStyle(style = SpanStyle(color = Color(0xFFFED46B), fontSize = 26.sp)) {
                        append(strategy?.activeScore.toString())
                    }
                }, modifier = Modifier.offset(x = 10.dp))

                Spacer(modifier = Modifier.height(25.dp))
                // Only the inner Column scrolls, so a long list scrolls inside the card while the
                // header texts above stay in place.
                Card(shape = RoundedCornerShape(16.dp)) {
                    //用Column嵌套，实现滑动效果
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState())
                    ) {
                        // Dot and ring colors, one per row; rows past the sixth wrap around via
                        // index % 6.
                        val ls = arrayOf(
                            0xFF60CC98,
                            0xFFF8C013,
                            0xFFCC6084,
                            0xFFFA6400,
                            0xFF33B3C4,
                            0xFF6069CC
                        )
                        // One row per item in list order; nothing is drawn when strategy or its
                        // list is null, and every row, the last included, is followed by a
                        // Divider.
                        strategy?.strategyList?.forEachIndexed { index, strategyItem ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(73.dp)
                                    .padding(start = 17.dp, end = 23.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // Left group of dot, name and ring; SpaceBetween on the outer Row
                                // pushes the button to the right edge.
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    // Example: the seventh item has index 6, and 6 % 6 = 0, so it
                                    // reuses the first color for both dot and ring.
                                    val color = Color(ls[index % 6])
                                    Box(
                                        modifier = Modifier
                                            .size(4.dp)
                                            .background(color, RoundedCornerShape(4.dp))
                                    )
                                    Spacer(modifier = Modifier.width(7.dp))
                                    // Fixed 135dp width keeps every CircularProgress at the same x
                                    // in each row regardless of name length.
                                    Text(
                                        text = strategyItem.name.toString(),
                                        modifier = Modifier.width(135.dp),
                                        style = TextStyle(
                                            color = Color(0xFF535D7E),
                                            fontSize = 15.sp
                                        )
                                    )
                                    // ratio is passed as-is; CircularProgress draws nothing for
                                    // null and treats 1.0 as a full circle.
                                    CircularProgress(value = strategyItem.ratio, foreground = color)
                                }
                                //按钮
                                Box(
                                    modifier = Modifier
                                        .width(73.dp)
                                        .height(30.dp)
                                        .background(
                                            brush = Brush.linearGradient(
                                                colors = listOf(
                                                    Color(
                                                        if (strategyItem.status == 1) 0xFF11B6A3 else 0xFFFFDE78
                                                    ),
                                                    Color(
                                                        if (strategyItem.status == 1) 0xFF077F6A else 0xFFED850F
                                                    )
                                                ),
                                                start = Offset(0f, 0f),
                                                end = Offset(53f, 70f)
                                            ),
                                            shape = RoundedCornerShape(6.dp)
                                        )
                                        .clickable(onClick = remember(strategyItem) {
                                            {
                                                // The lambda is remembered per strategyItem; every
                                                // button, whatever its status or type, first closes
                                                // the current activity.
                                                AppManager.finishActivity()
                                                if (strategyItem.type == 6) { //跳转使用智能膜
                                                    // Only type 6 also posts the value 1 to the
                                                    // "main_tab" LiveEventBus key, with a 150 ms delay.
                                                    LiveEventBus.get<Int>("main_tab").postDelay(1, 150L)
                                                }
                                            }
                                        }), contentAlignment = Alignment.Center
                                ) {
                                    // Status 1 takes precedence, so a completed type 6 item still
                                    // reads 已完成; otherwise types 1 and 6 get their own labels and
                                    // all other types share the last one.
                                    Text(
                                        text = if (strategyItem.status == 1) "已完成" else if (strategyItem.type == 1) "去学习" else if (strategyItem.type == 6) "去使用" else "去记录",
                                        color = Color.White,
                                        fontSize = 15.sp
                                    )
                                }
                            }
                            Divider()
                        }

                    }
                }

            }
        }
    }
}

/**
 * Draws a ring with a gray track, a colored arc for value and the value as a percent in the
 * middle; value is a fraction, so 0.5 sweeps 180 degrees and prints 50.0%.
 */
@Composable
fun CircularProgress(
    value: Float? = null,
    foreground: Color = Color.Blue,
    size: Dp = 33.dp,
    modifier: Modifier = Modifier
) {
    // Read outside the Canvas lambda because DimenUtil.dp2px needs a Context and the draw block is
    // not composable.
    val ctx = LocalContext.current
    Canvas(
        modifier = Modifier
            .size(size = size)
            .composed { modifier }
    ) {
        // size is the Dp parameter, which shadows DrawScope's size; the default 33dp at density 2
        // gives 66px / 2 = 33f, the center on both axes.
        val halfSize = size.roundToPx().toFloat() / 2

        drawIntoCanvas { canvas ->
            //画个底色灰色边框
            val backgroundStroke = Paint().apply {
                style = PaintingStyle.Stroke
                // The 2dp track is thinner than the 3dp arc, so the arc covers the track where
                // they overlap.
                strokeWidth = 2.dp.roundToPx().toFloat()
                color = Color(0xFFE9E9E9)
                isAntiAlias = true
            }

            //画个前景颜色
            val foregroundStroke = Paint().apply {
                style = PaintingStyle.Stroke
                strokeWidth = 3.dp.roundToPx().toFloat()
                color = foreground
                isAntiAlias = true
                strokeCap = StrokeCap.Round
            }

            if (value != null) {
                //底部边框 stroke
                val stroke = 1.5.dp
                // Radius is halfSize minus 1.5dp so the stroke stays inside the canvas: at density
                // 2, 33f - 3 = 30f.
                canvas.drawCircle(
                    Offset(halfSize, halfSize),
                    halfSize - stroke.roundToPx(),
                    backgroundStroke
                )
                // With the factor of 100 in drawArc, a value of 1 maps to 360 degrees: 0.25 gives
                // 0.9 * 100 = 90 degrees.
                val sweepAngle = value * 3.6f

                // startAngle 0 is the 3 o'clock position and the negated sweep runs
                // counterclockwise, so progress grows upward first.
                canvas.drawArc(
                    rect = Rect(
                        center = Offset(halfSize, halfSize),
                        halfSize - stroke.roundToPx()
                    ),
                    startAngle = 0f,
                    sweepAngle = -(sweepAngle * 100),
                    useCenter = false,
                    paint = foregroundStroke
                )


                // nativeCanvas.drawText needs an android.graphics.Paint, hence the framework
                // Paint.
                val paint = Paint().asFrameworkPaint()

                // value * 100 is a Float, so the label keeps its decimal part: 1.0 becomes
                // "100.0%".
                val percent = "${value * 100}%"
                paint.textSize = DimenUtil.dp2px(ctx, 8f)
                // Measured at the same 8dp size used for drawing, so the width is valid for
                // centering.
                val textWidth = paint.measureText(percent)

                canvas.nativeCanvas.apply {
                    // y is a baseline, so placing it 3dp below center roughly centers the 8dp
                    // glyphs vertically.
                    val textPtr = halfSize + DimenUtil.dp2px(ctx, 3f)
                    paint.textSize = DimenUtil.dp2px(ctx, 8f)
                    paint.setColor(0xFF535D7E.toInt())
                    // x = halfSize - textWidth / 2 centers the text: a 20px-wide label at halfSize
                    // 33 starts at 23.
                    drawText(
                        percent,
                        halfSize - textWidth / 2f,
                        textPtr,
                        paint
                    )
                }
            }
        }

    }
}
