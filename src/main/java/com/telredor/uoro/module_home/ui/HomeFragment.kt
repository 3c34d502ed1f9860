/*
 * Renders the home screen in Compose inside a fragment and draws a multi-step onboarding overlay
 * on top of it. onCreateView seeds an MMKV flag, may register one app-wide observer on the
 * "adssetting" event bus, and returns a ComposeView that runs HomeWidget. initObservable and
 * initView then hook the shared HomeModel's LiveData to a wave-progress view and to a page opened
 * on a later login. HomeWidget turns the model's LiveData into Compose state, links the top bar
 * offset to the scroll position, and picks the overlay step from guideIndex. guideIndex starts
 * from the MMKV "Mask" value, and the overlay is hidden only at step 5.
 */
package com.telredor.uoro.module_home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.util.RemoteLog
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.viewmodel.HomeModel
import com.telredor.uoro.module_home.widget.WaterWaveProgress
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.base.IFragment
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.livedata.observeAsState
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

class HomeFragment : Fragment(), IFragment {

    /**
     * Declared lateinit, so it must be assigned before the bus observer fires or HomeWidget
     * composes. Reading it earlier throws UninitializedPropertyAccessException.
     */
    @BindViewModel(isActivity = true)
    lateinit var model: HomeModel
    private var isSetAds: Boolean = false
    /**
     * Non-null only when this instance registered the bus observer, and that is what makes
     * onDestroyView remove it.
     */
    private var adsObserver: Observer<Int>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Written only when the key is absent, so a value stored here or elsewhere later is never
        // reset to true when a view is created.
        if (!MMKV.defaultMMKV().containsKey("advert_set")) {
            MMKV.defaultMMKV().encode("advert_set", true)
        }
        // The ad-setting listener is registered by only one fragment view at a time
        if (!Constant.isListenerLiveBus) {
            // The flag is set before registering, so a second view created while this one is alive
            // skips registration and leaves adsObserver null.
            Constant.isListenerLiveBus = true
            // Observed forever with no lifecycle owner until this fragment's view is destroyed;
            // only the value 3 reloads the home data.
            val observer = Observer<Int> {
                if (it == 3) {
                    model.getHomeData()
                }
            }
            // The exact instance is kept because removeObserver needs the same object that
            // observeForever was given.
            adsObserver = observer
            LiveEventBus.get("adssetting", Int::class.java).observeForever(observer)
        }
        // The content lambda runs at composition, so model is read then rather than when this line
        // executes.
        return ComposeView(requireActivity()).apply {
            setContent {
                HomeWidget(model)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not only on first creation.
        RemoteLog.loadConfig()
    }

    override fun onDestroyView() {
        // Only the instance that registered the observer clears it and the global flag, so other
        // instances leave the flag alone.
        adsObserver?.let {
            LiveEventBus.get("adssetting", Int::class.java).removeObserver(it)
            adsObserver = null
            // Resetting the flag lets the next created view register its own observer.
            Constant.isListenerLiveBus = false
        }
        super.onDestroyView()
    }

    override fun initObservable() {
        super.initObservable()
        // The wave view is looked up in the whole activity, not in this ComposeView, so a view
        // with id wave_progress must exist there whenever data arrives. The value is read back
        // from the LiveData, and a null score is drawn as 0.
        model.homeData.observe(this) {
            requireActivity().findViewById<WaterWaveProgress>(R.id.wave_progress)
                .setProgress(model.homeData.value?.activeScore ?: 0)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // For a logged-in user, the first call only records first_login_app. Every call after the
        // key exists asks the model and observes the result.
        if (LoginImpl.isLogin()) {
            if (!MMKV.defaultMMKV().containsKey("first_login_app")) {
                MMKV.defaultMMKV().encode("first_login_app", false)
            } else {
                model.checkTheBookOfAnswers().observe(this) {
                    // Only true opens the page; false and null do nothing.
                    if (it == true) {
                        WebViewActivity.open(requireContext(), "uupieh5/#/book")
                    }
                }
            }
        }
    }
}

/**
 * Recomposes whenever any of the observed LiveData changes, and on every scroll change, because
 * scroller.value is read during composition.
 */
@Composable
fun HomeWidget(model: HomeModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Each observeAsState value is null until its LiveData holds a value.
    val isLogin = LoginImpl.hasLogin.observeAsState()
    val home = model.homeData.observeAsState()
    val tips = model.tips.observeAsState()
    val dictQuestion = model.dictQuestion.observeAsState()
    val moodCount = model.moodCount.observeAsState()
    val sleep = model.sleep.observeAsState()
    val video = model.video.observeAsState()
    // One scroll state is shared by the content and by the guide actions that scroll it.
    val scroller = rememberScrollState()

    // ---- 顶部栏滚动联动 ----
    val offsetRatio = scroller.value * 0.38f
    // For example, a scroll of 0 px gives 100, 20 px gives 100 − 7.6 = 92.4, and from about 40 px
    // upward the result falls below 85. The scroll is in pixels but the result is used as dp.
    val raw = 100 - offsetRatio
    val topOffset = raw.coerceAtLeast(85f).dp

    // ---- 引导层 ----
    val savedGuide = MMKV.defaultMMKV().decodeInt("Mask", 0)
    val guideIndex = remember { mutableStateOf(savedGuide) }
    // Each rect starts at the origin with zero size. It is shared as MutableState with the top
    // bar, the content and the guide steps, which place their highlights from it.
    val planGuideRect = remember { mutableStateOf(Rect(Offset(0f, 0f), 0f)) }
    val helpGuideRect = remember { mutableStateOf(Rect(Offset(0f, 0f), 0f)) }
    val videoGuideRect = remember { mutableStateOf(Rect(Offset(0f, 0f), 0f)) }
    val endGuideRect = remember { mutableStateOf(Rect(Offset(0f, 0f), 0f)) }

    // Prints once per recomposition of HomeWidget.
    println("<--------------------------重绘首页----------------------->")

    MaterialTheme {
        Scaffold(
            topBar = { HomeWidgetContent(topOffset, home, offsetRatio, planGuideRect, context) },
            backgroundColor = Color(0xFFF7F7F8)
        ) {
            // The returned value is invoked with the Scaffold's content padding.
            HomeWidgetSwipeContent(model, scroller, isLogin, home, tips, helpGuideRect, video, videoGuideRect, dictQuestion, moodCount, sleep, endGuideRect, context)(it)
        }

        // 引导层
        if (guideIndex.value != 5) {
            // Posted on every recomposition while the overlay is visible, not once per step.
            LiveEventBus.get<Boolean>("Mask").post(true)
            Box(
                modifier = Modifier.fillMaxWidth().fillMaxHeight().noRippleClickable(true, HomeWidgetNoOp),
                contentAlignment = Alignment.TopStart
            ) {
                when (guideIndex.value) {
                    // The layout is fixed: spacers of 193, 14 and 87 dp stack the robot, the title
                    // and the start button from the top.
                    0 -> {
                        AndroidView(factory = GuideMaskFactory(context))
                        Column(
                            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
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
                                modifier = Modifier.size(116.dp, 44.dp).clickable(onClick = GuideIndexOneAction(guideIndex))
                            )
                        }
                    }
                    // The mask and the highlight image are placed from planGuideRect. The tip sits
                    // 160 dp below the top center, and the button sits at the screen center.
                    1 -> {
                        AndroidView(factory = PlanRectGuideMask(context, planGuideRect))
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_rect).build()),
                            contentDescription = null,
                            modifier = Modifier.offset(PlanRectOffset(planGuideRect))
                        )
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_tip).build()),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.TopCenter).offset(y = 160.dp)
                        )
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_button).build()),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center).clickable(onClick = ScrollToPlanAction(scope, scroller, planGuideRect, guideIndex))
                        )
                    }
                    // The mask, the highlight, the tip and the button are all placed from
                    // helpGuideRect, which the button action also receives with the scroller and
                    // context.
                    2 -> {
                        AndroidView(factory = GuideMaskFactory(context, helpGuideRect))
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_little_helper_rect).build()),
                            contentDescription = null,
                            modifier = Modifier.offset(RightCenterOffset(helpGuideRect)).offset(y = (-50).dp)
                        )
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_little_helper_tip).build()),
                            contentDescription = null,
                            modifier = Modifier.offset(HelperTopLeftOffset(helpGuideRect))
                        )
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_button).build()),
                            contentDescription = null,
                            modifier = Modifier.offset(PlanTopLeftOffset(helpGuideRect)).clickable(onClick = GuideTimerAction(scope, scroller, helpGuideRect, context, guideIndex))
                        )
                    }
                    // The tip and the button are each placed from videoGuideRect. The button
                    // action also receives the help and end rects.
                    3 -> {
                        AndroidView(factory = VideoRectGuideMask(context, videoGuideRect))
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_video_tip).build()),
                            contentDescription = null,
                            modifier = Modifier.offset(VideoRectOffsetFirst(videoGuideRect))
                        )
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_button).build()),
                            contentDescription = null,
                            modifier = Modifier.offset(VideoRectOffsetSecond(videoGuideRect)).clickable(onClick = GuideScrollLauncher(scope, scroller, videoGuideRect, helpGuideRect, endGuideRect, guideIndex))
                        )
                    }
                    // Final step: the tip and the button are placed from endGuideRect, and the
                    // button's action gets only guideIndex.
                    4 -> {
                        AndroidView(factory = EndRectGuideMask(context, endGuideRect))
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_end_tip).build()),
                            contentDescription = null,
                            modifier = Modifier.offset(EndRectOffsetFirst(endGuideRect))
                        )
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(R.mipmap.home_guide_plan_button).build()),
                            contentDescription = null,
                            modifier = Modifier.offset(EndRectOffsetSecond(endGuideRect)).clickable(onClick = MaskDismissAction(guideIndex))
                        )
                    }
                }
            }
        }
    }
}
