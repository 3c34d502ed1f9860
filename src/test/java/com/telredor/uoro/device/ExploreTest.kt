package com.telredor.uoro.device

import com.clj.fastble.SimulatedDevice
import com.telredor.uoro.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class ExploreTest {
    @Test
    fun eface() {
        val a = DeviceTab.open()
        val f = SimulatedDevice.all[2]
        DeviceTab.connect("eFace 美容仪", f.mac)
        AppHost.idle(2000)
        println("S0 " + DeviceTab.texts())
        DeviceTab.icon(122, 38)
        DeviceTab.wait { DeviceTab.shows("本月剩余3次") }
        println("TEXTS1 " + DeviceTab.texts())
        println("BUTTONS1 " + DeviceTab.buttons())
        AppHost.screenshot(a, File("target/screens/eface1.png"))
    }
}
