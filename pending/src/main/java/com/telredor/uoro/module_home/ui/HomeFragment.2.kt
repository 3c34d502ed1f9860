package com.telredor.uoro.module_home.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.livedata.observeAsState
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.entity.DietInfoVO
import com.telredor.uoro.module_home.entity.HomeData
import com.telredor.uoro.module_home.entity.MoodCountVO
import com.telredor.uoro.module_home.entity.SleepVO
import com.telredor.uoro.module_home.entity.SportVideoEntity
import com.telredor.uoro.module_home.entity.TipsVO
import com.telredor.uoro.module_home.viewmodel.HomeModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import kotlinx.coroutines.CoroutineScope

@Composable
fun HomeWidget(model: HomeModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isLogin = LoginImpl.hasLogin.observeAsState()
    val home = model.homeData.observeAsState()
    val tips = model.tips.observeAsState()
    val dictQuestion = model.dictQuestion.observeAsState()
    val moodCount = model.moodCount.observeAsState()
    val sleep = model.sleep.observeAsState()
    val video = model.video.observeAsState()
    val scroller = rememberScrollState()

    // ---- 顶部栏滚动联动 ----
    val offsetRatio = scroller.value * 0.38f
    // Scroll is in pixels but the result is used as dp. At scroll 0 the bar sits at 100dp; at 20px
    // it is 100 - 7.6 = 92.4dp. From about 40px on (100 - 15.2 = 84.8) the clamp holds it at 85dp.
    val raw = 100 - offsetRatio
    val topOffset = raw.coerceAtLeast(85f).dp

    // ---- 引导层 ----
    val savedGuide = MMKV.defaultMMKV().decodeInt("Mask", 0)
    // The stored step is read only on the first composition. Later changes under the "Mask" key do
    // not reset the guide while this stays in composition. With no stored value it starts at step
    // 0.
    val guideIndex = remember { mutableStateOf(savedGuide) }
    // Each highlight Rect starts zero-sized at the origin. Until the matching rect view fills it
    // in, the offsets below are computed from an empty Rect.
    val planGuideRect = remember { mutableStateOf(Rect(Offset(0f, 0f), 0f)) }
    val helpGuideRect = remember { mutableStateOf(Rect(Offset(0f, 0f), 0f)) }
    val videoGuideRect = remember { mutableStateOf(Rect(Offset(0f, 0f), 0f)) }
    val endGuideRect = remember { mutableStateOf(Rect(Offset(0f, 0f), 0f)) }

    // Runs on every recomposition, so it logs each redraw of the page.
    println("<--------------------------重绘首页----------------------->")

    // The guide layer comes after the Scaffold, so it draws on top of the page.
    MaterialTheme {
        Scaffold(
            topBar = { HomeTopBar(topOffset, home, offsetRatio, planGuideRect, context) },
            backgroundColor = Color(0xFFF7F7F8)
        ) {
            HomeBody(model, scroller, isLogin, home, tips, helpGuideRect, video, videoGuideRect, dictQuestion, moodCount, sleep, endGuideRect, context)
        }

        // 引导层
        if (guideIndex.value != 5) {
            // This is posted during composition, so it fires again on every recomposition while
            // the guide is showing. Only true is ever posted here.
            LiveEventBus.get("Mask").post(true)
            // Fills the screen and takes every tap with an empty handler, so the page beneath
            // cannot be used until the guide reaches step 5.
            Box(
                modifier = Modifier.fillMaxWidth().fillMaxHeight().noRippleClickable {},
                contentAlignment = Alignment.TopStart
            ) {
                // Steps 0 to 4 each draw one stage. Any other value except 5 matches no branch and
                // leaves only the blocking box, with no button to move on.
                when (guideIndex.value) {
                    0 -> {
                        // The factory runs once when this branch enters composition, not on each
                        // recomposition.
                        AndroidView(factory = { startGuideView(context) })
                        Column(
                            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The column totals 193 + 173 + 14 + 56 + 87 + 44 = 567dp, so the
                            // start button needs at least that much screen height to stay visible.
                            Spacer(modifier = Modifier.height(193.dp))
                            Image(
                                painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_start_robot).build()),
                                contentDescription = null,
                                modifier = Modifier.size(173.dp)
                            )
                            Spacer(modifier = Modifier.height(14.dp))
                            Image(
                                painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_start_title).build()),
                                contentDescription = null,
                                modifier = Modifier.size(271.dp, 56.dp)
                            )
                            Spacer(modifier = Modifier.height(87.dp))
                            Image(
                                painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_start_button).build()),
                                contentDescription = null,
                                modifier = Modifier.size(116.dp, 44.dp).clickable { guideStartClick(guideIndex) }
                            )
                        }
                    }
                    1 -> {
                        // The view gets the same Rect state that the offset lambda below reads.
                        AndroidView(factory = { planRectView(context, planGuideRect) })
                        // The lambda form of offset reads the Rect during layout, so a changed
                        // Rect moves the image without recomposing this branch.
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_rect).build()),
                            contentDescription = null,
                            modifier = Modifier.offset { planRectOffset(planGuideRect.value) }
                        )
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_tip).build()),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.TopCenter).offset(y = 160.dp)
                        )
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_button).build()),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center).clickable { planButtonClick(scope, scroller, planGuideRect, guideIndex) }
                        )
                    }
                    2 -> {
                        AndroidView(factory = { helperRectView(context, helpGuideRect) })
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_little_helper_rect).build()),
                            contentDescription = null,
                            modifier = Modifier.offset { helperRectOffset(helpGuideRect.value) }.offset(y = (-50).dp)
                        )
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_little_helper_tip).build()),
                            contentDescription = null,
                            modifier = Modifier.offset { helperTipOffset(helpGuideRect.value) }
                        )
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_button).build()),
                            contentDescription = null,
                            modifier = Modifier.offset { helperButtonOffset(helpGuideRect.value) }.clickable { helperButtonClick(scope, scroller, helpGuideRect, context, guideIndex) }
                        )
                    }
                    3 -> {
                        AndroidView(factory = { videoRectView(context, videoGuideRect) })
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_video_tip).build()),
                            contentDescription = null,
                            modifier = Modifier.offset { videoTipOffset(videoGuideRect.value) }
                        )
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_button).build()),
                            contentDescription = null,
                            modifier = Modifier.offset { videoButtonOffset(videoGuideRect.value) }.clickable { videoButtonClick(scope, scroller, videoGuideRect, helpGuideRect, endGuideRect, guideIndex) }
                        )
                    }
                    4 -> {
                        AndroidView(factory = { endRectView(context, endGuideRect) })
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_end_tip).build()),
                            contentDescription = null,
                            modifier = Modifier.offset { endTipOffset(endGuideRect.value) }
                        )
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_button).build()),
                            contentDescription = null,
                            modifier = Modifier.offset { endButtonOffset(endGuideRect.value) }.clickable { endButtonClick(guideIndex) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The top bar gets planGuideRect, the Rect that step 1 reads.
 */
@Composable private fun HomeTopBar(topOffset: Dp, home: State<HomeData?>, offsetRatio: Float, planGuideRect: MutableState<Rect>, context: Context) {}
/**
 * The body gets the Rects that steps 2, 3 and 4 read.
 */
@Composable private fun HomeBody(model: HomeModel, scroller: ScrollState, isLogin: State<Boolean?>, home: State<HomeData?>, tips: State<TipsVO?>, helpGuideRect: MutableState<Rect>, video: State<SportVideoEntity?>, videoGuideRect: MutableState<Rect>, dictQuestion: State<DietInfoVO?>, moodCount: State<MoodCountVO?>, sleep: State<SleepVO?>, endGuideRect: MutableState<Rect>, context: Context) {}
private fun startGuideView(context: Context): View = View(context)
private fun planRectView(context: Context, rect: MutableState<Rect>): View = View(context)
private fun helperRectView(context: Context, rect: MutableState<Rect>): View = View(context)
private fun videoRectView(context: Context, rect: MutableState<Rect>): View = View(context)
private fun endRectView(context: Context, rect: MutableState<Rect>): View = View(context)
private fun planRectOffset(rect: Rect): IntOffset { return IntOffset.Zero }
private fun helperRectOffset(rect: Rect): IntOffset { return IntOffset.Zero }
private fun helperTipOffset(rect: Rect): IntOffset { return IntOffset.Zero }
private fun helperButtonOffset(rect: Rect): IntOffset { return IntOffset.Zero }
private fun videoTipOffset(rect: Rect): IntOffset { return IntOffset.Zero }
private fun videoButtonOffset(rect: Rect): IntOffset { return IntOffset.Zero }
private fun endTipOffset(rect: Rect): IntOffset { return IntOffset.Zero }
private fun endButtonOffset(rect: Rect): IntOffset { return IntOffset.Zero }
/**
 * The steps advance strictly 0 → 1 → 2 → 3 → 4 → 5, one per button tap. These handlers change only
 * the in-memory state.
 */
private fun guideStartClick(guideIndex: MutableState<Int>) { guideIndex.value = 1 }
private fun planButtonClick(scope: CoroutineScope, scroller: ScrollState, rect: MutableState<Rect>, guideIndex: MutableState<Int>) { guideIndex.value = 2 }
private fun helperButtonClick(scope: CoroutineScope, scroller: ScrollState, rect: MutableState<Rect>, context: Context, guideIndex: MutableState<Int>) { guideIndex.value = 3 }
private fun videoButtonClick(scope: CoroutineScope, scroller: ScrollState, videoRect: MutableState<Rect>, helpRect: MutableState<Rect>, endRect: MutableState<Rect>, guideIndex: MutableState<Int>) { guideIndex.value = 4 }
private fun endButtonClick(guideIndex: MutableState<Int>) { guideIndex.value = 5 }
