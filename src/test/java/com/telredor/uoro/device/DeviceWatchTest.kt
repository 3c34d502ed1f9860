package com.telredor.uoro.device

import com.clj.fastble.SimulatedDevice
import com.telredor.uoro.AppHost
import com.telredor.uoro.device.DeviceTab.click
import com.telredor.uoro.device.DeviceTab.shows
import com.telredor.uoro.device.DeviceTab.wait
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.DeviceApi

private fun connect() {
    DeviceTab.open()
    DeviceTab.connect("iBreast 手表", SimulatedDevice.all[3].mac)
    wait { shows("立即更新") }
    click("跳过")
}

/** The watch: its UUIDs and frames are blank in the source, so the stand-in offers it no service; the chest steps still run. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DeviceWatchTest {
    @Test
    fun chestSteps() {
        connect()
        assertTrue(shows("在正式开始使用产品前，建议进行胸部数据检测"))
        click("跳过")
        wait { shows("请取出胸膜") }
        click("继续")
        wait { shows("将机器背面两个圆金属放在胸膜的黑色接触点上") }
        click("开始")
        wait { shows("00:12:00") && !shows("设备准备，") }
    }
}

/** Its own class, so that it runs first in its own JVM: the tab's pages keep working after a test ends. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DeviceWatchCheckTest {
    @Test
    fun chestCheckWaitsForTheWatch() {
        connect()
        click("一键护胸")
        click("点击开始检测")
        wait { shows("检测中...") }
        AppHost.idle(30_000)
        assertTrue(shows("检测中...") && DeviceApi.members["10000001"]?.skins.isNullOrEmpty())
    }
}
