/*
 * Gives the device tab a simulated GPS fix, then checks that the three cards show and that
 * BaseConfig keeps the fix. It connects the second simulated device and checks that the stub
 * server adds it to the member's devices. Tapping the device's notification must resolve to
 * EquipmentActivity, whose status line names the model and its alias.
 */
package com.telredor.uoro.device

import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import com.clj.fastble.SimulatedDevice
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telredor.uoro.AppHost
import com.telredor.uoro.device.DeviceTab.click
import com.telredor.uoro.device.DeviceTab.shows
import com.telredor.uoro.device.DeviceTab.wait
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.ui.EquipmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.teltarel.common_base.config.BaseConfig
import stubserver.DeviceApi
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DeviceTabTest {
    private val mini2 = SimulatedDevice.all[1]

    @Test
    fun listScanConnect() {
        // Simulated before open(), so a fix already exists when the tab first asks for a location.
        shadowOf(AppHost.app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.6; longitude = 113.3; time = System.currentTimeMillis() })
        val a = DeviceTab.open()
        wait { shows("MiNi 护理机器人") && shows("eFace 美容仪") && shows("iBreast 手表") }
        // the place each request carries
        assertEquals("23.6" to "113.3", BaseConfig.kv.getString("latitude", "") to BaseConfig.kv.getString("longitude", ""))
        // The lambda runs on the device intro page, before its connect is tapped.
        DeviceTab.connect("MiNi 机器人 2.0", mini2.mac) { assertTrue(shows("新增专属女士护理模式")) }
        assertTrue(shows("已连接-${mini2.mac}"))
        // Connecting alone does not start care.
        assertFalse(mini2.running)
        wait { DeviceApi.members["10000001"]?.devices?.any { it["macAddr"] == mini2.mac } == true }
        // the device's notification, whose tap opens the older device pages
        shadowOf(AppHost.app.getSystemService(NotificationManager::class.java)).getNotification(1).contentIntent.send()
        val opened = shadowOf(AppHost.app).nextStartedActivity
        // Resolving the intent gives the class it would open, checked before that page is started.
        val page = AppHost.app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name
        assertEquals(EquipmentActivity::class.java.name, page)
        AppHost.screenshot(a, File("target/screens/device-controller.png"))
        // Made explicit with the resolved class, so AppHost.start can launch the page.
        val position = AppHost.start(opened.setClassName(AppHost.app, page)) // its title names the connected model and the alias that tells it apart
        assertEquals("已连接-MiNi 机器人 2.0-mini2", position.findViewById<TextView>(R.id.tv_device_status).text.toString())
    }
}
