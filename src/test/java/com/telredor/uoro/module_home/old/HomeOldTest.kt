/*
 * Robolectric tests that drive the home module's older code paths (presenters, view models,
 * NetUtils and local-broadcast receivers) against the stub server, which AppHost starts before
 * each test. Most tests log in through LoginService, host a fragment in ContainerActivity and tap
 * views by id. They use until to wait for results that arrive from other threads. Outcomes are
 * read from screens, log tags, local broadcasts and the stub APIs' in-memory maps. The update test
 * edits the shared stub "home" content in place and sets the version back as its last step.
 */
package com.telredor.uoro.module_home.old

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telredor.uoro.AppHost
import com.telredor.uoro.AppHost.until
import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.broadcast.HomeVideoBroadcastReceiver
import com.telredor.uoro.module_home.bussiness.impl.HomeIsBaseDataInterfaceImpl
import com.telredor.uoro.module_home.bussiness.impl.UserSettingUpdateVersionInterfaceImpl
import com.telredor.uoro.module_home.constant.Constant
import com.telredor.uoro.module_home.entity.HomeEntity
import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity
import com.telredor.uoro.module_home.presenter.BasePresenter
import com.telredor.uoro.module_home.presenter.UserSettingUpdateVersionPresenter
import com.telredor.uoro.module_home.ui.pleural.HomePleuralActivity
import com.telredor.uoro.module_home.ui.underwear.HomeUnderwearFragment
import com.telredor.uoro.module_home.ui.video.HomeVideoFragment
import com.telredor.uoro.module_home.ui.video.HomeVideoFullActivity
import com.telredor.uoro.module_home.utils.BBCCJSONUtils
import com.telredor.uoro.module_home.utils.NetUtils
import com.telredor.uoro.module_home.viewmodel.HomeViewModel
import com.telredor.uoro.module_home.widget.UserUpdateVersionWidget
import com.telredor.uoro.module_login.config.LoginService
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.popup.PopupManager
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubserver.AccountApi
import stubserver.ApiServer
import stubserver.HomeApi
import stubserver.HomeOldApi
import java.io.File
import java.io.IOException
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
class HomeOldTest {
    @Before
    fun server() {
        // Runs before every test, so the login calls and the home data requests below always have
        // the stub server to talk to.
        AppHost.startServer()
    }

    /**
     * Blocks on the coroutine login, sending the md5 of the fixed password 123456 as AccountApi
     * computes it, and passes the returned data to AppHost.keepLogin so that later calls run as
     * that member.
     */
    private fun login(phone: String) = AppHost.keepLogin(runBlocking {
        Http.create(LoginService::class.java).loginWithPassword(phone, AccountApi.md5("123456"), 1).data
    })

    /**
     * Passes the fragment's class name as the FRAGMENT extra. With no class the extra is null,
     * which gives the plain host screen the update test uses.
     */
    private fun host(fragment: Class<*>? = null) =
        AppHost.start(Intent(AppHost.app, ContainerActivity::class.java).putExtra("FRAGMENT", fragment?.name))

    private fun tap(screen: android.app.Activity, id: Int) = AppHost.tap(screen.findViewById<View>(id))

    @Test
    fun loginAsksWhetherTheProfileIsFilledThroughTheOldStack() {
        // 13800000000 is the member whose profile check logs true below, while 51234567 answers
        // false.
        login("13800000000")
        assertFalse(LoginImpl.isFlagFillBaseDataSkip()) // answered before its worker thread asks
        // The old stack logs its answer under this tag. Because the check runs off the main
        // thread, until polls for the first entry.
        assertEquals(":true", until { ShadowLog.getLogsForTag("返回值4").firstOrNull() }.msg)
        login("51234567")
        // Here the check is called directly on a fresh helper, with TAG and stringBuilder set
        // first as every helper built in these tests has them set.
        assertFalse(HomeIsBaseDataInterfaceImpl().apply { TAG = "t"; stringBuilder = StringBuilder() }.isUserLoginBaseData())
    }

    @Test
    fun loginAddsVitalityThroughTheOldStack() {
        login("13800000000")
        // The call returns before the server has it, so the stub's per-member counter is polled.
        // One call leaves it at exactly 1.
        LoginImpl.addBloodValue()
        assertEquals(1, until { HomeOldApi.active[LoginImpl.userInfo!!.memberId] })
    }

    /** As the me tab's settings do it (module_user's update receiver and view model over this presenter). */
    @Test
    fun updateCheckOffersTheNewVersionAndItsDownloadAsksToInstall() {
        // The stub serves this JSON object itself, so raising onlineVersion to 9.9.9 makes the
        // presenter see a newer release. The final step writes 0.0.0 back for later tests in the
        // same process.
        val version = ApiServer.content("home").asJsonObject["version"].asJsonObject
        version.addProperty("onlineVersion", "9.9.9")
        val screen = host()
        val presenter = UserSettingUpdateVersionPresenter(false).apply { activity = screen; TAG = "t"; stringBuilder = StringBuilder() }
        var entity: UserSettingAppVersionEntity? = null
        // The presenter posts its entity on mutableLiveData. Observing it with the screen as owner
        // delivers the entity only while the screen is active.
        presenter.mutableLiveData.observe(screen as LifecycleOwner) { entity = it }
        assertEquals("4", until { entity }.versionStatus) // an update, not forced
        var url: String? = null
        var flag = 0
        // Keeps the last flag broadcast on the update action. Only flag 4 carries the download
        // url, which appInstallAction needs further down.
        LocalBroadcastManager.getInstance(screen).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { flag = intent.getIntExtra("flag", 0); if (flag == 4) url = intent.getStringExtra("url") }
        }, IntentFilter("com.telredor.broadcasttest.LOCAL_BROADCAST_UPDATE_VERSION"))
        // Shows the popup the settings page shows, built from the entity just received with type 1
        // and not forced.
        PopupManager.Builder(screen).asCustom(UserUpdateVersionWidget(screen, 1, entity, false)).show()
        AppHost.idle() // laid out, as the screen draws it before a finger can reach it
        // The title is built from onlineVersion, so 9.9.9 reads as V9.9.9.
        assertEquals("发现新版本V9.9.9", screen.findViewById<TextView>(R.id.user_textview).text)
        // Tapping the non-forced update button starts the download whose url comes back with flag
        // 4.
        tap(screen, R.id.tv_user_setting_no_mandatory_update_doing)

        // Grants storage and package-install permissions before the install step is asked for.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES)
        presenter.appInstallAction(until { url })
        // The install is the next started activity. It carries the package-archive mime type and a
        // content uri under the app's provider authority, not a bare file path.
        val install = until { shadowOf(AppHost.app).nextStartedActivity }
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.telredor.uoro.provider", install.data!!.authority)
        // The download is written to this path under filesDir, and the full 1024 bytes must be
        // there.
        val apk = File(AppHost.app.filesDir, "uupie/download/app/uupie.apk")
        assertEquals(1024L, apk.length()) // the app's own folder, where no other app can swap it
        // a download cut short: its part is dropped and the progress closes (flag 7)
        UserSettingUpdateVersionInterfaceImpl(false).saveAppFile(object : InputStream() {
            var n = 0
            // Yields 100 bytes of value 1, then throws IOException on the 101st read, so
            // saveAppFile fails part-way through the copy.
            override fun read() = if (n++ < 100) 1 else throw IOException("cut")
        })
        AppHost.idle()
        // Flag 7 is the last broadcast seen, and the partial apk at the same path no longer
        // exists.
        assertEquals(7 to false, flag to apk.exists())
        // Puts the shared stub back to a version lower than any build, so later tests are not
        // offered an update.
        version.addProperty("onlineVersion", "0.0.0")
    }

    @Test
    fun unlockingTheUnderwearCardRunsTheChestCheckAndSavesTheShape() {
        login("13800000000")
        val screen = host(HomeUnderwearFragment::class.java)
        // Tapping the lock and then home_textview26 starts the chest check, which AppHost.follow
        // returns as the next started activity.
        tap(screen, R.id.bl_home_lock)
        tap(screen, R.id.home_textview26)
        val check = AppHost.follow()!!
        assertTrue(check is HomePleuralActivity)
        tap(check, R.id.tv_chest_type_next) // every answer in the middle: 222
        // The result text is filled in asynchronously, so until waits until it is non-empty before
        // comparing.
        assertEquals("圆锥型", until { check.findViewById<TextView>(R.id.tv_home_pleural_textview_breastShape).text.takeIf { it.isNotEmpty() } })
        // The shape is already copied into the logged-in userInfo before the result button is
        // tapped.
        assertEquals("圆锥型", LoginImpl.userInfo!!.chestShape)
        tap(check, R.id.tv_chest_type_result)
        // The result button finishes the check screen. The server's member record is updated
        // later, so it is polled.
        assertTrue(check.isFinishing)
        assertEquals("圆锥型", until { HomeApi.members[LoginImpl.userInfo!!.memberId]?.breastShape })
    }

    @Test
    fun theHomeVideoOpensFullScreenFromItsPresenter() {
        login("13800000000")
        var home: HomeEntity? = null
        val screen = host(HomeVideoFragment::class.java)
        // getHomeData yields a list whose first item is the HomeEntity. BasePresenter carries the
        // screen and categoryId 1 for the request.
        HomeViewModel().getHomeData(BasePresenter().apply { activity = screen; categoryId = "1"; TAG = "t"; stringBuilder = StringBuilder() })
            .observe(screen as LifecycleOwner) { home = it.first() as HomeEntity }
        val video = until { home }.beautifulchestVOEntity
        // Hands the card its video as the home page does, with a local broadcast carrying flag 1
        // and the serializable entity. AppHost.idle lets the receiver bind it before the taps.
        LocalBroadcastManager.getInstance(screen).sendBroadcast(Intent("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO")
            .putExtras(Bundle().apply { putInt("flag", 1); putSerializable("beautifulchestVO", video) }))
        AppHost.idle()
        tap(screen, R.id.iv_home_video_play_pause)
        // Enlarge opens the full-screen activity, and its intent carries the same entity and a
        // starting currentTime.
        tap(screen, R.id.cl_home_video_enlarge)
        val full = AppHost.follow()!!
        assertTrue(full is HomeVideoFullActivity)
        assertEquals(video.videoUrl, (full.intent.getSerializableExtra("beautifulchestVO") as com.telredor.uoro.module_home.entity.BeautifulchestVOEntity).videoUrl)
        assertEquals(View.VISIBLE, full.findViewById<View>(R.id.cl_home_video_shrink).visibility)
        assertEquals(View.GONE, full.findViewById<View>(R.id.iv_cover).visibility) // the video, not its cover
        // watched on for a while, then shrunk: the card goes on from there
        var back = -1L
        // On closing, full screen sends flag 3 on the same action with the playback position. back
        // stays -1 if no such broadcast arrives.
        LocalBroadcastManager.getInstance(full).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { if (intent.getIntExtra("flag", 0) == 3) back = intent.getLongExtra("currentTime", -1) }
        }, IntentFilter("com.telredor.broadcasttest.LOCAL_BROADCAST_VIDEO"))
        // Pause then play, so playback is running when the clock advances.
        repeat(2) { tap(full, R.id.iv_home_video_little_play_pause) } // pause, play
        AppHost.idle(3000)
        tap(full, R.id.cl_home_video_shrink)
        // 3000 ms pass after playback resumes, and the reported position must be at least 2500 ms
        // past the intent's currentTime, leaving 500 ms of slack. For example, a start at 0 needs
        // back of 2500 or more.
        assertTrue(back >= full.intent.getLongExtra("currentTime", 0) + 2500)
    }

    /** The older pages' GET with key/value pairs (NetUtils), and how they read a reply's status (BBCCJSONUtils). */
    @Test
    fun aGetSendsItsPairsInTheQueryAndOnlyAStatusOfOneReadsAsData() {
        // Runs with a member logged in and a screen open. Only methodGet(String) records anything,
        // since a plain GET replies through that callback.
        login("13800000000")
        host()
        var reply: String? = null
        NetUtils().apply {
            TAG = "t"; stringBuilder = StringBuilder()
            netInterfaceCallback = object : NetUtils.NetInterfaceCallback {
                override fun methodGet(s: String) { reply = s }
                override fun methodPost(s: String) {}
                override fun methodGet(inputStream: InputStream) {}
                override fun methodPost(inputStream: InputStream) {}
                override fun methodFileGet(inputStream: InputStream) {}
                override fun methodFilePost(inputStream: InputStream) {}
                override fun getContentLength(i: Int) = 0
            }
        }.getMethod(Constant.BBCC_HOME_getBreastShape, "memberId", LoginImpl.userInfo!!.memberId)
        // isDataNull returns true for the stub's reply to getBreastShape, whose memberId went as a
        // query pair, and false for an object with no status field.
        assertTrue(BBCCJSONUtils.isDataNull(JSONObject(reply!!)))
        assertFalse(BBCCJSONUtils.isDataNull(JSONObject("{}"))) // no status, whatever the reply before it said
    }

    /** The video card's receiver, which leaves with the card. */
    @Test
    fun theVideoCardsReceiverLeavesWithIt() {
        // LocalBroadcastManager has no public listing of receivers, so its private mReceivers map
        // is read by reflection and only HomeVideoBroadcastReceiver keys are kept.
        fun receivers() = (LocalBroadcastManager::class.java.getDeclaredField("mReceivers").apply { isAccessible = true }
            .get(LocalBroadcastManager.getInstance(AppHost.app)) as Map<*, *>).keys.filterIsInstance<HomeVideoBroadcastReceiver>()
        val before = receivers() // other tests' cards, in this process
        val screen = host(HomeVideoFragment::class.java)
        // Drives the host screen through pause, stop and destroy in order. The set must then equal
        // the one from before, so the card has unregistered its receiver by the time it is
        // destroyed.
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(screen); callActivityOnStop(screen); callActivityOnDestroy(screen) }
        assertEquals(before, receivers())
    }
}
