package com.telredor.uoro.device

import com.telredor.uoro.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceTabTest {
    @Test
    fun explore() {
        val a = DeviceTab.open()
        DeviceTab.click("MiNi 机器人 2.0")
        AppHost.idle(1000)
        println("TEXTS1 " + DeviceTab.texts())
        AppHost.screenshot(a, File("target/screens/dev-2.png"))
        DeviceTab.click("连接")
        AppHost.idle(2000)
        println("TEXTS2 " + DeviceTab.texts())
        AppHost.screenshot(a, File("target/screens/dev-3.png"))
        DeviceTab.click("连接")
        AppHost.idle(3000)
        println("TEXTS3 " + DeviceTab.texts())
        AppHost.screenshot(a, File("target/screens/dev-4.png"))
    }
}
