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
        DeviceTab.connect("eFace 美容仪", SimulatedDevice.all[2].mac)
        AppHost.idle(2000)
        println("TEXTS " + DeviceTab.texts())
        println("BUTTONS " + DeviceTab.buttons())
        AppHost.screenshot(a, File("target/screens/eface.png"))
    }
}
