package com.telredor.uoro.device

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.startup.AppInitializer
import com.teltarel.arch.ArchInitializer
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.SimulatedDevice
import com.telredor.uoro.AppHost
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.module_login.viewmodel.LoginViewModel
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.bean.WorkState
import stubserver.DeviceApi
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import kotlin.math.abs

/**
 * The device tab as the tests use it: logged in through the login page's view model, DeviceFragment reached by its
 * route and hosted alone (DeviceMainTabTest reaches it on the main screen), the simulated devices, and the session clock.
 */
object DeviceTab {
    lateinit var activity: Activity
    /** The one-second ticker of care sessions (RxJava's interval), moved by the tests. */
    val clock = TestScheduler()

    fun open(devicePresent: Boolean = true): Activity {
        // The event bus is a static: an earlier test's pages would still hear (and answer) this test's events.
        AppHost.composeDispatcher()
        // Frames at the clock's pace: unpaused, each frame moves the clock and posts the next one due at once, so
        // an endless animation (the auto-mode icons) would keep an idle of the main looper from ever ending.
        ShadowChoreographer.setPaused(true)
        LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.let { (it.get(LiveEventBusCore.get()) as MutableMap<*, *>).clear() }
        // androidx.startup keeps its initializer (and what it ran) in a static: a later test's new Application
        // would get no framework lifecycle callbacks.
        val startup = AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }
        if ((startup.get(null) as AppInitializer?)?.let { AppInitializer::class.java.getDeclaredField("mContext").apply { isAccessible = true }.get(it) } != AppHost.app) {
            startup.set(null, null)
            AppInitializer.getInstance(AppHost.app).initializeComponent(ArchInitializer::class.java)
        }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // The tickers subscribe on the io scheduler: there too, so that no tick goes by before a subscription is made.
        RxJavaPlugins.setIoSchedulerHandler { clock }
        // What an earlier test left in the process: its links, session and server records.
        SimulatedDevice.present = false
        AppHost.idle(100)
        BluetoothManage.isConnect().value = false
        BaseCommand.workState.value = WorkState.IDE
        DeviceApi.members.clear()
        Constant.changeUserToken(0); Constant.caregiverId = ""; Constant.isSelectSex = false; Constant.latestSex = 0
        SimulatedDevice.present = devicePresent
        AppHost.startServer()
        LoginViewModel().apply {
            phoneData.observeForever { LoginImpl.updateUserInfo(it); LoginImpl.hasLogin.value = true }
            loginWithPassword("13800000000", "123456")
        }
        AppHost.until { LoginImpl.isLogin() }
        AppHost.keepLogin(LoginImpl.userInfo)
        LoginImpl.refreshUserConfig()
        AppHost.until { MMKV.defaultMMKV().containsKey("config") }
        shadowOf(AppHost.app).grantPermissions(*AppHost.app.packageManager.getPackageInfo(AppHost.app.packageName, 4096).requestedPermissions)
        val fragment = ARouter.getInstance().build("/equipment/EquipmentFragment").navigation() as Fragment
        // The services are bound before the tab opens, as the main screen does: the tab reads the music service once.
        AppHost.services()
        DebugApplication.instance().initService(null)
        AppHost.until { DebugApplication.instance().musicService != null }
        activity = AppHost.start(Intent(AppHost.app, ContainerActivity::class.java).putExtra("FRAGMENT", fragment.javaClass.name))
        wait { shows("我的机器人") }
        return activity
    }

    /** From the device list to its controller: the card, its intro's connect, the scanned device's connect. */
    fun connect(card: String, mac: String, onIntro: () -> Unit = {}) {
        wait { shows(card) }
        click(card, exact = true)
        onIntro()
        click("连接")
        wait { shows(mac) }
        click("连接")
        wait { shows("已连接") }
        // The link's setup ends with a stop frame sent 500 ms (of real time) after the connect.
        val setUp = System.currentTimeMillis() + 1500
        wait { System.currentTimeMillis() > setUp }
    }

    /** The intent of the activity the app started last. */
    fun waitStarted(): Intent = wait { shadowOf(AppHost.app).peekNextStartedActivity() != null }.let { shadowOf(AppHost.app).nextStartedActivity }


    fun started(): String = waitStarted().getStringExtra("url")!!

    /** Advances care time by whole seconds. */
    fun seconds(n: Int) = repeat(n) { clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.SECONDS); AppHost.idle(0) }.also { AppHost.idle(500) }

    /** Runs the main looper until the condition holds (20 s of real time at most, for the server's threads). */
    fun wait(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) { AppHost.idle(50); Thread.sleep(20) }
        check(until()) { "timed out: ${texts()}" }
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The shown Compose nodes (the page's, its dialogs' and its popups'), laid out first. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> = (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        + WindowManagerGlobal.getInstance().windowViews.filter { it.javaClass.simpleName == "PopupLayout" })
        .flatMap { views(it) }.filterIsInstance<RootForTest>().flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts() = nodes().flatMap { it.texts() }

    fun buttons() = clickable().map { n -> n.texts().joinToString("/") + "@" + n.boundsInRoot + n.size }

    fun shows(text: String) = texts().any { text in it }

    private fun clickable() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Taps the last shown button with the text (the topmost dialog's first), once it shows. */
    fun click(text: String, exact: Boolean = false) {
        var button: SemanticsNode? = null
        wait { button = clickable().lastOrNull { n -> n.texts().any { if (exact) it == text else text in it } }; button != null }
        tap(button!!)
    }

    /** Taps the index-th untitled button shown at about this size (icon buttons), top to bottom, left to right. */
    fun icon(width: Int, height: Int, index: Int = 0) = tap(clickable()
        .filter { n -> n.texts().all { it.isEmpty() } && n.boundsInRoot.let { abs(it.width - width) <= 1 && abs(it.height - height) <= 1 } }
        .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left })).getOrNull(index) ?: error("no icon $index in ${buttons()}"))


    fun start(index: Int = 0) = icon(86, 39, index)
    fun gear(index: Int) = icon(24, 24, index + 2)

    private fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        AppHost.idle(500)
    }
}
