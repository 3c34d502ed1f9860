package com.telredor.uoro.device

import com.clj.fastble.SimulatedDevice
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.device.DeviceTab.click
import com.telredor.uoro.device.DeviceTab.shows
import com.telredor.uoro.device.DeviceTab.wait
import com.telredor.uoro.device.widget.DeviceOptionsConst
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.DeviceApi

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DeviceSessionTest {
    private val mini2 = SimulatedDevice.all[1]

    @Test
    fun miniSession() {
        DeviceTab.open()
        DeviceTab.connect("MiNi 机器人 2.0", mini2.mac)
        DeviceTab.icon(71, 43, 1)
        wait { BaseCommand.position.value != PositionEnum.CHEST }
        click("单项模式")
        val mode = DeviceOptionsConst.mini_V2.positionOptions.first { it.position.value == BaseCommand.position.value }.singleModeList[1]
        click(mode.name, exact = true)
        DeviceTab.start(1)
        assertTrue(mini2.running)
        assertEquals(mode.command!![0], mini2.mode)
        DeviceTab.seconds(5)
        wait { shows("00:11:55") }
        DeviceTab.gear(1)
        assertEquals(2, mini2.gear)
        DeviceTab.start(0)
        assertFalse(mini2.running)
        DeviceTab.seconds(5)
        assertTrue(shows("00:11:55"))
        DeviceTab.start(1)
        assertTrue(mini2.running)
        DeviceTab.start(0)
        DeviceTab.start(0)
        click("结束", exact = true)
        assertFalse(mini2.running)
    }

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
        DeviceTab.seconds(470)
        wait { shows("本次护理已完成") }
        assertFalse(mini2.running)
        click("我知道了")
        wait { DeviceApi.members["13800000000"]?.records?.size == 1 }
        val report = DeviceTab.started()
        assertTrue(report.contains("useReport") && report.contains("recordid=" + DeviceApi.members["13800000000"]!!.records[0]["recordId"]))
        wait { shows("第1名") && shows("12分钟") }
        click("查看")
        assertTrue(DeviceTab.started().contains("uupieh5/#/rank"))
    }

    @Test
    fun dashboard() {
        DeviceTab.open()
        wait { shows("Lily 连续护理第 7 天") && shows("暂未有排名") && shows("您还没有检测过呢~") }
        DeviceApi.members.getOrPut("13800000000") { DeviceApi.Member() }.skins += mapOf("createTime" to "2026-01-02 08:00:00", "moisture" to 41, "oil" to 22, "elasticity" to 63, "type" to 0)
        LiveEventBus.get<Boolean>("refresh_equipment_home").post(true)
        wait { shows("水份：41%") }
    }
}
