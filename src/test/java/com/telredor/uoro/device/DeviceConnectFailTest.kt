/*
 * Runs the connect flow for the second simulated device while it is absent. Each connect try shows
 * 连接失败 after 11 s of looper time. A rescan with the device present lists its mac. Connecting after
 * it is removed again fails too and never shows 已连接.
 */
package com.telredor.uoro.device

import com.clj.fastble.SimulatedDevice
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telredor.uoro.AppHost
import com.telredor.uoro.device.DeviceTab.click
import com.telredor.uoro.device.DeviceTab.shows
import com.telredor.uoro.device.DeviceTab.wait
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.DeviceApi
import java.io.File

/** Its own class, so that it runs first in its own JVM: the tab's pages keep working after a test ends. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DeviceConnectFailTest {
    private val mini2 = SimulatedDevice.all[1]

    @Test
    fun connectFailure() {
        DeviceTab.open(devicePresent = false)
        click("MiNi 机器人 2.0")
        click("连接")
        assertTrue(shows("选择搜索到的机器人"))
        // Moves looper time 11 s so the failure the next wait expects can show.
        AppHost.idle(11_000)
        wait { shows("连接失败") }
        SimulatedDevice.present = true
        click("重新搜索")
        wait { shows(mini2.mac) }
        // Removed after it is listed, so the scan succeeds but the connect itself finds nothing.
        SimulatedDevice.present = false
        click("连接")
        assertTrue(shows("正在连接主机"))
        AppHost.idle(11_000)
        wait { shows("连接失败") }
        assertFalse(shows("已连接"))
    }
}
