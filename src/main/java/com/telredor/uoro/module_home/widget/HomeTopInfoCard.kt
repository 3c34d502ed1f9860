/*
 * Builds the home screen's top strip: a row of up to three equally weighted cards. They show
 * remaining project days, then either the waist-to-height ratio or the menstrual period depending
 * on the project's category, then today's care index. The group owns its dialogs' visibility flags
 * as remembered MutableState values; card clicks only set those flags and the dialog composables
 * receive them. The file also wraps classic Android wheel views through AndroidView as pickers
 * that report values through callbacks. It also provides a tab marker for body-sign ranges and a
 * three-page bottom dialog whose buttons step through pages and commit on the last one.
 */
package com.telredor.uoro.module_home.widget

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.telredor.uoro.common_base.widget.ComposeBottomDialog
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.entity.MyProjectVO
import com.telredor.uoro.module_home.entity.PeriodVO
import com.telredor.uoro.module_home.viewmodel.HomeModel
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.contrarywind.view.WheelView
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.rememberPagerState
import com.teltarel.common.utils.log.LogUtils
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

@Composable
@Preview(showSystemUi = true, showBackground = true, device = Devices.PIXEL_4)
fun PreviewHomeInfoCard(){
}

/**
 * 首页顶部信息板块
 */
@Composable
fun HomeTopInfoCardGroup(
    model: HomeModel,
    project: MyProjectVO?,
    period: PeriodVO?,
    activeScore: Int?,
    activeRatio: Float?,
) {
    // Each flag survives recomposition of this group. The update flag is set only from the waist
    // dialog's callback below, so the update dialog is reached by way of the waist dialog.
    val isShowWaistToHeightRatioDialog = remember { mutableStateOf(false) }
    val isShowMenstrualDialog = remember { mutableStateOf(false) }
    // Handed to MenstrualDialog together with its own dialog flag; this group never sets it
    // itself.
    val isShowMenstrualPicker = remember { mutableStateOf(false) }

    val isShowUpdateWaistToHeightRatioDialog = remember { mutableStateOf(false) }
    // Printed on every recomposition of this group, so the log shows how often the top strip
    // redraws.
    System.out.println("<--------------------------重绘首页    顶部----------------------->")
    Row(
        Modifier.padding(start = 15.dp,end = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        /*项目剩余*/
        // 项目卡片
        HomeTopInfoCard(
            backgroundColor = Color(0xFFF9CDC9),
            themeColor = Color(0xFF9F3229),
            icon = R.mipmap.icon_home_project,
            tips = "已完成${project?.severalTimes ?: 0}个周期",
            tipsIcon = null,
            value = project?.blanceDays,
            ratio = project?.ratio,
            title = "项目剩余(天)",
            onClick = {
            }
        )
        // Stays even when the project card draws nothing because project or its blanceDays is
        // null, so the row can then begin with a gap.
        Spacer(Modifier.width(7.dp))
        /*类别5 腰高比*/
        if(project?.categroyId==5){
            // 只在首次组合时请求腰高比数据
            remember { model.getWaistRatio() }
            // Observed only inside this branch, so other categories never subscribe. The
            // remembered request above is tied to this branch, so if the category changes away and
            // back, the request runs again.
            val waistRatio by model.waistRatioData.observeAsState()

            // The ranges are checked top to bottom and share endpoints, so the first match wins:
            // 0.3 reads 模特 and 0.5 reads 健美, even though each also lies in the next range.
            // Anything below 0.1 or above 1 reads 数据异常, and so does a missing ratio, which becomes
            // 0 here. Because value falls back to 0, the card still draws while data is missing.
            HomeTopInfoCard(
                backgroundColor = Color(0xFFBFDBB8),
                themeColor = Color(0xFF2E6920),
                icon = R.mipmap.icon_home_waist_to_height_ratio,
                tips = when (waistRatio?.ratio ?: 0f) {
                    in 0.1f..0.3f -> {
                        "模特"
                    }
                    in 0.3f..0.5f -> {
                        "健美"
                    }
                    in 0.5f..0.6f -> {
                        "微胖"
                    }
                    in 0.6f..1f -> {
                        "肉肉的"
                    }
                    else -> {
                        "数据异常"
                    }
                }
                ,
                tipsIcon =  when (waistRatio?.ratio ?: 0f) {
                    // Exact 0, which is also what a missing ratio becomes, gets the warning icon.
                    // For example, 0.55 gets the round warning and 0.45 gets none.
                    0f -> {
                        R.mipmap.home_ic_warning
                    }
                    in 0.5f..0.6f -> {
                        R.mipmap.home_ic_warning_round
                    }
                    in 0.6f..1f -> {
                        R.mipmap.home_ic_warning
                    }
                    else -> {
                        // Normal ratios and out-of-range values other than 0, such as 0.05 or 1.2,
                        // show no icon, so their tip text keeps the theme colour instead of
                        // turning red.
                        null
                    }
                },

                value = waistRatio?.ratio ?: 0,
                ratio = waistRatio?.ratio ?: 0,
                title = "腰高比(WHtR)",
                onClick = {
                    isShowWaistToHeightRatioDialog.value = true
                }
            )
        }else {
            // Only categories other than 5 reach here. Category 6 leaves this slot empty and
            // requests no period data, so its row shows two cards.
            if (project?.categroyId == 5 || project?.categroyId == 6) {
                // 类别5、6不显示经期卡片
            } else {
                /*月经周期*/
                // 只在首次组合时请求经期数据
                remember { model.getPeriod() }
                // Hides itself while period or its periodDays is null, so it stays absent until
                // the caller passes data in. Its title comes from periodDesc, and it has no tip
                // text.
                HomeTopInfoCard(
                    backgroundColor = Color(0xFFDFCAB6),
                    themeColor = Color(0xFF774A21),
                    icon = R.mipmap.icon_home_menstrual_period,
                    tips = "",
                    tipsIcon = null,
                    value = period?.periodDays,
                    ratio = period?.ratio,
                    title = period?.periodDesc,
                    onClick = {
                        isShowMenstrualDialog.value = true
                    }
                )
            }
        }
        // Drawn even when the middle slot is empty, as for category 6, leaving two spacers between
        // the outer cards.
        Spacer(Modifier.width(7.dp))
        /*今日保养指数*/
        HomeTopInfoCard(
            backgroundColor = Color(0xFFCAD7D5),
            themeColor = Color(0xFF066050),
            icon = R.mipmap.icon_home_index,
            tips = "",
            tipsIcon = null,
            value = activeScore,
            ratio = activeRatio,
            title = "今日保养指数",
        )

        /*腰高比dialog*/
        WaistToHeightRatioDialog(
            model,
            isShowWaistToHeightRatioDialog,
        ){
            // 打开修改腰高比弹窗
            isShowUpdateWaistToHeightRatioDialog.value = true
        }
        UpdateWaistToHeightRatioDialog(model,isShowUpdateWaistToHeightRatioDialog)
        MenstrualDialog(model,isShowMenstrualDialog,isShowMenstrualPicker)
    }
}
/**
 * @param currentDate 初始化时间
 * @param onChangeDate 时间改变
 */
@Composable
fun DatePicker(
    currentDate: Calendar,
    onChangeDate: (Date) -> Unit,
) {
    // 回调调用onChangeDate的change
    val time = currentDate.time
    // Reports the initial date on every composition, before any wheel moves, so the caller holds a
    // value even if the user never scrolls. Later changes come from the change listener below.
    onChangeDate(time)
    // The factory runs only when the view is created, so a later currentDate from the caller does
    // not move the wheels.
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply frameLayout@{
                if (childCount > 0) removeAllViews()

                val startDate = Calendar.getInstance()
                val endDate = Calendar.getInstance()
                // Calendar months are zero-based, so 0 is January and the earliest selectable date
                // is 1 January 1950.
                startDate.set(1950, 0, 1)
                // Writes today's own year, month and day back into the end calendar, so the range
                // stops at today and later dates cannot be picked.
                endDate[endDate[Calendar.YEAR], endDate[Calendar.MONTH]] = endDate[Calendar.DAY_OF_MONTH]

                // The picker's select callback is empty. With the top bar hidden below, selection
                // reaches the caller only through the change listener.
                TimePickerBuilder(
                    context
                ) { _, _ -> }.apply {
                    setTimeSelectChangeListener {
                        LogUtils.d("时间改变:${it}")
                        onChangeDate(it)
                    }
                    // The flags follow year, month, day, hour, minute, second order, so only the
                    // three date wheels appear. The labels below use the same order.
                    setType(booleanArrayOf(true, true, true, false, false, false))
                    setContentTextSize(20)
                    setTextColorCenter(android.graphics.Color.parseColor("#077F6A"))
                    setTextColorOut(android.graphics.Color.parseColor("#B9BABB"))
                    setOutSideCancelable(false)
                    // Cyclic wheels wrap around; for example, scrolling past December returns to
                    // January.
                    isCyclic(true)
                    setBgColor(android.graphics.Color.WHITE)
                    setOutSideColor(android.graphics.Color.WHITE)
                    setDate(currentDate)
                    setRangDate(startDate, endDate)
                    setLabel(
                        "年",
                        "月",
                        "日",
                        "时",
                        "分",
                        "秒"
                    )
                    isCenterLabel(false)
                    // Inflates the picker into this FrameLayout instead of the window's decor
                    // view. With isDialog(false), show() places it inline inside the Compose
                    // layout.
                    setDecorView(this@frameLayout)
                    setLineSpacingMultiplier(2f)
                    setItemVisibleCount(5)
                    setDividerColor(android.graphics.Color.TRANSPARENT)
                    isDialog(false)
                }.build().apply {
                    // Hides the library layout's top bar and its buttons, leaving only the wheels.
                    findViewById<View>(R.id.rv_topbar).visibility = View.GONE
                    show()
                }
            }
        }
    )
}



/**
 * Wraps a single WheelView over data and reports selection as an index into data. The current
 * index is reported on every composition; if current is not in data, indexOf gives -1 and onSelect
 * receives -1.
 */
@Composable
fun ValuePicker(current: String, data: ArrayList<String>, onSelect: (Int) -> Unit) {
    onSelect(data.indexOf(current))
    AndroidView(
        factory = { context ->
            LinearLayout(context).apply {
                removeAllViews()
                addView(WheelView(context).apply {
                    // Zero width with weight 1 lets the wheel fill the row; -2 is WRAP_CONTENT for
                    // the height.
                    layoutParams = LinearLayout.LayoutParams(0, -2, 1f)
                    adapter = ArrayWheelAdapter(data)
                    setCyclic(false)
                    setItemsVisibleCount(5)
                    setTextSize(20f)
                    setTextColorCenter(android.graphics.Color.parseColor("#077F6A"))
                    setTextColorOut(android.graphics.Color.parseColor("#B9BABB"))
                    setOnItemSelectedListener { index ->
                        onSelect(index)
                    }
                    // Positions the wheel only once the posted task runs after creation, using the
                    // same indexOf lookup as the first callback. Like the date picker's factory,
                    // this runs only when the view is created.
                    post {
                        currentItem = data.indexOf(current)
                    }
                })
            }
        }
    )
}

/**
 * 相应体征值tab
 */
@Composable
fun IndexTab(text: String, backgroundColor: Long, textColor: Long, width: Dp, value: Float? = null, isCurrent: Boolean = false){
    // Draws a 45dp tall cell of the given width. The lower 22dp is a coloured band holding the
    // label, and the upper part marks the current value. Colours arrive as ARGB longs such as
    // 0xFF294AF7.
    Box(
        Modifier
            .height(45.dp)
            .width(width), contentAlignment = Alignment.TopCenter){
        Box(Modifier
            .fillMaxWidth()
            .background(Color(backgroundColor))
            .align(Alignment.BottomCenter)
            .height(22.dp), contentAlignment = Alignment.Center){
            Text(
                text = text,
                color = Color(textColor),
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
        }
        // The value text and the arrow share the box's top-centre alignment; the 17dp offset moves
        // the arrow below the value. A null value prints an empty string.
        if (isCurrent) {
            Text(
                text = "${value ?: ""}",
                color = Color(0xFF294AF7),
                fontSize = 12.sp
            )
            Image(
                painter = painterResource(id = R.mipmap.home_ic_blue_arrow_down),
                contentDescription = "当前值箭头",
                modifier = Modifier
                    .width(13.dp)
                    .height(8.dp)
                    .offset(y = 17.dp)
            )
        }
    }
}


/**
 * DashBoard Top
 */
@Composable
fun RowScope.HomeTopInfoCard( backgroundColor: Color, themeColor: Color, icon: Any, tips: String, tipsIcon: Int?, value: Number?, ratio: Number?, title: String?,onClick: (() -> Unit)? = null){
    // Draws nothing when value is null, and since no weighted child is then added, the remaining
    // cards share the row width. icon must be an Int drawable id, because it is cast to Int below
    // and any other type throws there.
    if(value ==null)return
    // weight(1f) splits the row equally among the cards that draw. The card is clickable only when
    // onClick is given, so the care index card ignores taps.
    Card(
        modifier = Modifier
            .weight(1f)
            .height(125.dp)
            .clickable(
                enabled = (onClick != null),
                onClick = {
                    onClick?.invoke()
                }
            ),
        shape = MaterialTheme.shapes.medium.copy(CornerSize(13.dp)),
        backgroundColor = backgroundColor
    )  {
        Column(
            Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = icon as Int),
                contentDescription = "Icon",
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.height(4.dp))
            Row(
                Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The tip text turns red whenever a tips icon is shown; otherwise it uses the
                // theme colour at half opacity.
                Text(
                    text =tips ,
                    color = if(tipsIcon!=null) Color.Red else themeColor.copy(alpha = 0.5f),
                    fontSize = 11.sp
                )
                if(tipsIcon!=null){
                    Image(
                        painter = painterResource(id = tipsIcon),
                        contentDescription = "Icon",
                        modifier = Modifier
                            .height(14.dp)
                            .wrapContentWidth()
                    )
                }
            }
            Spacer(Modifier.height(6.dp))

            // Printed with toString of the given Number, so an Int 0 shows "0" and a Float 0.45
            // shows "0.45".
            Text(
                text =value.toString(),
                color = themeColor,
                fontSize = 25.sp
            )
            // The ratio is used directly as progress, where 1 means a full bar; a null ratio draws
            // an empty bar.
            LinearProgressIndicator(
                progress =ratio?.toFloat() ?: 0f,
                modifier = Modifier
                    .width(77.dp)
                    .height(4.dp)
                    .clip(
                        MaterialTheme.shapes.small.copy(CornerSize(2.dp))
                    )
                ,
                color = themeColor,
                backgroundColor = themeColor.copy(alpha = 0.4f)
            )
            Spacer(Modifier.height(2.dp))
            // Falls back to a dash, for example when periodDesc is null.
            Text(
                text =title ?: "-",
                color = themeColor,
                fontSize = 12.sp
            )
        }
    }
}
/**
 * Shows a bottom dialog with a fixed three-page pager. Back steps one page back or closes on page
 * 0; Next steps forward until page 2, where it closes the dialog and calls onCommit. titles is
 * indexed by the current page, so it needs at least three entries.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerUpdateDialog(
    isShow: MutableState<Boolean>,
    titles: ArrayList<String>,
    onCommit:()->Unit,
    pager: @Composable PagerScope.(Int) -> Unit
){
    // Taken before the early return, so this call happens on every composition whether or not the
    // dialog shows. It launches the suspending page scrolls from the click handlers.
    val coroutineScope = rememberCoroutineScope()
    // When hidden, the dialog leaves composition and its remembered pager state is dropped, so
    // reopening starts again at page 0.
    if(!isShow.value) return
    ComposeBottomDialog(isShow){
        Column(
            Modifier
                .fillMaxWidth()
                .height(358.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // pageCount is fixed at 3, whatever the size of titles or what pager draws.
            val pagerState = rememberPagerState(pageCount = 3)
            Text(
                text = titles[pagerState.currentPage],
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF1C2124),
                fontSize = 16.sp
            )
            Spacer(Modifier.height(11.dp))
            // Dragging is disabled, so pages change only through the two buttons, whose page
            // checks keep the index between 0 and 2.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .height(200.dp),
                dragEnabled = false,
                content = pager,
            )
            Spacer(Modifier.height(31.dp))
            Row(Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ){
                //返回
                OutlinedButton(
                    onClick = {
                        if (pagerState.currentPage >0) {
                            coroutineScope.launch {
                                pagerState.scrollToPage(pagerState.currentPage -1)
                            }
                        }else{
                            isShow.value = false
                        }
                    },
                    modifier = Modifier
                        .width(101.dp)
                        .height(38.dp),
                    shape = MaterialTheme.shapes.medium.copy(CornerSize(8.dp)),
                    border = BorderStroke(1.dp, Color(0xFF0A5340)),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = Color(0xFF0A5340)
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                   Text(
                        text = when (pagerState.currentPage) {
                            0 -> "取消"
                            else -> "上一步"
                        },
                        fontSize = 15.sp,textAlign = TextAlign.Center
                    )
                }
                //下一步
                OutlinedButton(
                    onClick = {
                        if (pagerState.currentPage<2){
                            coroutineScope.launch {
                                pagerState.scrollToPage(pagerState.currentPage +1)
                            }
                        }
                        else {
                            // Closes the dialog before committing, so onCommit runs with isShow
                            // already false.
                            isShow.value = false
                            onCommit()
                        }
                    },
                    modifier = Modifier
                        .width(101.dp)
                        .height(38.dp),
                    shape = MaterialTheme.shapes.medium.copy(CornerSize(8.dp)),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = Color(0xFF077F6A),
                        contentColor = Color.White
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Text(
                        text = when (pagerState.currentPage) {
                            0, 1 -> "下一步"
                            else -> "保存"
                        },
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
