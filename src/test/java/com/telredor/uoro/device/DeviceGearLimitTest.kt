package com.telredor.uoro.device

import com.clj.fastble.SimulatedDevice
import com.telredor.uoro.device.DeviceTab.shows
import com.telredor.uoro.device.DeviceTab.wait
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Its own class, so that it runs first in its own JVM: the tab's pages keep working after a test ends. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DeviceGearLimitTest {
    private val mini2 = SimulatedDevice.all[1]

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
