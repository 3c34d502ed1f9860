package com.telredor.uoro.device

import com.telredor.uoro.device.DeviceTab.shows
import com.telredor.uoro.device.DeviceTab.wait
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.DeviceApi

/** Its own class, so that it runs first in its own JVM: the tab's pages keep working after a test ends. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DeviceDashboardTest {
    @Test
    fun dashboard() {
        DeviceTab.open()
        wait { shows("Lily 连续护理第 7 天") && shows("暂未有排名") && shows("您还没有检测过呢~") }
        DeviceApi.members.getOrPut("10000001") { DeviceApi.Member() }.skins += mapOf("createTime" to "2026-01-02 08:00:00", "moisture" to 41, "oil" to 22, "elasticity" to 63, "type" to 0)
        LiveEventBus.get<Boolean>("refresh_equipment_home").post(true)
        wait { shows("水份：41%") }
    }
}
