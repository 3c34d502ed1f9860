package com.telredor.uoro.device

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.clj.fastble.SimulatedDevice
import com.telredor.uoro.AppHost
import com.telredor.uoro.module_login.viewmodel.LoginViewModel
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.base.ContainerActivity
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.view.tabbar.TabBarView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app as the tests use it: logged in through the login page's view model, the main screen, its device tab. */
object DeviceTab {
    lateinit var activity: Activity

    fun open(devicePresent: Boolean = true): Activity {
        SimulatedDevice.present = devicePresent
        AppHost.startServer()
        LoginViewModel().apply {
            phoneData.observeForever { LoginImpl.updateUserInfo(it); LoginImpl.hasLogin.value = true }
            loginWithPassword("13800000000", "123456")
        }
        while (!LoginImpl.isLogin()) { AppHost.idle(50); Thread.sleep(20) }
        shadowOf(AppHost.app).grantPermissions(*AppHost.app.packageManager.getPackageInfo(AppHost.app.packageName, 4096).requestedPermissions)
        val fragment = ARouter.getInstance().build("/equipment/EquipmentFragment").navigation() as Fragment
        activity = AppHost.start(Intent(AppHost.app, ContainerActivity::class.java).putExtra("FRAGMENT", fragment.javaClass.name))
        AppHost.idle(1500)
        return activity
    }

    fun tab(index: Int) {
        activity.findViewById<TabBarView>(com.telredor.uoro.module_main.R.id.tab_layout).getChildAt(index).performClick()
        AppHost.idle(1000)
    }

    /** Runs the main looper until the condition holds (20 s of real time at most, for the server's threads). */
    fun wait(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) { AppHost.idle(50); Thread.sleep(20) }
        check(until()) { "timed out: ${texts()}" }
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun nodes(): List<SemanticsNode> = (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
        .flatMap { views(it) }.filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun shows(text: String) = texts().any { text in it }

    fun click(text: String) {
        val node = nodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } && n.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: error("no button $text in ${texts()}")
        node.config[SemanticsActions.OnClick].action!!()
        AppHost.idle(300)
    }
}
