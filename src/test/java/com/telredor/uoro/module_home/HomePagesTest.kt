/*
 * Robolectric tests drive the home module's pages from end to end. Each test starts HomeHost,
 * often logs a member in, opens one page, and taps its views or Compose nodes. It then checks what
 * the stub server recorded (AccountApi.users, HomeApi.members, messages, uploads), what the
 * default MMKV holds, which intent was started next and what was posted on LiveEventBus keys. The
 * @After method closes the host after every test, so each test sets up its own start and login.
 * Bus observers are registered before the action they watch, so the posts they collect come in
 * order.
 */
package com.telredor.uoro.module_home

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telredor.uoro.AppHost
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.config.AndroidInterface
import com.telredor.uoro.module_home.entity.SportVideoEntity
import com.telredor.uoro.module_home.ui.ChestTypeCheckFragment
import com.telredor.uoro.module_home.ui.GuestMessageFragment
import com.telredor.uoro.module_home.ui.ProjectStrategyFragment
import com.telredor.uoro.module_home.ui.custom_plan.HomePlanFragment
import com.telredor.uoro.module_home.ui.deepdata.HomeDeepDataFragment
import com.telredor.uoro.module_home.ui.deepdata.HomeEfaceDataFragment
import com.telredor.uoro.module_home.ui.music.HomeMusicFragment
import com.telredor.uoro.module_home.ui.video.HomeVideoListFragment
import com.telredor.uoro.module_login.ui.LoginBasisUserInfoFragment
import com.telredor.uoro.module_main.ui.MainActivity
import com.telredor.uoro.wxapi.WXEntryActivity
import com.telredor.uoro.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mmkv.MMKV
import com.teltarel.arch.common.Bus
import com.teltarel.arch.common.MsgEvent
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import stubserver.AccountApi
import stubserver.ApiServer
import stubserver.HomeApi
import java.io.File

/**
 * Every test runs on a screen 360dp wide and 2400dp tall, as given by the qualifiers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class HomePagesTest {
    /**
     * Runs after each test so no host state reaches the next one; planChoiceFollowsSexAndPlan also
     * calls it mid-test so that plans can start a second host.
     */
    @After
    fun close() = HomeHost.close()

    /**
     * Robolectric hands out each started intent once, so a second call returns the one after it,
     * or null when none is left.
     */
    private fun started(): Intent = shadowOf(AppHost.app).nextStartedActivity

    /**
     * Returns the stub's mutable record map, so plans can write the sex into it before login;
     * first throws NoSuchElementException when no user matches.
     */
    private fun member(id: String) = AccountApi.users.first { it["memberId"] == id || it["phone"] == id } // by member id, or by the phone that logs in

    /**
     * Takes the first fragment of the activity's support manager as the page HomeHost.open placed
     * there; a wrong T fails with ClassCastException.
     */
    private inline fun <reified T> Activity.page(): T = (this as FragmentActivity).supportFragmentManager.fragments.first() as T

    /**
     * The observer is never removed, and the returned list holds only what arrives after
     * registration, so call this before the action that posts.
     */
    private fun <T> observe(key: String): MutableList<T> = mutableListOf<T>().also { l -> LiveEventBus.get<T>(key).observeForever(androidx.lifecycle.Observer { l.add(it) }) }

    // ---- plan chooser ----

    private fun plans(sex: Int, phone: String = "13800000000"): Pair<Activity, RecyclerView> {
        HomeHost.start()
        // The sex is written before login so the logged-in member carries it; in these tests 1
        // brings up the enable dialog on row 1 and 0 does not.
        member(phone)["sex"] = sex
        HomeHost.login(phone)
        val activity = HomeHost.open(HomePlanFragment::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.plan_list)
        // Waits for six plans and for row 5 to be bound, because findViewHolderForAdapterPosition
        // returns null for rows not laid out, and tap needs a view holder for any position from 0
        // to 5.
        HomeHost.until { list.adapter!!.itemCount == 6 && list.findViewHolderForAdapterPosition(5) != null }
        return activity to list
    }

    private fun RecyclerView.tap(position: Int) {
        // The !! fails at once when the row is not laid out.
        AppHost.tap(findViewHolderForAdapterPosition(position)!!.itemView)
        // The 300 ms idle lets the click's effects (dialog, stored plan, started activity) happen
        // before the caller checks them.
        AppHost.idle(300)
    }

    /**
     * The dialog is a child fragment of HomePlanFragment tagged enablePlan; null means it was
     * never shown.
     */
    private fun enableDialog(activity: Activity) = activity.page<HomePlanFragment>().childFragmentManager.findFragmentByTag("enablePlan") as DialogFragment?

    @Test
    fun femaleOnlyPlanAsksAMaleUserFirstAndThenLeadsToTheDeepQuestions() {
        val (activity, list) = plans(sex = 1)
        // With a male member, row 1 shows the enable dialog; its positive button leads to a view
        // whose home_textview62 opens the deep questions.
        list.tap(1)
        val dialog = enableDialog(activity)!!
        AppHost.tap((dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        AppHost.idle(300)
        AppHost.tap(activity.findViewById<TextView>(R.id.home_textview62))
        val page = started()
        // A page opens as a host activity with the fragment's canonical name in the FRAGMENT extra
        // and its arguments in the BUNDLE extra; the category passed on here has id 2.
        assertEquals(HomeDeepDataFragment::class.java.canonicalName, page.getStringExtra("FRAGMENT"))
        assertEquals("2", (page.getBundleExtra("BUNDLE")!!.getSerializable("obj") as com.telredor.uoro.module_home.entity.ProjectCategoryEntity).categroyId)
    }

    @Test
    fun planChoiceFollowsSexAndPlan() {
        val (maleActivity, male) = plans(sex = 1)
        male.tap(0)
        assertNull(enableDialog(maleActivity))
        // Closes the first host so that plans can start a fresh one for a female member.
        HomeHost.close()
        val (femaleActivity, female) = plans(sex = 0)
        female.tap(1)
        assertNull(enableDialog(femaleActivity))
    }

    @Test
    fun choosingAPlanStoresItAndReopensTheMainScreenWithIt() {
        // Observed before the tap so the plan's post on update_plan is caught.
        val updates = observe<String>("update_plan")
        val (_, list) = plans(sex = 0)
        list.tap(0)
        // Row 0 stores categoryId 1 and starts MainActivity with the plan title 乳腺养护 in its
        // bundle.
        assertEquals("1", MMKV.defaultMMKV().decodeString("categoryId"))
        val main = started()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("乳腺养护", main.getBundleExtra("BUNDLE")!!.getString("title"))
        // The bus post arrives only after an idle, so updates is checked after it.
        AppHost.idle(200)
        assertEquals(listOf("1"), updates)
        // MainActivity, already open, gets the plan as a new intent and hands it to MainFragment
        MMKV.defaultMMKV().encode("categoryId", "5")
        val controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(main)
        assertEquals("1", MMKV.defaultMMKV().decodeString("categoryId"))
        // The controller's activity is destroyed so it does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun aPlanNeedingBaseDataLeadsToTheProfileQuestions() {
        // Logging in by phone 51234567 gives a member for whom row 3 starts
        // LoginBasisUserInfoFragment rather than choosing the plan.
        val (_, list) = plans(sex = 0, phone = "51234567")
        list.tap(3)
        assertEquals(LoginBasisUserInfoFragment::class.java.canonicalName, started().getStringExtra("FRAGMENT"))
    }

    // ---- questionnaires ----

    /** Answers each question (the given text, else its first answer) and taps 完成. */
    @Test
    fun deepQuestionsArePostedAndTheProfileShowsThem() {
        HomeHost.start()
        val id = HomeHost.login().memberId
        // The page gets update true in its arguments; the answers are then read back from the
        // stub's member record.
        val activity = HomeHost.open(HomeDeepDataFragment::class.java, Bundle().apply { putBoolean("update", true) })
        HomeHost.answer(activity, "备孕期", "会", "无", "无", "无", "有", "轻度下垂", "纺锤状", "无", "无")
        // Yes/no answers reach the record as numbers (breastFeeding and secondBreast are 1), while
        // phase and droopDegree keep the chosen text.
        assertEquals("备孕期", member(id)["phase"])
        assertEquals(1, member(id)["breastFeeding"])
        assertEquals("轻度下垂", member(id)["droopDegree"])
        assertEquals(1, member(id)["secondBreast"])
    }

    @Test
    fun faceQuestionsArePosted() {
        HomeHost.start()
        val id = HomeHost.login().memberId
        val activity = HomeHost.open(HomeEfaceDataFragment::class.java)
        HomeHost.answer(activity, "两天一次")
        // The answer 两天一次 is posted as the number 2 in useFacialMask.
        assertEquals(2, member(id)["useFacialMask"])
    }

    // ---- guest message ----

    @Test
    fun guestMessageUploadsAPhotoAndIsSubmitted() {
        HomeHost.start()
        HomeHost.login()
        // The expert's memberId and name come in through the arguments, and the title then reads
        // 给李医生留言.
        val activity = HomeHost.open(GuestMessageFragment::class.java, Bundle().apply {
            putString("memberId", "70000001")
            putString("name", "李医生")
        })
        HomeHost.shows("给李医生留言")
        // The file's bytes are compared at the end with what the stub received for the upload.
        val photo = File(AppHost.app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        val page = activity.page<GuestMessageFragment>()
        // Calls the picker's callback directly with the file path, as if the user had chosen the
        // photo.
        page.onGetImageListener(listOf(photo.path))
        HomeHost.until { page.model.images.any { it != null } } // the upload's reply, which comes by its own request
        // The nodes with a SetText action are taken in tree order as name and then phone;
        // destructuring throws when fewer than two are found.
        val (name, phone) = HomeHost.nodes().filter { SemanticsActions.SetText in it.config }
        // Text is entered through the Compose semantics action, as keyboard input would be.
        name.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("小优"))
        phone.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("13800000000"))
        AppHost.idle(200)
        HomeHost.tap("提交留言")
        // A successful submit finishes the activity, so its finishing flag marks the end of the
        // request.
        HomeHost.until { activity.isFinishing }
        val message = HomeApi.messages.last()
        assertEquals("小优", message["name"])
        assertEquals("70000001", message["expertMemberId"])
        // The posted message carries one picture URL ending in the local file's name, and the
        // single stored upload must equal the file byte for byte.
        assertTrue((message["pictureUrlArray"] as List<*>).single().toString().endsWith("photo.jpg"))
        assertTrue(HomeApi.uploads.values.single().contentEquals(photo.readBytes()))
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun guestMessageNeedsAName() {
        HomeHost.start()
        // No login and no name in the arguments: the submit is refused with a toast and the page
        // stays open.
        val activity = HomeHost.open(GuestMessageFragment::class.java, Bundle().apply { putString("memberId", "70000001") })
        HomeHost.tap("提交留言")
        assertEquals("请填写您的姓名", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    // ---- video list ----

    @Test
    fun videoListRatesAVideoAndChoosesOneForTheHomeCard() {
        // Observed first so the video chosen for the home card is caught.
        val chosen = observe<SportVideoEntity>("update_home_video")
        HomeHost.start()
        val id = HomeHost.login().memberId
        // The arguments give category id 1 and video 101.
        val activity = HomeHost.open(HomeVideoListFragment::class.java, Bundle().apply { putString("id", "1"); putString("obj", "101") })
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        // the page's auto refresh waits on SmartRefreshLayout's header animation, which does not run here: load as a pull does
        activity.page<HomeVideoListFragment>().onRefresh()
        // Three videos, with row 1 bound so that its radio buttons can be reached.
        HomeHost.until { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null }
        val item = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Rating row 1, video 102, as effective is posted for the member as 1, and the row then
        // shows 987.
        AppHost.tap(item.findViewById<RadioButton>(R.id.home_fragment_video_radio_effective))
        HomeHost.until { HomeApi.members[id]?.ratings?.get("102") == 1 }
        assertEquals("987人觉得有效", item.findViewById<TextView>(R.id.tv_video_content_validate).text.toString())
        // a second tap on the chosen answer counts nothing more, and 一般 takes the vote back
        AppHost.tap(item.findViewById<RadioButton>(R.id.home_fragment_video_radio_effective))
        assertEquals("987人觉得有效", item.findViewById<TextView>(R.id.tv_video_content_validate).text.toString())
        AppHost.tap(item.findViewById<RadioButton>(R.id.home_fragment_video_radio_general))
        // 一般 is posted as 0 and the count drops back by one to 986.
        HomeHost.until { HomeApi.members[id]?.ratings?.get("102") == 0 }
        assertEquals("986人觉得有效", item.findViewById<TextView>(R.id.tv_video_content_validate).text.toString())
        AppHost.tap(item.findViewById(R.id.riv_cover)) // the row, where its cover is
        HomeHost.until { activity.isFinishing }
        // Tapping the row posts the video on update_home_video, stores it as the member's videoId
        // and finishes the page.
        assertEquals("102", chosen.single().id)
        assertEquals("102", HomeApi.members[id]!!.videoId)
    }

    // ---- rest music ----

    @Test
    fun restMusicPlaysPausesAndReportsACompletedTrack() {
        HomeHost.start()
        val id = HomeHost.login().memberId
        // Starts the music service by hand; its musicList fills once the music page loads.
        DebugApplication.instance().initService(null)
        AppHost.idle(100)
        val music = DebugApplication.instance().musicService!!
        val activity = HomeHost.open(HomeMusicFragment::class.java)
        HomeHost.until { music.musicList.size == 3 }
        // Robolectric's media retriever knows no durations, so each track URL is given 2000 ms,
        // which lets playback end within the test.
        for (track in music.musicList) ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(track.url, HashMap()), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        val button = activity.findViewById<android.view.View>(R.id.home_blimageview4)
        // One button toggles playback: the first tap plays and the tap after the report pauses.
        AppHost.tap(button)
        AppHost.idle(100)
        assertTrue(music.isPlaying)
        // the first track ends (2 s), the next one starts and the rest is reported
        AppHost.idle(2600)
        // A positive music count on the member is the report of the finished track.
        HomeHost.until { (HomeApi.members[id]?.music ?: 0) > 0 }
        AppHost.tap(button)
        assertFalse(music.isPlaying)
    }

    // ---- chest type check ----

    @Test
    fun chestTypeCheckShowsTheResultAndSubmitsIt() {
        // Both keys are observed before the page opens, so the submit's posts are caught.
        val plans = observe<String?>("update_plan")
        val shapes = observe<String>("update_chestmodeltype")
        HomeHost.start()
        val id = HomeHost.login().memberId
        // Plan 2 is stored first; the submit posts that id on update_plan.
        MMKV.defaultMMKV().encode("categoryId", "2")
        // the answer for the page's first choice (222, 圆锥型) comes late, after the chosen one's
        val server = ApiServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as MockWebServer
        val own = server.dispatcher
        var late = false
        server.dispatcher = object : Dispatcher() {
            // The reply for queryDetection/222 is built, then held for 1.5 s before late is set;
            // every other path passes through unchanged.
            override fun dispatch(request: RecordedRequest) = own.dispatch(request).also { if (request.path!!.contains("queryDetection/222")) { Thread.sleep(1500); late = true } }
        }
        HomeHost.open(ChestTypeCheckFragment::class.java)
        HomeHost.shows("以下哪种情况最符合您的胸型")
        // 低 leads, after 下一步, to the result 扁平型.
        HomeHost.tap("低")
        HomeHost.tap("下一步")
        HomeHost.shows("扁平型")
        HomeHost.until { late }
        AppHost.idle(500)
        // The original dispatcher is put back once the late reply is in, so later requests are not
        // held.
        server.dispatcher = own
        // The late reply for the first choice must not replace the shown result.
        assertTrue(HomeHost.nodes("圆锥型", false).isEmpty())
        HomeHost.tap("提交测试结果")
        HomeHost.until { shapes.isNotEmpty() }
        // The submit stores the shape on the member and posts it once on update_chestmodeltype.
        assertEquals("扁平型", HomeApi.members[id]!!.breastShape)
        assertEquals(listOf("扁平型"), shapes)
        assertEquals(listOf<String?>("2"), plans)
    }

    @Test
    fun projectStrategyListsTodaysTasks() {
        // Observed first; 去使用 finishes the page and posts tab 1.
        val tabs = observe<Int>("main_tab")
        HomeHost.start()
        HomeHost.login()
        val activity = HomeHost.open(ProjectStrategyFragment::class.java)
        HomeHost.shows("学习胸部护理视频")
        HomeHost.shows("今日指数")
        HomeHost.tap("去使用")
        AppHost.idle(300)
        assertTrue(activity.isFinishing)
        assertEquals(listOf(1), tabs)
    }

    // ---- web page and its bridge ----

    private fun bridge(url: String = "http://web.example/page"): Pair<WebViewActivity, AndroidInterface> {
        HomeHost.start()
        val activity = HomeHost.open(Intent(AppHost.app, WebViewActivity::class.java).putExtra("url", url)) as WebViewActivity
        assertEquals(url, shadowOf(activity.mAgentWeb.webView).lastLoadedUrl)
        // The returned object is the one registered on the web view under the JavaScript name
        // JsToJava, so tests call the bridge methods just as the page's script would.
        return activity to shadowOf(activity.mAgentWeb.webView).getJavascriptInterface("JsToJava") as AndroidInterface
    }

    @Test
    fun consentLinkOfTheFirstLaunchOpensTheWebPage() {
        HomeHost.start()
        // With a fresh host the launch shows the consent dialog, which the next line waits for.
        AppHost.launch()
        HomeHost.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Finds the Spanned text that contains 《用户服务协议》 among the dialog's TextViews and fires its
        // first ClickableSpan, as a tap on the link would.
        val text = HomeHost.views(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java)
            .map { it.text }.filterIsInstance<android.text.Spanned>().first { "《用户服务协议》" in it }
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).first().onClick(TextView(AppHost.app))
        val page = started()
        assertTrue(page.getStringExtra("url")!!.endsWith("uupiepub/#/useragreement"))
        // The started intent is opened for real to check that the web view loads the same URL.
        val activity = HomeHost.open(page) as WebViewActivity
        assertEquals(page.getStringExtra("url"), shadowOf(activity.mAgentWeb.webView).lastLoadedUrl)
    }

    @Test
    fun bridgeSetsTheStatusBarAndABadColourTakesTheCaughtBranch() {
        val (activity, js) = bridge()
        // 0xFF0000 becomes opaque red, 0xFFFF0000; the string that does not parse is caught and
        // leaves the colour as it was.
        js.setStatusBarColor("0xFF0000")
        AppHost.idle()
        assertEquals(0xFFFF0000.toInt(), activity.window.statusBarColor)
        js.setStatusBarColor("not a colour")
        AppHost.idle()
        assertEquals(0xFFFF0000.toInt(), activity.window.statusBarColor)
        js.vibration("30")
        assertTrue(shadowOf(AppHost.app.getSystemService(android.os.Vibrator::class.java)).isVibrating)
    }

    @Test
    fun bridgeSavesAPhotoToTheAlbum() {
        val (_, js) = bridge()
        // Both storage permissions are granted before the save.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The data field holds a data URL: the png prefix, then Base64 with no line breaks.
        js.savePhoto("{\"data\":\"data:image/png;base64," + android.util.Base64.encodeToString(png, android.util.Base64.NO_WRAP) + "\"}")
        AppHost.idle(300)
        // Exactly one file must appear in the public DCIM directory.
        val saved = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM).listFiles()!!
        assertEquals(1, saved.size)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存成功"))
    }

    @Test
    fun bridgeSyncWithNoWatchSaysSo() {
        val (_, js) = bridge()
        // With no watch connected, the sync answers only with the toast.
        js.toBlueUpdateHelthy("{\"tag\":1}")
        AppHost.idle(100)
        assertEquals("设备未连接,请先连接设备", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bridgeNavigatesToTabsAndPages() {
        val tabs = observe<Int>("main_tab")
        val (_, js) = bridge()
        // Tag 3 starts MainActivity and posts tab 2; tag 5 starts the promotion web page; toDetail
        // with modelId 5 opens GuestMessageFragment with the expert's data.
        js.nectarTaskClick("{\"tag\":\"3\"}")
        AppHost.idle(300)
        assertEquals(MainActivity::class.java.name, started().component!!.className)
        assertEquals(listOf(2), tabs)
        js.nectarTaskClick("{\"tag\":\"5\"}")
        AppHost.idle()
        assertTrue(started().getStringExtra("url")!!.endsWith("uupieh5/#/promotion"))
        js.toDetail("{\"modelId\":5,\"data\":{\"memberId\":\"70000001\",\"name\":\"李医生\"}}")
        AppHost.idle()
        val page = started()
        assertEquals(GuestMessageFragment::class.java.canonicalName, page.getStringExtra("FRAGMENT"))
        assertEquals("李医生", page.getBundleExtra("BUNDLE")!!.getString("name"))
    }

    @Test
    fun bridgeDetailWithAnUnknownModelOpensNothing() {
        val (activity, js) = bridge()
        // An unknown modelId, 9, starts nothing and leaves the page open.
        js.toDetail("{\"modelId\":9}")
        AppHost.idle()
        assertNull(shadowOf(AppHost.app).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun bridgeAccountDeletionLogsOutAndClosesThePage() {
        HomeHost.start()
        HomeHost.login()
        val said = mutableListOf<String?>()
        // The local broadcast is caught so that its isLogin extra can be checked.
        LocalBroadcastManager.getInstance(AppHost.app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { said += intent.getStringExtra("isLogin") }
        }, IntentFilter("com.telredor.broadcasttest.LOCAL_BROADCAST"))
        val (activity, js) = bridge()
        // Account deletion clears the login, broadcasts exitLogin once and finishes the page.
        js.cancellationCallBack()
        AppHost.idle()
        assertFalse(LoginImpl.isLogin())
        assertEquals(listOf<String?>("exitLogin"), said)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bridgeClosesGoesBackAndClearsTheCache() {
        val (activity, js) = bridge()
        js.clearCache()
        js.back()
        // clearCache and back leave the page open here; only finishWeb finishes it.
        assertFalse(activity.isFinishing)
        js.finishWeb()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bridgeSharesTheImageThroughTheWeChatSdk() {
        val (_, js) = bridge()
        // WeChat present on the phone (the SDK checks the package only, as the app asks it to)
        shadowOf(AppHost.app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The img field carries a Base64 PNG, with type weChat.
        js.shareTo("{\"type\":\"weChat\",\"img\":\"" + android.util.Base64.encodeToString(png, android.util.Base64.NO_WRAP) + "\"}")
        val sent = mutableListOf<Intent>()
        // Drains every started intent into sent on each check, since other intents may come before
        // WeChat's; generateSequence stops at the first null.
        HomeHost.until { sent += generateSequence { shadowOf(AppHost.app).nextStartedActivity }; sent.any { it.component?.packageName == "com.tencent.mm" } }
        assertTrue(sent.any { it.component?.packageName == "com.tencent.mm" })
    }

    // ---- WeChat entry activities ----

    @Test
    fun weChatPayResultIsHandedOn() {
        val results = observe<Int>("pay_result")
        HomeHost.start()
        val activity = HomeHost.open(Intent(AppHost.app, WXPayEntryActivity::class.java)) as WXPayEntryActivity
        // errCode -2 is passed on unchanged on pay_result, and the activity finishes.
        activity.onResp(PayResp().apply { errCode = -2 })
        AppHost.idle()
        assertEquals(listOf(-2), results)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun weChatLoginCodeIsHandedOn() {
        val events = mutableListOf<MsgEvent<*>>()
        HomeHost.start()
        val activity = HomeHost.open(Intent(AppHost.app, WXEntryActivity::class.java)) as WXEntryActivity
        // The events are observed under the key that is Bus's qualified class name.
        LiveEventBus.get<MsgEvent<*>>("com.teltarel.arch.common.Bus").observeForever(androidx.lifecycle.Observer { events.add(it) })
        // A successful auth reply is posted as a wechat_login event carrying the code, and the
        // activity finishes.
        activity.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code" })
        AppHost.idle()
        assertEquals("wechat_login", events.single().msg)
        assertEquals("wx-code", events.single().data)
        assertTrue(activity.isFinishing)
        assertNotNull(Bus)
    }
}
