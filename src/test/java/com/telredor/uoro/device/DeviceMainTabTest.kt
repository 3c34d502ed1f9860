package com.telredor.uoro.device

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.clj.fastble.SimulatedDevice
import com.telredor.uoro.AppHost
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.module_home.ui.HomeContainerFragments
import com.telredor.uoro.module_main.R
import com.telredor.uoro.module_main.ui.MainActivity
import com.telredor.uoro.module_main.ui.MainFragment
import com.teltarel.view.tabbar.TabBarView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The tab on the main screen, as the app joins it. Its own class, so that it runs first in its own JVM. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DeviceMainTabTest {
    @Test
    fun theSecondTabHoldsTheScreenWhileCareRuns() {
        DeviceTab.open()
        val mini2 = SimulatedDevice.all[1]
        DeviceTab.connect("MiNi 机器人 2.0", mini2.mac)
        MMKV.defaultMMKV().encode("Mask", 5) // the home tab's first-run guide (which dims and disables the tabs) already seen
        val main = AppHost.start(Intent(AppHost.app, MainActivity::class.java)) as FragmentActivity
        val bar = main.findViewById<TabBarView>(R.id.tab_layout)
        fun shown() = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().childFragmentManager.fragments.single { !it.isHidden }
        fun tab(i: Int) { AppHost.tap(bar.getChildAt(i)); AppHost.idle(500) }
        AppHost.idle(100) // the main screen's first frame
        tab(1)
        AppHost.until { shown() is DeviceFragment } // frames come only as the clock moves: a tap held for one frame commits the page behind the next
        DeviceTab.start(1) // care runs
        DeviceTab.wait { mini2.running && BaseCommand.workState.value == WorkState.START }
        tab(0)
        assertEquals("当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能", ShadowToast.getTextOfLatestToast())
        assertTrue(shown() is DeviceFragment && bar.getChildAt(1).isSelected)
        DeviceTab.start(0) // paused
        DeviceTab.wait { !mini2.running && BaseCommand.workState.value == WorkState.PAUSE }
        tab(2)
        assertTrue(shown() is DeviceFragment)
        BaseCommand.workState.value = WorkState.IDE
        tab(0)
        AppHost.until { shown() is HomeContainerFragments }
    }
}
