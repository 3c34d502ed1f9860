package com.telredor.uoro.device

import com.clj.fastble.SimulatedDevice
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telredor.uoro.AppHost
import com.telredor.uoro.device.DeviceTab.click
import com.telredor.uoro.device.DeviceTab.shows
import com.telredor.uoro.device.DeviceTab.wait
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.DeviceApi
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DeviceTabTest {
    private val mini2 = SimulatedDevice.all[1]

    @Test
    fun listScanConnect() {
        val a = DeviceTab.open()
        wait { shows("MiNi 护理机器人") && shows("eFace 美容仪") && shows("iBreast 手表") }
        DeviceTab.connect("MiNi 机器人 2.0", mini2.mac) { assertTrue(shows("新增专属女士护理模式")) }
        assertTrue(shows("已连接-${mini2.mac}"))
        assertFalse(mini2.running)
        wait { DeviceApi.members["13800000000"]?.devices?.any { it["macAddr"] == mini2.mac } == true }
        AppHost.screenshot(a, File("target/screens/device-controller.png"))
    }

    @Test
    fun chestGearLimitIsShownAndKept() {
        DeviceTab.open()
        DeviceTab.connect("MiNi 机器人 2.0", mini2.mac)
        wait { shows("胸部建议不超过 12 档") }
        DeviceTab.start(1)
        wait { mini2.running }
        repeat(13) { DeviceTab.gear(1) } // up to gear 14
        DeviceTab.seconds(1)
        assertEquals(11, mini2.gear)
    }
}
