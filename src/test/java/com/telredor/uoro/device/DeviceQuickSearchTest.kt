/*
 * Posts a DeviceInfo on the quicksearch bus key while the tab is open. The scan that follows must
 * list the first simulated device's mac, and tapping its connect must end with the page showing
 * that mac as connected.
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
class DeviceQuickSearchTest {
    @Test
    fun quickSearch() {
        DeviceTab.open()
        // The info carries only an id, a model and a bluetooth name; the wait below expects the
        // page to find the first simulated device from it.
        LiveEventBus.get("quicksearch", DeviceInfo::class.java).post(DeviceInfo(deviceId = 1001, deviceModel = "UU Pie mini", bluetoothName = "mini"))
        wait { shows(SimulatedDevice.all[0].mac) }
        click("连接")
        // A connected device shows as 已连接- followed by its mac.
        wait { shows("已连接-" + SimulatedDevice.all[0].mac) }
    }
}
