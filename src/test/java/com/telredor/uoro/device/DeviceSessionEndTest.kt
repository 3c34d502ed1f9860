package com.telredor.uoro.device

import com.clj.fastble.SimulatedDevice
import com.telredor.uoro.device.DeviceTab.click
import com.telredor.uoro.device.DeviceTab.shows
import com.telredor.uoro.device.DeviceTab.wait
import com.telredor.uoro.device.widget.DeviceOptionsConst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.DeviceApi

/** Its own class, so that it runs first in its own JVM: the tab's pages keep working after a test ends. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DeviceSessionEndTest {
    private val mini2 = SimulatedDevice.all[1]

    @Test
    fun sessionEndUploadsAndReports() {
        DeviceTab.open()
        DeviceTab.connect("MiNi 机器人 2.0", mini2.mac)
        DeviceTab.start(1)
        click("查看")
        assertEquals("当前机器人正在为您护理中，护理状态下不支持切换到其它模块或功能", ShadowToast.getTextOfLatestToast())
        DeviceTab.seconds(250)
        val auto = DeviceOptionsConst.mini_V2.positionOptions[0].autoModeList
        assertEquals(auto[1].command!![1], mini2.mode)
        DeviceTab.seconds(471) // the tick that counts the 720th second still reads 719 (postValue lands after it)
        wait { shows("本次护理已完成") }
        assertFalse(mini2.running)
        click("我知道了")
        wait { DeviceApi.members["10000001"]?.records?.size == 1 }
        val record = DeviceApi.members["10000001"]!!.records[0]
        val modes = record["modeRecords"] as List<*> // the gear never changed: one segment, the whole session
        assertEquals(listOf(record["duration"]), modes.map { (it as Map<*, *>)["duration"] })
        val report = DeviceTab.started()
        assertTrue(report.contains("useReport") && report.contains("recordid=" + DeviceApi.members["10000001"]!!.records[0]["recordId"]))
        wait { shows("第1名") && shows("12分钟") }
        click("查看")
        assertTrue(DeviceTab.started().contains("uupieh5/#/rank"))
    }
}
