/*
 * Robolectric tests drive the home tab inside HomeContainerFragments, logged in or out. They find
 * Compose nodes by their text, tap them, and check which page was opened or started, what MMKV
 * keeps and what the stub server recorded for the member. Some tests reach HomeFragment's view
 * model through model() to call its requests directly and watch its LiveData. HomeHost.close runs
 * after every test.
 */
package com.telredor.uoro.module_home

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telredor.uoro.AppHost
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.extend.format
import com.telredor.uoro.module_home.entity.HomeData
import com.telredor.uoro.module_home.entity.Period
import com.telredor.uoro.module_home.entity.UpdatePeriodReq
import com.telredor.uoro.module_home.ui.ChestTypeCheckFragment
import com.telredor.uoro.module_home.ui.HomeContainerFragments
import com.telredor.uoro.module_home.ui.HomeFragment
import com.telredor.uoro.module_home.ui.custom_plan.HomePlanFragment
import com.telredor.uoro.module_home.ui.music.HomeMusicFragment
import com.telredor.uoro.module_home.ui.video.HomeVideoListFragment
import com.telredor.uoro.module_login.ui.LoginFragment
import com.tencent.mmkv.MMKV
import com.youth.banner.Banner
import com.contrarywind.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.AccountApi
import stubserver.ApiServer
import stubserver.HomeApi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class HomeTabTest {
    private fun shows(text: String) = HomeHost.shows(text)

    private fun click(text: String, whole: Boolean = true) = HomeHost.tap(text, whole)

    /**
     * Returns the logged-in member's id, or null when logged out; the wait for 乳腺养护 means the home
     * data has arrived.
     */
    private fun home(login: Boolean): String? {
        HomeHost.start()
        val id = if (login) HomeHost.login().memberId else null
        HomeHost.open(HomeContainerFragments::class.java)
        shows("乳腺养护")
        return id
    }

    @After
    fun close() = HomeHost.close()

    /**
     * Each call takes the next started intent from Robolectric's queue, or null when none is left.
     */
    private fun started(): Intent = shadowOf(AppHost.app).nextStartedActivity

    @Test
    fun loggedOutHomeShowsThePlanAndItsButtonLeadsToLogin() {
        home(false)
        shows("乳腺养护")
        // Logged out, the plan button opens LoginFragment; HomeHost.opened gives the opened page's
        // canonical name.
        click("更多方案选择")
        assertEquals(LoginFragment::class.java.canonicalName, HomeHost.opened())
    }

    @Test
    fun loggedInPlanButtonOpensTheChooserAndUpdatePlanShowsAnotherPlan() {
        home(true)
        click("更多方案选择")
        assertEquals(HomePlanFragment::class.java.canonicalName, HomeHost.opened())
        // Posting plan 2 on update_plan shows 丰胸美乳 and stores categoryId 2.
        LiveEventBus.get<String>("update_plan").post("2")
        shows("丰胸美乳")
        assertEquals("2", MMKV.defaultMMKV().decodeString("categoryId"))
    }

    @Test
    fun loggedInHomeShowsTheTopCardsAndAPeriodEditChangesThePeriodCard() {
        HomeHost.start()
        val user = HomeHost.login()
        // Sets the member's last period ten days back (10 × 86,400,000 ms) as yyyy-MM-dd before
        // the home page asks for it.
        AccountApi.users.first { it["memberId"] == user.memberId }["lastPeriod"] = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - 10 * 86_400_000L))
        HomeHost.open(HomeContainerFragments::class.java)
        shows("项目剩余(天)")
        shows("今日保养指数")
        click("距下次经期(天)")
        shows("你的经期")
        click("输入经期校正")
        click("下一步")
        // On 经期日期 a finger turns the day column back a row, to yesterday (the range ends today: on the 1st it stays).
        AppHost.tapWheelRow(wheelsInSight()[2], -1, 20 * 2f) // 20 sp text, rows twice it
        // The expected day comes from the same clock, so the check holds on any day of the month.
        val picked = Calendar.getInstance().apply { if (get(Calendar.DAY_OF_MONTH) > 1) add(Calendar.DATE, -1) }
        for (step in listOf("下一步", "保存")) click(step)
        shows("经期第(天)")
        // Only the first 10 characters of the stored lastPeriod, yyyy-MM-dd, are compared.
        assertEquals(picked.time.format("yyyy-MM-dd"), AccountApi.users.first { it["memberId"] == user.memberId }["lastPeriod"].toString().take(10))
        // the first logged-in start only records itself; the answers book waits for a later one
        assertTrue(MMKV.defaultMMKV().containsKey("first_login_app"))
        assertEquals(null, shadowOf(AppHost.app).peekNextStartedActivity())
        // The edit also stores a periodError of 30 for the member.
        assertEquals(30, AccountApi.users.first { it["memberId"] == user.memberId }["periodError"])
    }

    /** The wheels of the page in sight, left to right. */
    private fun wheelsInSight(): List<WheelView> = HomeHost.roots().filter { it.isAttachedToWindow }.flatMap { HomeHost.views(it, WheelView::class.java) }
        .map { it to IntArray(2).also { at -> it.getLocationInWindow(at) }[0] }.filter { (w, x) -> w.isShown && x >= 0 && x < w.rootView.width }
        .sortedBy { it.second }.map { it.first }

    /** The home page's view model, as HomeFragment holds it. */
    private fun model() = HomeHost.open(HomeContainerFragments::class.java).let { it as FragmentActivity }
        .supportFragmentManager.fragments.filterIsInstance<HomeContainerFragments>().single()
        .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single().model

    @Test
    fun periodDialogShowsTheLastPeriodTheMemberGave() {
        HomeHost.start()
        HomeHost.login()
        // model() itself opens the container, so the test needs no separate open.
        val model = model()
        shows("项目剩余(天)")
        val last = Date(System.currentTimeMillis() - 10 * 86_400_000L)
        // The dialog then shows this date as MM月dd日.
        model.updatePeriod(UpdatePeriodReq(birthDay = "1995-05-20 00:00:00", lastPeriod = last.format(), periodError = 30)) // as the period edit sends it
        click("距下次经期(天)")
        shows("最近来经日：" + last.format("MM月dd日"))
    }

    @Test
    fun homeAnswersEachOfManyRequestsAtOnce() {
        HomeHost.start()
        HomeHost.login()
        val model = model()
        HomeHost.until { model.homeData.value != null && model.periodData.value != null } // the page's own first asks are answered
        val homes = mutableListOf<HomeData>()
        val periods = mutableListOf<Period>()
        // observeForever delivers the current value at once, so both lists are cleared and only
        // the 150 new replies are counted.
        model.homeData.observeForever { homes += it }
        model.periodData.observeForever { periods += it }
        homes.clear()
        periods.clear()
        // Fires 150 requests of each kind without waiting between them.
        repeat(150) { model.getHomeData(); model.getPeriod() } // as the home card and the period card ask
        HomeHost.until(30_000) { homes.size == 150 && periods.size == 150 }
        assertEquals(150, homes.size)
        // All 150 period replies must be equal; the message prints the distinct ones on failure.
        assertEquals(periods.distinct().toString(), listOf(150, 1), listOf(periods.size, periods.distinct().size))
    }

    @Test
    fun tipsCardGivesANewTipOnTapAndOpensItsPage() {
        home(false)
        shows("按摩前先热敷")
        // 小助手 switches to the next tip, and tapping that tip starts WebViewActivity with its page.
        click("小助手")
        shows("选对内衣很重要")
        click("选对内衣很重要")
        val page = started()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("files/tip_1.html"))
    }

    @Test
    fun expertSectionOpensTheArticleListAndAnArticle() {
        home(false)
        shows("李医生")
        // 更多 opens the article list for role 1; an article opens its detail page by id.
        click("更多")
        assertTrue(started().getStringExtra("url")!!.endsWith("#/pages/article/list?role=1"))
        click("发现乳腺结节怎么办？")
        assertTrue(started().getStringExtra("url")!!.endsWith("#/pages/article/detail?id=p1"))
    }

    @Test
    fun videoTitleRowOpensTheVideoListWhenLoggedIn() {
        home(true)
        // Logged in, the video title row opens HomeVideoListFragment with video 101 as obj.
        click("乳腺养护操")
        val page = started()
        assertEquals(HomeVideoListFragment::class.java.canonicalName, page.getStringExtra("FRAGMENT"))
        assertEquals("101", page.getBundleExtra("BUNDLE")!!.getString("obj"))
    }

    @Test
    fun dietMoodAndSleepAnswersArePostedAndShown() {
        val id = home(true)
        click("记录今天的饮食")
        shows("今天吃早餐了吗")
        // The 是 and 否 nodes are picked by index, one per question in their order.
        HomeHost.tap(HomeHost.nodes("是")[0])
        HomeHost.tap(HomeHost.nodes("是")[1])
        HomeHost.tap(HomeHost.nodes("否")[2])
        click("填好了")
        shows("今天吃了：鸡蛋")
        shows("饮食提醒")
        click("心情")
        click("开心")
        shows("开心 1")
        click("睡眠")
        // One answer per sleep question, in the order they appear.
        for (answer in listOf("差", "23点前", "6小时内", "无感", "无")) click(answer)
        click("开启今天气血图")
        shows("听音乐休息一会")
        // coerceAtMost(1) makes this pass for any non-empty bloodList.
        assertEquals(1, (HomeApi.members[id]!!.sleep!!["bloodList"] as List<*>).size.coerceAtMost(1))
        click("听音乐休息一会")
        assertEquals(HomeMusicFragment::class.java.canonicalName, HomeHost.opened())
    }

    @Test
    fun lockedUnderwearLeadsToTheChestCheckAndALikeIsPosted() {
        HomeHost.start()
        val id = HomeHost.login().memberId
        val model = model()
        shows("完成胸型") // the locked cover, with no underwear over it to like
        assertTrue(HomeHost.nodes("喜欢").isEmpty())
        // The match is not whole, so part of a node's text is enough here.
        click("检测解锁", false)
        assertEquals(ChestTypeCheckFragment::class.java.canonicalName, HomeHost.opened())
        HomeApi.members[id]!!.breastShape = "圆锥型" // the check's result, as the check page posts it
        model.getHomeData() // as a pull to refresh asks
        click("喜欢")
        HomeHost.until { HomeApi.members[id]!!.likes.isNotEmpty() }
        // The like is posted for underwear u1 as 1.
        assertEquals(mapOf("u1" to 1), HomeApi.members[id]!!.likes)
    }

    @Test
    @OptIn(ExperimentalComposeUiApi::class)
    fun bottomBannerOpensItsPage() {
        HomeHost.start()
        val activity = HomeHost.open(HomeContainerFragments::class.java)
        shows("智能设备")
        var page: ImageView? = null
        // Waits until the Banner holds an ImageView, taken as the page to tap.
        HomeHost.until { page = (HomeHost.views(activity.window.decorView, Banner::class.java).firstOrNull()?.let { HomeHost.views(it, ImageView::class.java).firstOrNull() }); page != null }
        // Compose lays out a view it hosts when a frame is drawn, which Robolectric doesn't do here: as a frame would
        HomeHost.views(activity.window.decorView, View::class.java).filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
        AppHost.tap(page!!)
        assertTrue(started().getStringExtra("url")!!.endsWith("files/device_1.html"))
    }

    @Test
    fun guideStepsThroughFiveStepsDimsTheTabBarAndDoesNotReturnOnceEnded() {
        val masks = mutableListOf<Boolean>()
        // Every post on the Mask key is kept, in order.
        LiveEventBus.get<Boolean>("Mask").observeForever(androidx.lifecycle.Observer { masks.add(it) })
        // Starts the host with the guide on, so the first open shows 为你定制方案.
        HomeHost.start(guide = true)
        HomeHost.open(HomeContainerFragments::class.java)
        shows("为你定制方案")
        repeat(5) {
            // The last clickable node in the tree is taken as the guide's next button.
            HomeHost.tap(HomeHost.nodes().last { SemanticsActions.OnClick in it.config })
            // each step scrolls the page, then waits 150 ms (a real delay) before showing the next
            HomeHost.until(600) { false }
        }
        // After five steps MMKV holds 5 under Mask; the bus posted true first and false last.
        assertEquals(5, MMKV.defaultMMKV().decodeInt("Mask", 0))
        assertTrue(masks.first() && !masks.last())
        masks.clear()
        // Reopening with the guide ended dims nothing.
        HomeHost.open(HomeContainerFragments::class.java)
        AppHost.idle(500)
        assertFalse(masks.contains(true))
    }

    @Test
    fun answersBookOpensOnALaterLoggedInStart() {
        HomeHost.start()
        HomeHost.login()
        // first_login_app set to false marks a start after the first one, so the container starts
        // the answers book page.
        MMKV.defaultMMKV().encode("first_login_app", false)
        HomeHost.open(HomeContainerFragments::class.java)
        HomeHost.until { shadowOf(AppHost.app).peekNextStartedActivity() != null }
        assertTrue(started().getStringExtra("url")!!.endsWith("uupieh5/#/book"))
    }

    @Test
    fun containerShowsThePopupStoresHiddenModulesAndInstallsAnUpdate() {
        // Edits the stub's home content in place, with a newer online version and hiddenModules 0;
        // the end of the test puts back 0.0.0 and an empty string.
        val version = ApiServer.content("home").asJsonObject["version"].asJsonObject
        version.addProperty("onlineVersion", "9.9.9")
        version.addProperty("hiddenModules", "0")
        HomeHost.start()
        val activity = HomeHost.open(HomeContainerFragments::class.java)
        HomeHost.until { activity.findViewById<TextView>(R.id.user_textview)?.text?.isNotEmpty() == true }
        assertEquals("发现新版本V9.9.9", activity.findViewById<TextView>(R.id.user_textview).text)
        // The hidden modules are stored in MMKV under hide_model.
        assertEquals("0", MMKV.defaultMMKV().decodeString("hide_model"))
        HomeHost.until { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true } // the popup comes by its own request
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
        // The button for an optional update starts an ACTION_VIEW intent typed as an APK package.
        AppHost.tap(activity.findViewById<View>(R.id.tv_user_setting_no_mandatory_update_doing))
        HomeHost.until { shadowOf(AppHost.app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", started().type)
        version.addProperty("onlineVersion", "0.0.0")
        version.addProperty("hiddenModules", "")
    }
}
