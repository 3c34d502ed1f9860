/*
 * Robolectric tests of the app's start: the splash's consent dialogs, the device id, the guide
 * pages, later launches that skip both, and exit by double back press. Each test launches
 * SplashActivity through AppHost with the stub server up, then reads the MMKV flags
 * PROTOCOL_STATUS and START_PAGE__STATUS that agreeing and finishing the guide set. Presetting
 * both flags makes a launch go straight to MainActivity.
 */
package com.telredor.uoro.module_main

import android.view.KeyEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.telredor.uoro.AppHost
import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.module_main.ui.MainActivity
import com.telredor.uoro.module_main.ui.SplashActivity
import com.telredor.uoro.module_main.ui.StartFragment
import com.tencent.mmkv.MMKV
import com.teltarel.common_base.config.BaseConfig
import com.teltarel.view.tabbar.TabBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun server() = AppHost.startServer()

    private fun consentDialogs(): SplashActivity {
        val splash = AppHost.launch() as SplashActivity
        // Advances the clock 2.1 s before the splash is handed back, so the dialogs or next page
        // are up by the time the test checks.
        AppHost.idle(2100)
        return splash
    }

    /** Taps the control in the consent dialog (a late reply of an earlier test's page may show a dialog of its own). */
    private fun tap(id: Int) {
        // Takes the last shown dialog that is still showing and holds this id, so a dialog raised
        // by another page is passed over.
        AppHost.tap(ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }.findViewById(id))
    }

    @Test
    fun firstLaunchAgreeingOpensTheGuide() {
        val splash = consentDialogs()
        // The first launch stores a device id, and a relaunch must keep the same value.
        val deviceId = MMKV.defaultMMKV().decodeString("deviceId")
        assertNotNull(deviceId)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        tap(R.id.tv_agree)
        // Agreeing stores PROTOCOL_STATUS as true, closes the splash and opens the guide
        // container.
        assertTrue(BaseConfig.kv.decodeBool("PROTOCOL_STATUS", false))
        assertTrue(splash.isFinishing)
        val guide = AppHost.follow() as ContainerActivity
        assertTrue(guide.supportFragmentManager.fragments.single() is StartFragment)
        AppHost.launch()
        assertEquals(deviceId, MMKV.defaultMMKV().decodeString("deviceId"))
    }

    @Test
    fun theThirdDisagreeClosesTheApp() {
        val splash = consentDialogs()
        tap(R.id.tv_disagree)
        tap(R.id.tv_disagree)
        // Two refusals leave the splash open. The third finishes it, and consent stays unstored.
        assertFalse(splash.isFinishing)
        tap(R.id.tv_disagree)
        assertTrue(splash.isFinishing)
        assertFalse(BaseConfig.kv.decodeBool("PROTOCOL_STATUS", false))
    }

    @Test
    fun theGuideEntersTheMainScreenByItself() {
        consentDialogs()
        tap(R.id.tv_agree)
        val guide = AppHost.follow()!!
        val pager = guide.findViewById<ViewPager>(R.id.mViewPager)
        val start = guide.findViewById<View>(R.id.btn_start)
        // The guide has three pages, and the start button stays hidden until the last one, index
        // 2.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(View.GONE, start.visibility)
        pager.currentItem = 2
        assertEquals(View.VISIBLE, start.visibility)
        // Without a tap, 3 s on the last page mark the guide as seen and open MainActivity.
        AppHost.idle(3000)
        assertTrue(BaseConfig.kv.decodeBool("START_PAGE__STATUS", false))
        assertTrue(AppHost.follow() is MainActivity)
    }

    @Test
    fun aLaterLaunchSkipsTheDialogsAndTheGuide() {
        BaseConfig.kv.encode("PROTOCOL_STATUS", true)
        BaseConfig.kv.encode("START_PAGE__STATUS", true)
        consentDialogs()
        // With both flags preset, no dialog is shown at all.
        assertEquals(null, ShadowDialog.getLatestDialog())
        val main = AppHost.follow() as MainActivity
        val tabs = main.findViewById<TabBarView>(R.id.tab_layout)
        assertEquals(3, tabs.childCount)
    }

    @Test
    fun twoBackPressesWithinTwoSecondsExit() {
        BaseConfig.kv.encode("PROTOCOL_STATUS", true)
        BaseConfig.kv.encode("START_PAGE__STATUS", true)
        consentDialogs()
        val main = AppHost.follow() as MainActivity
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        val exit = runCatching {
            // exitGuard turns the app's exit into an AppHost.Exit thrown out of the block.
            // runCatching keeps it so its status can be read.
            AppHost.exitGuard {
                main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
                // 2.5 s pass after the first press, so the second press falls outside the window
                // and only shows the toast again, making two toasts.
                AppHost.idle(2500)
                assertEquals("再点一次退出", ShadowToast.getTextOfLatestToast())
                main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
                AppHost.idle(500)
                assertEquals(2, ShadowToast.shownToastCount())
                // This third press comes 0.5 s after the second, within two seconds, so the app
                // exits with status 1.
                main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
            }
        }
        assertEquals(1, (exit.exceptionOrNull() as AppHost.Exit).status)
    }
}
