/*
 * Drives the garden page under Robolectric against the stub server: each test logs in a new phone
 * number by SMS code, opens the garden by its route and waits for the five nectar slots to fill,
 * then checks taps, countdowns, the task sheet and expiry. Setup pauses the choreographer, so
 * animations and click frames move only as AppHost.idle advances the clock. The local until polls
 * a getter between short idles, and several tests read the server back through GardenApi to
 * confirm what a collect or an expiry changed.
 */
package com.telredor.uoro.module_garden

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telredor.uoro.AppHost
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.module_garden.bean.Nectar
import com.telredor.uoro.module_garden.config.GardenApi
import com.telredor.uoro.module_garden.ui.GardenActivity
import com.telredor.uoro.module_garden.ui.GardenFragment
import com.telredor.uoro.module_login.config.LoginService
import com.telredor.uoro.module_login.ui.LoginBasisUserInfoFragment
import com.telredor.uoro.module_main.ui.MainActivity
import com.telredor.uoro.module_main.ui.MainFragment
import com.telredor.uoro.module_user.ui.MeFragment
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubserver.AccountApi

@RunWith(RobolectricTestRunner::class)
class GardenTest {
    @Before
    fun login() {
        AppHost.startServer()
        ShadowChoreographer.setPaused(true) // animation frames follow the clock
        // Eleven digits: "139" plus up to eight from the clock, padded with zeros; a remainder of
        // 4567 gives "1394567", then "13945670000".
        val phone = "139${System.nanoTime() % 100000000}".padEnd(11, '0')
        val login = Http.create(LoginService::class.java)
        LoginImpl.updateUserInfo(runBlocking {
            login.sendSMSCode(phone)
            // Uses the code the stub server stored for this phone; the !! throws if sendSMSCode
            // stored none.
            login.phoneLogin(phone, AccountApi.codes[phone]!!, "test", 1).data
        })
    }

    private fun <T> until(millis: Long = 15000, get: () -> T?): T {
        val end = System.currentTimeMillis() + millis
        // A false result keeps polling and any other non-null value is returned, so Boolean checks
        // and lookups share this helper; after millis it throws.
        while (System.currentTimeMillis() < end) { get()?.takeIf { it != false }?.let { return it }; AppHost.idle(50); Thread.sleep(10) }
        error("timed out")
    }

    /** The garden as the device dashboard and the me page open it: the routed fragment started with startFragment. */
    private fun open(): Activity {
        // The fragment comes from ARouter and is started in ContainerActivity; follow hands back
        // the activity that start launched.
        ContainerActivity.start(AppHost.app, ARouter.getInstance().build("/garden/GardenFragment").navigation() as BaseFragment, null)
        return AppHost.follow()!!
    }

    /**
     * The slots are ll_nectar's direct children in order; a filled slot's tag holds its Nectar.
     */
    private fun slots(a: Activity) = a.findViewById<ViewGroup>(R.id.ll_nectar).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
    /** The five slots once filled and popped in (one after another, 550 ms each), and the user's total once it came. */
    private fun shown(a: Activity) = until { slots(a).takeIf { s -> s.all { it.tag != null } } }
        .also { AppHost.idle(3000); until<Boolean> { a.findViewById<TextView>(R.id.tv_nectar).text.isNotEmpty() } }
    /** A finger's tap, then the next frame: the choreographer follows the clock here, and the click waits for the frame the press asked for. */
    private fun tap(v: View) { AppHost.tap(v); AppHost.idle(50) }
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Compared with 46.0 below, so the map's number is read as a Double.
     */
    private fun total() = runBlocking { Http.create(GardenApi::class.java).getSimpleUserInfo().data!!["nectarNum"] }

    @Test
    fun bubblesCountDownToTheirExpiry() {
        val garden = open()
        val slots = shown(garden)
        assertEquals(listOf("10", "5", "2", "3", "8"), slots.map { text(it, R.id.tv_nectar_num) })
        assertEquals("注册奖励", text(slots[0], R.id.tv_nectar_des))
        assertEquals("花蜜:36g", garden.findViewById<TextView>(R.id.tv_nectar).text)
        // HH:MM:SS strings of fixed width sort as times do, so "19:59:58" < "19:59:59" shows the
        // countdown moved.
        val first = until { text(slots[0], R.id.tv_duration).takeIf { it.startsWith("19:59:") } }
        until(3000) { text(slots[0], R.id.tv_duration) < first }
        // The third slot has eight seconds or less left, checked the same way by string order.
        assertTrue(text(slots[2], R.id.tv_duration) <= "00:00:08")
    }

    @Test
    fun collectingABubbleFliesItToTheAvatarAndAddsItToTheTotalOnTheServer() {
        val garden = open()
        val slot = shown(garden)[0]
        val decor = garden.window.decorView as ViewGroup
        val views = decor.childCount
        tap(slot)
        // One more decor child is the flying copy; the total stays at 36 until the server's
        // answer, then becomes 36 + 10 = 46.
        until { decor.childCount == views + 1 && slot.visibility == View.INVISIBLE } // the copy flying to the avatar, once the frame the click waits for has come
        assertEquals("花蜜:36g", garden.findViewById<TextView>(R.id.tv_nectar).text)
        until { garden.findViewById<TextView>(R.id.tv_nectar).text == "花蜜:46g" }
        assertEquals(46.0, total())
        assertEquals(46, LoginImpl.userInfo!!.nectarNum)
        // The emptied slot is refilled with the next bubble from the queue.
        assertEquals("邀请好友", until { slot.takeIf { it.tag != null }?.let { text(it, R.id.tv_nectar_des) } })
    }

    @Test
    fun theTaskListOpensTabsAndWebPages() {
        val main = AppHost.start(Intent(AppHost.app, MainActivity::class.java)) as FragmentActivity
        // the home tab sends this new member to the profile questions, by its own request: that page opens first
        until { shadowOf(AppHost.app).nextStartedActivity?.takeIf { it.getStringExtra("FRAGMENT") == LoginBasisUserInfoFragment::class.java.canonicalName } }
        val garden = open()
        shown(garden)
        tap(garden.findViewById<View>(R.id.iv_task))
        val list = until { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.mRecyclerView)?.takeIf { it.adapter!!.itemCount > 0 } }
        assertEquals(9, list.adapter!!.itemCount)
        // the sheet opens half way: drawn up by a finger to show its rows
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        AppHost.idle(500)
        // Scroll, then one frame so the holder is bound; the !! throws if the row is not laid out.
        fun row(i: Int): View { list.scrollToPosition(i); AppHost.idle(50); return list.findViewHolderForAdapterPosition(i)!!.itemView }
        assertEquals("已完成", text(row(0), R.id.tv_nectar_num))
        assertEquals("皮肤检测", text(row(3), R.id.tv_name))
        tap(row(3).findViewById<View>(R.id.tv_nectar_num))
        val next = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Both flags must be set, which brings the running MainActivity to the front rather than
        // stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, next.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().childFragmentManager
        // The me tab counts as shown once it is the only tab MainFragment leaves unhidden.
        until { tabs.fragments.singleOrNull { !it.isHidden } is MeFragment }
        tap(row(6).findViewById<View>(R.id.tv_nectar_num))
        assertTrue(shadowOf(AppHost.app).nextStartedActivity.let { it.component!!.className == WebViewActivity::class.java.name && it.getStringExtra("url")!!.endsWith("uupieh5/#/inviteFriend") })
    }

    @Test
    fun anExpiredBubbleShrinksAwayAndItsSlotIsRefilledFromTheQueue() {
        // Opened by the activity's own route rather than through ContainerActivity.
        ARouter.getInstance().build("/garden/GardenActivity").navigation()
        val garden = AppHost.follow() as GardenActivity
        val slot = shown(garden)[2]
        val expiring = slot.tag as Nectar
        assertEquals(2, garden.supportFragmentManager.fragments.filterIsInstance<GardenFragment>().single().gardenModel.nectarWithUnclaimedQueue.size)
        // The third slot, with the shortest countdown, begins to shrink as it expires.
        until { slot.scaleX < 1f }
        val refill = until { slot.tag?.takeIf { it != expiring } as Nectar? }
        // The new bubble starts at scale 0, then grows back to 1 on the next line.
        assertEquals("INVITE_REGISTER_LOGIN" to 0f, refill.taskType!!.name to slot.scaleX)
        until { slot.scaleX == 1f }
        // The expired record is gone from the server's unclaimed list.
        assertTrue(runBlocking { Http.create(GardenApi::class.java).getNectarWithUnclaimedList().data!! }.none { it.nectarRecordId == expiring.nectarRecordId })
    }
}
