/*
 * Builds the device home screen in Jetpack Compose from DeviceHomeData, a list of ScrollData
 * entries and the current WorkState. DeviceHome stacks four sections from top to bottom: the usage
 * count and ranking row, a rotating scroll entry, the skin and sleep readings, and the usage
 * record card. Layout and colors branch on whether BaseCommand.command equals EfaceCommand, and
 * each branch reads it again. Clicks leave through the openUrl and openPage callbacks, but both
 * clickable sections check workState first and, unless it is WorkState.IDE, raise a DeviceDialog
 * tip instead. The scroll entry is advanced by a coroutine cycle held in the file-level scrollJob.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.EfaceCommand
import com.telredor.uoro.device.entity.DeviceHomeData
import com.telredor.uoro.device.entity.ScrollData
import kotlinx.coroutines.Job
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.res.painterResource
import android.text.Html
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.ui.viewinterop.AndroidView
import com.telredor.uoro.device.DeviceDialog
import com.telredor.uoro.device.util.formatNumberColor
import com.telredor.uoro.module_equipment.R
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.ui.platform.LocalContext
import coil.compose.LocalImageLoader
import coil.request.ImageRequest
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.device.themeColor
import com.telredor.uoro.device.themeColor3

@Preview
@Composable
fun PreviewDeviceHome() {
}

/**
 * Shared card outline: a 1dp border with 10dp corners, drawn with a gradient that runs from light
 * gray at the top to darker gray at the bottom. Every caller applies it before padding, so the
 * padding sits inside the border.
 */
private fun Modifier.rounderBorder(): Modifier = composed {
    this.border(
        width = 1.dp,
        shape = RoundedCornerShape(10.dp),
        brush = Brush.verticalGradient(
            colors = listOf(
                Color(0xFFEFEFEF),
                Color(0xFFADADAD)
            )
        )
    )
}

@Composable
fun DeviceHome(
    userAvatar: String?,
    data: DeviceHomeData?,
    list: List<ScrollData>?,
    workState: WorkState,
    openUrl: (String) -> Unit,
    openPage: (String) -> Unit
) {
    // These colors are passed down to the sections. greenColor also serves as the main accent for
    // the ranking row and the usage record card.
    val greenColor = Color(0xFF077F6A)
    val blackColor = Color(0xFF1C2124)
    val grayColor = Color(0xFF9E9FA3)
    Box {
        // In the Eface layout the card is lifted 10dp and gets 16dp top corners; otherwise it sits
        // flush with square corners. BaseCommand.command must be set before this composes, because
        // every check uses !! and throws on null.
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .offset(y = if (BaseCommand.command!! == EfaceCommand) (-10).dp else 0.dp),
            shape = RoundedCornerShape(
                topStart = if (BaseCommand.command!! == EfaceCommand) 16.dp else 0.dp,
                topEnd = if (BaseCommand.command!! == EfaceCommand) 16.dp else 0.dp
            )
        ) {
            // The background is light tinted for Eface and white otherwise. The 64dp bottom
            // padding leaves empty space under the last section.
            Column(
                modifier = Modifier
                    .background(
                        color = if (BaseCommand.command!! == EfaceCommand) Color(0xFFF3FBFF) else Color.White,
                        shape = RoundedCornerShape(16.dp, 16.dp)
                    )
                    .wrapContentHeight()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 22.dp,
                        bottom = 64.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The sections are composed in this fixed order. Each one receives the nullable
                // data and handles null itself.
                UseCountAndRank(userAvatar, data, greenColor, workState, openUrl)

                Spacer(Modifier.height(15.dp))
                // A null list skips the scroll section, but both spacers around it still apply,
                // which leaves a 30dp gap. An empty list is skipped inside ScrollInfoWidget.
                list?.let {
                    ScrollInfoWidget(list)
                }
                Spacer(Modifier.height(15.dp))
                SkinAndSleepDataWidget(data, blackColor, grayColor)
                Spacer(Modifier.height(15.dp))
                // openPage receives a route path from the usage record card when the device is
                // idle.
                UseRecordWidget(data, greenColor, workState, openPage)
            }
        }
    }
}

// Scroll-info section of the device home widget: shows one scroll entry at a time
// (avatar and name) and advances the shown entry on a timer.

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun ScrollInfoWidget(scrollData: List<ScrollData>) {
    // An empty list returns before any state is remembered, so first() below never throws.
    if (scrollData.isEmpty()) {
        return
    }
    // Holds the entry that every page displays. startAnimator replaces it, and each write
    // recomposes the pager content.
    val currentScroll = remember {
        mutableStateOf(scrollData.first())
    }

    // The page count follows the list size with looping on. Dragging is disabled below, and each
    // page reads currentScroll rather than its own page index, so what changes on screen is this
    // state value.
    val pagerState = rememberPagerState(pageCount = scrollData.size, infiniteLoop = true)

    // The cycle runs in this composition-bound scope, not the LaunchedEffect's. It keeps going
    // until this widget leaves composition or the next startAnimator call cancels it.
    val scroller = rememberCoroutineScope()

    // Keyed on the list: a list that is not equal to the previous one restarts the cycle, while
    // recompositions with an equal list leave it running.
    LaunchedEffect(scrollData) {
        startAnimator(scroller, scrollData, currentScroll)
    }

    // Fixed 74dp height, with 12dp of padding inside the rounded border.
    VerticalPager(
        state = pagerState,
        modifier = Modifier
            .height(74.dp)
            .rounderBorder()
            .padding(12.dp),
        dragEnabled = false
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val headUrl = currentScroll.value?.headUrl?.replaceFirst("https", "http")
            Image(
                painter = rememberImagePainter(headUrl),
                contentDescription = "",
                modifier = Modifier.size(26.dp).clip(CircleShape)
            )
            Spacer(modifier = Modifier.width(5.dp))
            // Names longer than two lines are cut with an ellipsis. A null name shows as empty
            // text.
            Text(
                text = currentScroll.value?.name ?: "",
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * This variable is file-level and shared by every ScrollInfoWidget instance, so starting a cycle
 * anywhere cancels the one held here. It always refers to the most recently launched cycle.
 */
var scrollJob: Job? = null

// Cancels any running cycle, shows the next entry (wrapping to the first), waits three
// seconds and starts again.
private fun startAnimator(scope: CoroutineScope, scrollData: List<ScrollData>, itemData: MutableState<ScrollData>) {
    // When a cycle calls this function, it cancels its own job just before the next one is
    // launched. The launch below goes on scope, so the new job does not depend on the cancelled
    // one.
    scrollJob?.cancel()
    scrollJob = scope.launch {
        // indexOf matches by equality, so with duplicate entries the first match decides. A
        // missing entry (index -1) or the last entry wraps to the first. For entries A, B and C: A
        // goes to B, B to C, and C back to A. The first call from LaunchedEffect advances at once,
        // so B replaces A straight away.
        val index = scrollData.indexOf(itemData.value)
        if (index != -1 && index + 1 < scrollData.size) {
            itemData.value = scrollData[index + 1]
        } else if (scrollData.isNotEmpty()) {
            itemData.value = scrollData.first()
        }
        // Entries change every three seconds. Cancellation during this delay ends the cycle before
        // the next call.
        delay(3000)
        startAnimator(scope, scrollData, itemData)
    }
}

// Draws the skin and sleep data block of the device home screen:
// the skin test readings on the left and the sleep readings on the right.
@Composable
private fun SkinAndSleepDataWidget(data: DeviceHomeData?, blackColor: Color, grayColor: Color) {
  // Two equal-weight cards, 128dp tall and 15dp apart. SpaceBetween pins each card's heading row
  // to the top and its reading text to the bottom.
  Row(
      modifier = Modifier.height(128.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
  ) {
    Column(
        modifier = Modifier.weight(1f).rounderBorder().fillMaxHeight().padding(14.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.Top,
      ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
          Text(text = "皮肤检测", color = blackColor, fontSize = 14.sp)
          // Shows the part of createTime before the first space, so "day time" gives "day". split
          // always returns at least one element, so get(0) does not fail. A missing record or time
          // shows empty text.
          Text(
              text = data?.userEverySkinRecord?.createTime?.split(" ")?.get(0) ?: "",
              color = grayColor,
              fontSize = 13.sp,
          )
        }
        Image(
            painter = painterResource(id = com.telredor.uoro.module_equipment.R.mipmap.equipment_ic_skin_test),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
      }
      // Without a skin record a placeholder is shown. Otherwise moisture, oil and elasticity each
      // take their own line with a percent sign.
      Text(
          text =
              if (data?.userEverySkinRecord == null) {
                "您还没有检测过呢~"
              } else {
                "水份：${data.userEverySkinRecord!!.moisture}%\n" +
                    "油份：${data.userEverySkinRecord!!.oil}%\n" +
                    "弹性：${data.userEverySkinRecord!!.elasticity}%"
              },
          color = grayColor,
          fontSize = 13.sp,
      )
    }

    Spacer(modifier = Modifier.width(15.dp))

    Column(
        modifier = Modifier.weight(1f).fillMaxHeight().rounderBorder().padding(14.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
      // Read once into a local so the null check below can smart-cast it when building the
      // readings.
      val sleep = data?.userSleep
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.Top,
      ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
          Text(text = "睡眠", color = blackColor, fontSize = 14.sp)
          // getOrNull(0) gives the same result as get(0) here, since split never returns an empty
          // list.
          Text(
              text = sleep?.createTime?.split(" ")?.getOrNull(0) ?: "",
              color = grayColor,
              fontSize = 13.sp,
          )
        }
        Image(
            painter = painterResource(id = com.telredor.uoro.module_equipment.R.mipmap.equipment_ic_sleep),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
      }
      // The reading is shown when sleep is present and not all six durations are zero; an
      // all-zero record counts as no record, as in EquipmentFragment.
      Text(
          text =
              if (sleep != null &&
                  !(sleep.lightSleepDurationH == 0 && sleep.lightSleepDurationM == 0 &&
                      sleep.deepSleepDurationH == 0 && sleep.deepSleepDurationM == 0 &&
                      sleep.sleepDurationH == 0 && sleep.sleepDurationM == 0)
              ) {
                "总睡眠:${sleep.sleepDurationH}小时${sleep.sleepDurationM}分钟" +
                    "\n" +
                    "深睡:${sleep.deepSleepDurationH}小时${sleep.deepSleepDurationM}分钟" +
                    "\n" +
                    "浅睡:${sleep.lightSleepDurationH}小时${sleep.lightSleepDurationM}分钟"
              } else "您还没有检测过呢~",
          color = grayColor,
          fontSize = 13.sp,
      )
    }
  }
}

// Usage record card; while the device is working, opening the record page shows a tip dialog instead.
@Composable
private fun UseRecordWidget(userHomeData:DeviceHomeData?,mainColor:Color,
                            workState: WorkState,
                            function:(String)->Unit){
    // Set to true by either "more" control while workState is not IDE. It is passed to
    // DeviceDialog, which is composed whether or not the card is.
    val isShowTip= remember{
        mutableStateOf(false)
    }
    userHomeData?.let{
        // The card appears only when a usage statistic exists and its totalDuration is above zero.
        // A null statistic or a zero total renders nothing but the dialog.
        if(userHomeData.userRecordSta!=null&&userHomeData.userRecordSta!!.totalDuration>0) {
            Column(Modifier.fillMaxWidth().rounderBorder().padding(14.dp), Arrangement.Top, Alignment.Start) {
                Row(
                    Modifier.fillMaxWidth(),
                    Arrangement.SpaceBetween,
                    Alignment.CenterVertically
                ) {
                    Text("使用记录", color = if(BaseCommand.command!! == EfaceCommand) Color(0xFF2C353B) else mainColor, fontSize = 14.sp)
                    // Non-Eface layouts use a filled 48x24dp pill button; Eface uses gray
                    // clickable text followed by an arrow image. Both run the same check: any
                    // state other than IDE raises the tip, and IDE opens the history record page
                    // through function.
                    if(BaseCommand.command!! != EfaceCommand){
                        // Inside this branch the command is not EfaceCommand, so the button
                        // background resolves to mainColor.
                        TextButton(
                            onClick = {
                                if (workState != WorkState.IDE){
                                    isShowTip.value=true
                                }else{
                                    function.invoke("/equipment/EquipmentHistoryRecordFragment")
                                }
                            },
                            modifier = Modifier
                                .width(48.dp)
                                .height(24.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = if(BaseCommand.command!! == EfaceCommand) Color(0xFFF3FBFF) else mainColor
                            ),
                            contentPadding = PaddingValues(0.dp),
                        ) {
                            Text(
                                "更多",
                                Modifier,
                                color = Color.White,
                                fontSize = 12.sp
                            )
                        }
                    }else{
                        Row(Modifier,
                            Arrangement.Start,
                            Alignment.CenterVertically){
                            Text(
                                "更多",
                                Modifier.clickable(
                                    onClick = {
                                        if (workState != WorkState.IDE){
                                            isShowTip.value=true
                                        }else{
                                            function.invoke("/equipment/EquipmentHistoryRecordFragment")
                                        }
                                    }
                                ),
                                color = Color(0xFF8F9CA4),
                                fontSize = 12.sp
                            )
                            Image(
                                painter = painterResource(R.mipmap.ic_ef_more_arrow),
                                contentDescription = null,
                                Modifier.width(20.dp).height(20.dp))
                        }

                    }
                }
                Spacer(Modifier.height(20.dp))
                // Only a non-null useText is rendered. Inside apply, this refers to that text.
                userHomeData.userRecordSta?.useText?.apply {
                    // A classic TextView is embedded here. update sets its text after the view is
                    // created and again on later recompositions.
                    AndroidView(factory = {
                        TextView(it)
                    }, update = {
                        if(BaseCommand.command!! == EfaceCommand){
                            it.text = Html.fromHtml(this).toString()
                                .formatNumberColor(color = android.graphics.Color.parseColor("#0090F0"))
                        }else{
                            it.text = Html.fromHtml(this).toString().formatNumberColor()
                        }

                    })
                }
            }
        }
    }

    // Composed outside the let, so the dialog is present even when the card is hidden. Its message
    // says other modules cannot be opened while the device is caring for the user.
    DeviceDialog(isShowTip, content = "当前机器人正在为您护理中\n护理状态下不支持切换到其它模块或功能", confirmString ="确定")


}

// Appends styled prefix, count and suffix segments to an annotated string builder.
@Composable
private fun AnnotatedString.Builder.formatUseRecordText(
    prefix: String,
    number: Number,
    suffix: String,
) {
    // For prefix "used ", number 12 and suffix " times", the builder gets "used 12 times" plus a
    // newline, all at 13sp, with only "12" bold in the highlight color. The trailing newline lets
    // repeated calls stack one line each.
    val grayColor = Color(0xFF616569)
    val highlightColor = Color(0xFF339684)
    
    withStyle(SpanStyle(color = grayColor, fontSize = 13.sp)) {
        append(prefix)
    }
    withStyle(SpanStyle(color = highlightColor, fontSize = 13.sp, fontWeight = FontWeight.Bold)) {
        append(number.toString())
    }
    withStyle(SpanStyle(color = grayColor, fontSize = 13.sp)) {
        append("$suffix\n")
    }
}

//使用量及排行
@Composable
private fun UseCountAndRank(
    userAvatar: String?,
    home: DeviceHomeData?,
    greenColor: Color,
    workState: WorkState,openUrl: (url: String) -> Unit) {
    // Same tip-flag pattern as the usage record card. Both rank controls share it through
    // onRankClick.
    val isShowTip = remember {
        mutableStateOf(false)
    }
    // Any state other than IDE shows the tip. Otherwise a Constant.deviceSeries of -1 opens the
    // rank page with no series filter, and any other value is appended as seriesType, so series 3
    // opens "uupieh5/#/rank?&seriesType=3".
    val onRankClick = {
        if (workState != WorkState.IDE) {
            isShowTip.value = true
        } else {
            when (Constant.deviceSeries) {
                -1 -> {
                    openUrl("uupieh5/#/rank")
                }
                else -> {
                    openUrl("uupieh5/#/rank?&seriesType=${Constant.deviceSeries}")
                }
            }
        }
    }
    // Minutes default to 0 when the home data or its usage statistic is missing, so the text reads
    // "0分钟" rather than showing null.
    val todayUseMinute = home?.userRecordSta?.todayUseDuration?:0
    Row(
        modifier = Modifier.height(104.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The left card sizes itself to its text width; the right card takes the remaining width
        // through weight.
        Column(
            modifier = Modifier
                .rounderBorder()
                .wrapContentWidth()
                .fillMaxHeight()
                .padding(start = 14.dp, top = 16.dp, end = 14.dp)
        ) {
            Text(
                "当前使用设备数",
                color = if (BaseCommand.command!! == EfaceCommand) Color(0xFF2C353B) else greenColor,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(14.dp))
            // When there is no home data, "-" is shown in place of the device count.
            Text(
                "${home?.currentDeviceNum ?: "-"}",
                color = if (BaseCommand.command!! == EfaceCommand) themeColor3 else themeColor,
                fontSize = 27.sp
            )
        }
        Spacer(modifier = Modifier.width(15.dp))
        Column(
            modifier = Modifier
                .rounderBorder()
                .weight(1f)
                .fillMaxHeight()
                .padding(start = 14.dp, top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    "今日我的排行",
                    color = if (BaseCommand.command!! == EfaceCommand) Color(0xFF2C353B) else greenColor,
                    fontSize = 14.sp
                )
               // Non-Eface shows a filled 查看 button shifted 14dp to the left; Eface shows gray
               // clickable text and an arrow. Both call onRankClick.
               if(BaseCommand.command!! != EfaceCommand){
                   TextButton(modifier = Modifier
                       .width(48.dp)
                       .height(24.dp)
                       .offset(x = (-14).dp),
                       shape = RoundedCornerShape(12.dp),
                       onClick = onRankClick,
                       colors = ButtonDefaults.buttonColors(greenColor),
                       contentPadding = PaddingValues(0.dp)
                   ) {
                       Text(text = "查看", fontSize = 12.sp)
                       Spacer(modifier = Modifier.width(1.dp))
                       Image(modifier = Modifier.size(8.dp),imageVector = Icons.Default.ChevronRight, contentDescription = "right arrow")
                   }
               } else{
                   Row(verticalAlignment = Alignment.CenterVertically) {
                       Text("查看",modifier =Modifier.clickable(onClick = onRankClick) ,color = Color(0xFF8F9CA4), fontSize = 12.sp,)
                       Image(painter = painterResource(id =R.mipmap.ic_ef_more_arrow), contentDescription = null,modifier = Modifier.width(20.dp).height(20.dp))
                   }
               }
            }
            // The two layouts hold the same pieces in opposite order. Non-Eface shows the avatar
            // and then the minutes and rank; Eface shows the minutes and rank, with the avatar
            // pushed to the end.
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (BaseCommand.command!! != EfaceCommand){
                    // A ranking of 5 gives "第5名"; a null or zero ranking shows the no-ranking
                    // text. In this branch the command is not EfaceCommand, so the colors below
                    // resolve to themeColor and greenColor.
                    val rank = if (home?.ranking != 0 && home?.ranking != null) "第${home.ranking}名" else "暂未有排名"
                    // With no avatar URL the data falls back to a drawable resource id, so the
                    // request data is either a String or an Int. Coil loads either one with the
                    // ambient image loader.
                    val avatar = userAvatar?.replaceFirst("https", "http") ?: R.mipmap.ic_avatar_normal
                    val painter = rememberImagePainter(
                        ImageRequest.Builder(LocalContext.current).data(avatar).build(),
                        LocalImageLoader.current
                    )
                    Image(
                        painter = painter,
                        contentDescription = "用户头像",
                        modifier = Modifier.size(35.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Column {
                        Text(
                            "${todayUseMinute}分钟",
                            color = if (BaseCommand.command!! == EfaceCommand) themeColor3 else themeColor,
                            fontSize = 14.sp
                        )
                        Text(
                            rank,
                            color = if (BaseCommand.command!! == EfaceCommand) Color(0xFF8F9CA4) else greenColor,
                            fontSize = 14.sp
                        )
                    }
                } else {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(end = 19.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            // Same ranking rule as the other layout. Here the command is
                            // EfaceCommand, so the colors resolve to themeColor3 and the gray
                            // value.
                            val rank = if (home?.ranking != 0 && home?.ranking != null) "第${home.ranking}名" else "暂未有排名"
                            Text("${todayUseMinute}分钟",
                                color = if (BaseCommand.command!! == EfaceCommand) themeColor3 else themeColor,
                                fontSize = 14.sp
                            )
                            Text(
                                rank,
                                color = if (BaseCommand.command!! == EfaceCommand) Color(0xFF8F9CA4) else greenColor,
                                fontSize = 14.sp
                            )
                        }
                        val avatar = userAvatar?.replaceFirst("https", "http") ?: R.mipmap.ic_avatar_normal
                        val painter = rememberImagePainter(
                            ImageRequest.Builder(LocalContext.current).data(avatar).build(),
                            LocalImageLoader.current
                        )
                        Image(
                            painter = painter,
                            contentDescription = "用户头像",
                            modifier = Modifier.size(35.dp)
                        )
                    }
                }
            }
        }
    }
    // Receives the flag that onRankClick sets while the device is not idle.
    DeviceDialog(isShow = isShowTip, content = "当前机器人正在为您护理中\n护理状态下不支持切换到其它模块或功能", confirmString = "确定")
}
