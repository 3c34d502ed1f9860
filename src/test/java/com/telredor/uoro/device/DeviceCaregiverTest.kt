/*
 * Runs the eFace device through the device tab. It connects, starts care and raises the gear, then
 * checks three things. Resuming a paused session from the end dialog sends none of the watched
 * frames. Tapping the caregiver while care runs only offers to end it. Picking another caregiver
 * changes the user token and asks for a sex, and the stub account server records the answer.
 */
package com.telredor.uoro.device

import com.clj.fastble.SimulatedDevice
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.bean.ConnectBus
import com.telredor.uoro.device.DeviceTab.click
import com.telredor.uoro.device.DeviceTab.shows
import com.telredor.uoro.device.DeviceTab.wait
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.AccountApi

/** Its own class, so that it runs first in its own JVM: the tab's pages keep working after a test ends. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DeviceCaregiverTest {
    /**
     * The third simulated device, the one connect() waits to see listed by its mac under the eFace
     * card.
     */
    private val face = SimulatedDevice.all[2]

    @Test
    fun controlsCaregiverAndSex() {
        DeviceTab.open()
        DeviceTab.connect("eFace 美容仪", face.mac)
        DeviceTab.icon(66, 58, 1)
        assertTrue(face.running)
        DeviceTab.icon(48, 48, 1)
        assertEquals(2, face.gear)
        // 继续 in the end dialog of a paused session carries it on: no reset frame goes out
        val frames = ArrayList<List<Int>>()
        // Stores the bytes of each type 4, state 2 bus event as unsigned values (a byte of -1
        // becomes 255), so the check below can compare them with 1 and 0.
        LiveEventBus.get(ConnectBus.KEY, ConnectBus::class.java).observeForever { if (it.type == 4 && it.state == 2) frames += it.bytes!!.map { b -> b.toInt() and 0xff } }
        DeviceTab.icon(154, 58) // 暂停
        wait { !face.running }
        // Only frames sent from the end dialog onward count.
        frames.clear()
        DeviceTab.icon(66, 58, 0) // 结束
        click("继续", exact = true)
        wait { face.running }
        // A recorded frame shorter than nine bytes makes this check throw instead of pass.
        assertTrue(frames.none { it[7] == 1 && it[8] == 0 })
        click("小优")
        wait { shows("护理进行中，不能更换护理人") }
        // Confirming ends the running session, so the device is no longer running.
        click("确认结束")
        assertFalse(face.running)
        // Kept so the wait below can tell when choosing the caregiver has changed the token.
        val own = Constant.getUserToken()
        click("小优")
        wait { shows("妈妈") }
        click("妈妈")
        click("确认", exact = true)
        wait { Constant.getUserToken() != own && shows("选择性别") }
        DeviceTab.icon(108, 105, 0)
        DeviceTab.icon(114, 36)
        // The choice is saved only once the stub account server records an answer under key 0 for
        // that caregiver's number.
        wait { AccountApi.answers["13800000101"]?.containsKey(0) == true }
        assertTrue(shows("妈妈") && !shows("选择性别"))
    }
}
