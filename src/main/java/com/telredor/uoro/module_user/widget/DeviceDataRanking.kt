/*
 * Draws a device ranking card with today's, this month's and overall ranking figures, plus a
 * button that forwards clicks to the caller. DeviceRankingCard keeps one animation progress
 * between 0 and 1. It scales every value and trend by that progress before handing them to
 * DeviceRanking, so the numbers count up together. DeviceRanking chooses color, arrow and trend
 * text from the sign of the trend alone.
 */
package com.telredor.uoro.module_user.widget

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telredor.uoro.module_user.R
import java.util.Random
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Preview values are drawn from 0 until 50000, and the month trend is negated so it is zero or
 * negative; each button click rerolls all five and recomposes the card.
 */
@Preview
@Composable
fun PreviewRanking() {
    val todayValue= remember { mutableStateOf(Random().nextInt(50000)) }
    val todayTrend= remember { mutableStateOf(Random().nextInt(50000)) }
    val monthValue= remember { mutableStateOf(Random().nextInt(50000)) }
    val monthTrend= remember { mutableStateOf(-Random().nextInt(50000)) }
    val totalValue= remember { mutableStateOf(Random().nextInt(50000)) }
    val startAnimate= remember { mutableStateOf(false) }
    DeviceRankingCard(
        todayValue.value,
        todayTrend.value,
        monthValue.value,
        monthTrend.value,
        totalValue.value,
        true, onClickMore = {
            todayValue.value= Random().nextInt(50000)
            todayTrend.value= Random().nextInt(50000)
            monthTrend.value= -Random().nextInt(50000)
            monthValue.value= Random().nextInt(50000)
            totalValue.value= Random().nextInt(50000)
            startAnimate.value= !startAnimate.value
        }
    )
}

//设备统计排名
@Composable
fun DeviceRankingCard(
    todayValue:Int,
    todayTrend:Int,

    monthValue:Int,
    monthTrend:Int,

    totalValue:Int,
    playAnimate:Boolean = true,

    onClickMore: () -> Unit,
) {
    //region 动画控制
    val animateAlreadyRun = remember {
        // Latches true once the tween finishes at 1, after which the target stays 1 even if
        // playAnimate turns false, so a finished count-up is not reversed.
        mutableStateOf(false)
    }
    //数值动画进度
    val animationProgress = animateFloatAsState(
        targetValue = if (playAnimate || animateAlreadyRun.value) {
            1f
        } else {
            0f
        },
        animationSpec = TweenSpec(
            750
        ),
        finishedListener = {
            if(it==1f) animateAlreadyRun.value=true
        }
    )
    //endregion
    Column(
        modifier = Modifier
            .height(153.dp)
            .padding(start = 18.dp, top = 19.dp, end = 23.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "我的排行", modifier = Modifier
                    .weight(1f),
                fontWeight = FontWeight.Black, color = Color(0XFF262734),
                fontSize = 16.sp,
            )
            // The x offset moves only where the button is drawn, not the space the Row gives it.
            TextButton(
                onClick = onClickMore, modifier = Modifier
                    .height(24.dp)
                    .offset(x = 20.dp),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp),
                content = ComposableSingletonsDeviceDataRanking.lambda1
            )
        }

        // Offset shifts drawing only, so the 20 dp gap does not count toward the fixed 153 dp
        // column height.
        Row(
            modifier = Modifier
                .offset(y = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Value and trend are scaled by progress and rounded, e.g. a trend of -40 at progress
            // 0.25 shows as 10 in the falling color; at progress 0 every trend is 0 and shows as
            // the neutral "-".
            DeviceRanking("今日排名", (todayValue*animationProgress.value).roundToInt(), (todayTrend*animationProgress.value).roundToInt())
            DeviceRanking("本月排名", (monthValue*animationProgress.value).roundToInt(), (monthTrend*animationProgress.value).roundToInt())
            // No trend is passed, so the overall ranking always takes the default 0: neutral
            // color, no arrow and a "-".
            DeviceRanking("总排名", (totalValue*animationProgress.value).roundToInt())
        }
    }
}

/**
 * 设备排名
 * title 标题
 * value 排名值
 * trend 排名升降值，>0 上涨,<0 下降,=0 不变
 */
@Composable
fun RowScope.DeviceRanking(title: String, value: Int, trend: Int = 0) {
    // The trend's sign picks one color, used for both the large value and the trend text.
    val color = if (trend > 0) {
        Color(0XFF980BE1)
    } else if (trend < 0) {
        Color(0XFFE1410B)
    } else {
        Color(0XFF33856C)
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = value.toString(),
            color = color, fontSize = 24.sp
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The arrow is added only for a nonzero trend, so a zero trend leaves just the "-"
            // text.
            if (trend != 0) {
                Image(
                    painter = painterResource(id = if (trend > 0) {
                        R.mipmap.user_ic_trend_up
                    } else {
                        R.mipmap.user_ic_trend_down
                    }),
                    contentDescription = "趋势箭头", modifier = Modifier
                        .size(10.dp)
                        .offset(x = (-3).dp)
                )
            }
            // Only the magnitude is printed because the arrow and color carry the direction, e.g.
            // -12 shows as a down arrow and 12.
            Text(
                text = if (trend == 0) "-" else abs(trend).toString(),
                color = color, fontSize = 12.sp
            )
        }
        Spacer(modifier = Modifier.height(11.dp))
        Text(
            text = title,
            color = Color(0XFF9E9FA3), fontSize = 12.sp
        )
    }
}
