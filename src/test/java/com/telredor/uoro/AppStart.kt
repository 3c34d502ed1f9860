package com.telredor.uoro

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the app under Robolectric as Android starts it, its Application, then its launcher
 * activity with the stub server up; it runs the main looper for `-Dseconds` (default 20) and writes a PNG of each
 * screen it shows to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppHost.startServer()
        var activity = AppHost.launch()
        var shown = ""
        repeat(System.getProperty("seconds", "20").toInt() * 4) { step ->
            AppHost.idle(250)
            AppHost.follow()?.let { activity = it }
            val screen = activity.javaClass.simpleName + (org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "-dialog" } ?: "")
            if (screen != shown) {
                shown = screen
                AppHost.screenshot(activity, File("target/screens/%03d-%s.png".format(step, screen)))
            }
        }
    }
}
