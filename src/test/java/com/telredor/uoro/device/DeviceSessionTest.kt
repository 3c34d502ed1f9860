package com.telredor.uoro.device

import com.clj.fastble.SimulatedDevice
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.device.DeviceTab.click
import com.telredor.uoro.device.DeviceTab.shows
import com.telredor.uoro.device.DeviceTab.wait
import com.telredor.uoro.device.widget.DeviceOptionsConst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Its own class, so that it runs first in its own JVM: the tab's pages keep working after a test ends. */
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
        val music = DebugApplication.instance().musicService!!
        wait { music.musicList.isNotEmpty() } // the care music the page asked the server for
        DeviceTab.start(1)
        wait { mini2.running }
        assertEquals(mode.command!![0], mini2.mode)
        assertEquals("晨光", music.current!!.name)
        DeviceTab.icon(24, 24, 6) // the music panel's next
        assertEquals("溪流", music.current!!.name)
        DeviceTab.seconds(5)
        wait { shows("00:11:55") }
        DeviceTab.gear(1)
        wait { mini2.gear == 2 }
        DeviceTab.start(0)
        wait { !mini2.running }
        DeviceTab.seconds(5)
        assertTrue(shows("00:11:55"))
        // asked to switch to the classic mode while paused, 不切换 leaves the session paused
        click("经典模式")
        click("不切换")
        DeviceTab.seconds(2)
        assertTrue(!mini2.running)
        DeviceTab.start(1)
        wait { mini2.running }
        DeviceTab.start(0)
        DeviceTab.start(0)
        click("结束", exact = true)
        wait { !mini2.running }
    }
}
