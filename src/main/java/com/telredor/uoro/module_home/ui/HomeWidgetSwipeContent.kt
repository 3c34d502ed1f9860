/*
 * Renders the home screen's vertically scrolling card list inside a pull-to-refresh container. The
 * class holds the view model, the scroll state and State holders for login, home, tips, video,
 * diet, mood and sleep data. Invoking it reads those states while composing, so new values redraw
 * the list. The MutableState<Rect> holders helperRect, videoRect and endRect are handed down to
 * the tips, video and interactive cards. Pull-to-refresh is delegated to HomeRefreshAction with
 * the model, and the two advert-gated cards depend on a flag read from MMKV on each composition.
 */
package com.telredor.uoro.module_home.ui

import android.content.Context

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp

import com.telredor.uoro.module_home.entity.DietInfoVO
import com.telredor.uoro.module_home.entity.HomeData
import com.telredor.uoro.module_home.entity.MoodCountVO
import com.telredor.uoro.module_home.entity.SleepVO
import com.telredor.uoro.module_home.entity.SportVideoEntity
import com.telredor.uoro.module_home.entity.TipsVO
import com.telredor.uoro.module_home.viewmodel.HomeModel
import com.telredor.uoro.module_home.widget.ExpertAndRedPerson
import com.telredor.uoro.module_home.widget.HomeBottomBannerCard
import com.telredor.uoro.module_home.widget.HomeInteractiveCard
import com.telredor.uoro.module_home.widget.HomeLingeriePreferencesCard
import com.telredor.uoro.module_home.widget.HomeTipsCard
import com.telredor.uoro.module_home.widget.HomeTopInfoCardGroup
import com.telredor.uoro.module_home.widget.HomeVideoCard
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.tencent.mmkv.MMKV

// 首页滑动内容模块：下拉刷新容器内纵向滚动排布首页卡片。
internal class HomeWidgetSwipeContent(
    private val model: HomeModel,
    private val scrollState: ScrollState,
    private val isLogin: State<Boolean?>,
    private val home: State<HomeData?>,
    private val tips: State<TipsVO?>,
    private val helperRect: MutableState<Rect>,
    private val video: State<SportVideoEntity?>,
    private val videoRect: MutableState<Rect>,
    private val dictQuestion: State<DietInfoVO?>,
    private val moodCount: State<MoodCountVO?>,
    private val sleep: State<SleepVO?>,
    private val endRect: MutableState<Rect>,
    private val context: Context
) {
    /**
     * Call this as a composable. Every State read inside the SwipeRefresh content subscribes that
     * content, so a change to any of these states recomposes the whole column.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Prints to standard output each time this content recomposes.
        println("<--------------------------重绘首页    内容----------------------->")
        // The refresh state starts with isRefreshing false and is never set here. A pull only
        // triggers HomeRefreshAction(model).
        SwipeRefresh(
            rememberSwipeRefreshState(false),
            HomeRefreshAction(model)
        ) {
            // 构造 `Column`，尾参承载首页卡片序列。
            Column(Modifier.verticalScroll(scrollState)) {
                // 顶部留白 12dp。
                Spacer(Modifier.height(12.dp))

                // 仅登录态展示首页业务信息组。
                if (isLogin.value == true) {
                    // 读取首页业务状态，传入信息组组件。
                    HomeTopInfoCardGroup(
                        model,
                        home.value?.myProjectVO,
                        home.value?.periodVO,
                        home.value?.activeScore,
                        home.value?.activeRatio
                    )
                }

                // 卡片间距 7dp。
                Spacer(Modifier.height(7.dp))

                // 读取缓存广告开关，开启时才展示提示卡片。
                if (MMKV.defaultMMKV().decodeBool("advert_set")) {
                    // 传入提示数据、小助手地址与图层矩形。
                    HomeTipsCard(
                        tips.value,
                        home.value?.smallHelperUrl,
                        helperRect,
                        RandomTipAction(model, home)
                    )
                }

                // 提示卡片/空态后同样保留 12dp 间距。
                Spacer(Modifier.height(12.dp))

                // 传入专家/红人卡数据。
                ExpertAndRedPerson(home.value?.expertHomeVo)

                // 卡片间距 12dp。
                Spacer(Modifier.height(12.dp))

                // 传入视频 ID、地址、封面、图层坐标和跳转动作。
                HomeVideoCard(
                    model,
                    video.value?.id,
                    video.value?.videoUrl,
                    video.value?.pictureUrl,
                    videoRect,
                    OpenVideoListAction(context, home)
                )

                // 卡片间距 12dp。
                Spacer(Modifier.height(12.dp))

                // 传入饮食/心情/睡眠数据与最后互动元素坐标。
                HomeInteractiveCard(
                    model,
                    dictQuestion.value,
                    moodCount.value,
                    sleep.value,
                    endRect
                )

                Spacer(Modifier.height(12.dp))

                // 广告开启时才展示内衣偏好卡片。
                if (MMKV.defaultMMKV().decodeBool("advert_set")) {
                    // Shown only when advert_set decodes true. MMKV decodeBool returns false for a
                    // missing key, so this card and the tips card stay hidden until the flag is
                    // stored as true.
                    HomeLingeriePreferencesCard(model)
                }

                // This spacer does not depend on the flag. When the lingerie card is skipped, it
                // stacks with the previous one to give 24dp.
                Spacer(Modifier.height(12.dp))

                // The bottom banner renders whatever the login state or advert flag.
                HomeBottomBannerCard(model)

                // A trailing 12dp keeps the banner off the end of the scroll.
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}
