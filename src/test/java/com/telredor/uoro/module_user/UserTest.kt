/*
 * Runs Robolectric tests that drive the user module's pages (the me tab, settings, profile,
 * caregivers and password change) against the in-process stub server, checking both what the pages
 * show and what the server's maps hold afterwards. Before each test, server makes sure the server
 * is up and logs in the default member. Helpers such as open, fromSettings and fromMePage start a
 * page and take the activity that AppHost.follow reports. until then polls for the asynchronous
 * replies. Some tests change server data that outlives them, such as passwords, the version JSON
 * and user fields, and set it back before they end. startupAgain drains late replies and resets
 * androidx.startup so the next test's app initialises afresh.
 */
package com.telredor.uoro.module_user

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import android.widget.Switch
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.startup.AppInitializer
import com.telredor.uoro.AppHost
import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.common_base.bean.DeviceSyncData
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.common_base.extend.format
import com.telredor.uoro.device.DeviceFragment
import com.telredor.uoro.module_equipment.bean.ModeRecord
import com.telredor.uoro.module_equipment.bean.UseRecordBean
import com.telredor.uoro.module_equipment.config.EquipmentApi
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_home.HomeHost
import com.telredor.uoro.module_login.viewmodel.LoginViewModel
import com.telredor.uoro.module_user.entity.UserCaregiverAO
import com.telredor.uoro.module_user.viewmodel.UserViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.data.PickerActivityCallBack
import com.teltarel.arch.utils.AppManager
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AccountApi
import stubserver.ApiServer
import stubserver.DeviceApi
import stubserver.UserApi
import java.io.File
import java.util.Date
import com.telredor.uoro.module_user.UserApi as Api

@RunWith(RobolectricTestRunner::class)
class UserTest {
    /**
     * An empty rule launches no activity of its own, so its node queries reach the Compose content
     * of whichever pages the tests open.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        // The private static singleton is nulled by reflection, so the next getInstance call
        // builds a manager with no receivers registered.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").run { isAccessible = true; set(null, null) } // no receivers of earlier tests' pages
        AppHost.startServer()
        // Every test starts logged in as the default member; tests that need another account log
        // in again over it.
        login("13800000000")
    }

    /**
     * Lets this test's pages settle, and their replies still on the way land here rather than in the next test, which
     * has none of these pages; androidx.startup keeps its done list across tests, without which the next app gets no page driver.
     */
    @After
    fun startupAgain() {
        // Ten rounds of looper idling with real 20 ms sleeps in between, so replies posted from
        // other threads during the sleeps are still run inside this test.
        repeat(10) { AppHost.idle(50); Thread.sleep(20) }
        compose.waitForIdle()
        // With the static instance null, the next AppInitializer.getInstance creates a fresh
        // initializer whose done list is empty.
        AppInitializer::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }
    }

    /**
     * Logs in through the app's own LoginViewModel, waits for its reply, and passes the result to
     * AppHost.keepLogin; the default password is the one passwordChangesWithTheSmsCode restores at
     * its end.
     */
    private fun login(phone: String, password: String = "123456") = LoginViewModel().run {
        loginWithPassword(phone, password)
        until { phoneData.value != null }
        AppHost.keepLogin(phoneData.value)
    }

    /**
     * Every condition wait in these tests passes the same limit of 1000 to AppHost.until.
     */
    private fun until(check: () -> Boolean) = AppHost.until(1000, get = check)

    /**
     * AppHost.follow yields the activity the navigation started; the !! fails the test at once if
     * none was started.
     */
    private fun open(path: String) = ARouterUtils.navFragmentActivity(AppHost.app, path).let { AppHost.follow()!! }

    /**
     * Matches substrings over all nodes and only fetches them, so a missing text gives false
     * instead of the assertion error onNodeWithText raises.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Looks up the id by its resource name at run time; an unknown name finds no view, and the
     * cast in text then throws.
     */
    private fun Activity.view(name: String) = findViewById<View>(resources.getIdentifier(name, "id", packageName))

    private fun Activity.text(name: String) = view(name) as TextView

    /** A finger's tap on the page's view [name], a row below the window scrolled up to first as a finger would. */
    private fun Activity.tap(name: String) = view(name).let {
        AppHost.idle(20) // the page's layout
        // With immediate set to true, enclosing scroll views jump at once to bring the whole view
        // on screen before the tap.
        it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
        AppHost.tap(it)
    }

    /**
     * Dialogs are tapped by generated R.id values, with no scroll step, since their content is not
     * in a scrolling page.
     */
    private fun Dialog.tap(id: Int) {
        AppHost.idle(20) // the dialog's layout
        AppHost.tap(findViewById(id))
    }

    /** The member's mini 2 and a 15-minute chest session, and a watch reading, as the device tab and the watch's sync leave them on the server. */
    private fun care() {
        DeviceApi.members["10000001"] = DeviceApi.Member().apply {
            devices += mutableMapOf<String, Any?>("deviceModel" to "UORO mini2")
            // A duration of 900 seconds is the 15-minute session named above.
            records += mapOf("createTime" to Date().format(), "duration" to 900, "type" to 1)
        }
        UserApi.uploads["10000001"] = mutableListOf("addMulRecord" to mapOf("createTime" to Date().format(), "heartRateNum" to 72, "oxyNum" to 98, "pressureMin" to 75, "pressureMax" to 118))
    }

    @Test
    fun mePageShowsTheMemberTheirDeviceAndData() {
        care()
        open("/user/UserFragment")
        // The device card and its 100% value come from the seeded device, so they prove care()
        // reached the page.
        until { shows("小优") && shows("MiNi 护理机器人") && shows("100%") && shows("全部更新") }
        // Posting false on this bus key hides the device card and posting true brings it back, so
        // the tab is shown to react both ways.
        LiveEventBus.get<Boolean>("refreshMyInfoData").post(false)
        until { !shows("MiNi 护理机器人") }
        LiveEventBus.get<Boolean>("refreshMyInfoData").post(true) // the tab entered again
        until { shows("MiNi 护理机器人") }
        // performScrollTo brings the button into the scrollable list's visible area first; with no
        // device connected, the app answers with a toast.
        compose.onNodeWithText("全部更新").performScrollTo().performClick()
        until { ShadowToast.getTextOfLatestToast() == "设备未连接,请先连接设备" }
    }

    @Test
    fun meTabShowsOnlyTheNewMembersOwnCare() {
        LoginViewModel().run { // a member new to the app, made by its SMS-code login
            getCode("13912340017")
            // The stub server keeps each sent code in AccountApi.codes, so the test reads it there
            // instead of from an SMS.
            until { AccountApi.codes["13912340017"] != null }
            getPhoneLogin("13912340017", AccountApi.codes["13912340017"]!!)
            until { phoneData.value != null }
            LoginImpl.updateUserInfo(phoneData.value)
        }
        val page = open("/user/UserFragment") as FragmentActivity
        // The page hosts exactly one fragment, or single() throws; the provider is keyed on that
        // fragment, so it returns the model in the fragment's own store.
        val model = ViewModelProvider(page.supportFragmentManager.fragments.single())[UserViewModel::class.java]
        until { model.mePageData.value != null && shows("用户0017") }
        // A new member has no use records, no frequent-area section and no device model line.
        assertEquals(0, model.mePageData.value!!.recentUseRecStaList.orEmpty().size)
        assertFalse(shows("常护理部位") || shows("护理仪 S1"))
        runBlocking { // the device tab's connect and two 12-minute chest sessions, as it uploads them
            val api = Http.create(EquipmentApi::class.java)
            // The device and records are posted straight to the equipment API, as the device tab
            // would post them, not entered through its pages.
            api.addDevice(mapOf("deviceModel" to "UORO mini2", "macAddr" to "C8:47:8C:10:00:02"))
            repeat(2) {
                val now = Date().format()
                // Each record lasts 720 seconds, so the two together make 1440 seconds, the 24min
                // the me tab shows below.
                api.addUseRecord(UseRecordBean(it + 1L, "13912340017", now, now, 720, null, 1, 1, "C8:47:8C:10:00:02", null, null, 1)
                    .apply { modeRecords = listOf(ModeRecord(it + 1L, it + 1L, 1, 3, 720, 720, "胸部经典模式", now)) })
            }
        }
        LiveEventBus.get<Boolean>("refreshMyInfoData").post(true) // the tab entered again
        model.getPageData() // a pull to refresh
        until { shows("MiNi 护理机器人") && shows("24min") && shows("常护理部位") }
        // Exactly the two uploaded records come back, so the list holds none belonging to other
        // members.
        assertEquals(2, model.mePageData.value!!.recentUseRecStaList!!.size)
    }

    @Test
    fun passwordChangesWithTheSmsCode() {
        // A second account, so the changed password does not affect the default member's logins in
        // other tests.
        login("51234567")
        val page = fromSettings("ll_user_password_dealwith")
        assertEquals("51234567", page.text("tv_phone").text.toString()) // the member's phone, kept at login
        page.tap("tv_get_sms_code")
        // The countdown text only appears after the send, so the code is in the server map by the
        // time it is read.
        until { page.text("tv_get_sms_code").text.contains("秒后重发") }
        page.text("et_sms_code").text = AccountApi.codes["51234567"]
        (page.text("et_password") as EditText).setText("654321")
        (page.text("et_again_password") as EditText).setText("654321")
        page.tap("tv_login")
        // The page closes itself once the change is accepted; the login with the new password then
        // shows the server stored it.
        until { page.isFinishing }
        login("51234567", "654321")
        assertEquals("51234567", LoginImpl.userInfo!!.newphone)
        // Puts back the hash of the default password that login() uses, for the account at the top
        // of this test.
        AccountApi.passwords["10000003"] = AccountApi.md5("123456") // the server outlives this test
    }

    @Test
    fun smsCountdownStartsOnlyAfterASuccessfulSend() {
        // Two earlier sends for the same phone, after which the page's own send is met by the
        // image-code dialog the test waits for.
        repeat(2) { runBlocking { Http.create(Api::class.java).sendSMSCode("13800000000") } }
        val page = fromSettings("ll_user_password_dealwith")
        val button = page.text("tv_get_sms_code")
        page.tap("tv_get_sms_code")
        until { ShadowDialog.getLatestDialog()?.isShowing == true && AccountApi.imageCodes["13800000000"] != null }
        val dialog = ShadowDialog.getLatestDialog()
        // A wrong image code; after confirming it, the button must stay enabled, meaning no
        // countdown started.
        dialog.findViewById<EditText>(R.id.et_input).setText("0000")
        dialog.tap(R.id.tv_confirm)
        AppHost.idle(500)
        assertTrue(button.isEnabled)
        page.tap("tv_get_sms_code")
        // Retrying opens a new dialog with a fresh image code, which is then read from the server
        // and entered correctly.
        until { ShadowDialog.getLatestDialog() != dialog && AccountApi.imageCodes["13800000000"] != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_input).setText(AccountApi.imageCodes["13800000000"])
        ShadowDialog.getLatestDialog().tap(R.id.tv_confirm)
        // Only now, after a successful send, is the button disabled and counting down.
        until { !button.isEnabled && button.text.contains("秒后重发") }
        assertTrue(AccountApi.codes["13800000000"] != null)
    }

    @Test
    fun adPushSwitchIsSavedOnTheServer() {
        val page = fromSettings("ll_user_ads_setting")
        val toggle = page.findViewById<Switch>(R.id.toggle)
        // The switch starts checked from the server's stored setting.
        until { toggle.isChecked }
        page.tap("toggle")
        // Both the server's switch map and the local MMKV flag are awaited, since they are written
        // separately.
        until { UserApi.switches["10000001"]?.get("1") == 0 && !MMKV.defaultMMKV().decodeBool("advert_set") }
        assertFalse(toggle.isChecked)
    }

    @Test
    fun dataSyncFrequencyIsStored() {
        fromSettings("ll_user_device_data_sync")
        // Picks the sleep row, then the every-60-minutes option, then confirms; the choice is
        // stored in MMKV as a parcelable under the sleep key.
        compose.onNodeWithText("睡眠").performClick()
        compose.onNodeWithText("每60分钟一次").performClick()
        compose.onNodeWithText("确定").performClick()
        until { MMKV.defaultMMKV().decodeParcelable("SLEEP", DeviceSyncData::class.java)?.rateMinute == 60 }
    }

    /**
     * The wait matches substrings, but onNodeWithText clicks only an exact, single match and fails
     * on none or several.
     */
    private fun fromMePage(entry: String): Activity {
        open("/user/UserFragment")
        until { shows(entry) }
        compose.onNodeWithText(entry).performClick()
        return AppHost.follow()!!
    }

    @Test
    fun profileSavesNicknameWechatNumberAndAnAlbumAvatar() {
        val page = fromMePage("小优")
        until { (page.text("et_nickname")).text.toString() == "小优" }
        // Text is set directly on the fields, with no typing events.
        page.text("et_nickname").text = "小优优"
        page.text("et_wechat_no").text = "wx_123"
        page.tap("tv_save")
        until { LoginImpl.userInfo!!.nickName == "小优优" }
        // The me tab is still composed behind the profile page and shows the new nickname without
        // being reopened.
        until { shows("小优优") } // the me tab's header behind
        // The server's user record, found by the default member's phone, holds the WeChat number
        // sent with the save.
        val user = AccountApi.users.first { it["phone"] == "13800000000" }
        assertEquals("wx_123", user["weixinNo"])
        // The camera and storage permissions are granted up front, so the picker does not stop at
        // a permission request.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // An 8×8 PNG in the cache folder serves as the picked photo.
        val photo = File(page.cacheDir, "a.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        page.tap("cl_avatar")
        ShadowDialog.getLatestDialog().tap(R.id.tv_album)
        repeat(2) { // the album picker, then the crop screen, answer through the page's result registry
            // Each request is answered with RESULT_OK carrying the same photo; the picker and the
            // crop screen both accept that one result.
            val asked = shadowOf(page).nextStartedActivityForResult
            shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(PickerActivityCallBack.RESULT, arrayListOf(ImageItem(photo.path, photo.path))))
        }
        // The avatar counts as saved once the server's headUrl points at an uploaded file.
        until { user["headUrl"].toString().contains("files/upload_") }
    }

    /**
     * The default member's caregivers on the server, or an empty list when the key is absent, as
     * it is right after clear().
     */
    private fun family() = UserApi.caregivers["10000001"].orEmpty()

    /** The answers ticked in the first [rows] rows of the questionnaire that the edit button [edit] opens. */
    private fun ticked(page: Activity, edit: String, rows: Int): List<List<String>> {
        page.tap(edit)
        // The edit button starts the questionnaire activity; its list is taken from there.
        val questions = AppHost.follow()!!.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Waits for more than one row, so the questions have loaded, not just a header.
        until { (questions.adapter?.itemCount ?: 0) > 1 }
        // findViewHolderForAdapterPosition is null for rows not laid out, so asking for more rows
        // than are shown fails on the !!.
        return (0 until rows).map { row -> HomeHost.views(questions.findViewHolderForAdapterPosition(row)!!.itemView, RadioButton::class.java).filter { it.isChecked }.map { it.text.toString() } }
    }

    @Test
    fun caregiversAreAddedRenamedGivenARoleAndDeleted() {
        // Clears the caregivers of every member, so the counts below start from the server's fresh
        // list.
        UserApi.caregivers.clear()
        val page = fromMePage("我的资料")
        until { page.findViewById<RecyclerView>(R.id.caregiver_list).adapter?.itemCount == 2 } // the member and 妈妈
        page.tap("add_careviger")
        // Adding stores a third caregiver on the server and switches the page to it.
        until { family().size == 3 && page.text("user_name").text == "护理人-2" }
        page.tap("user_editname")
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input_content).setText("姐姐")
        ShadowDialog.getLatestDialog().tap(R.id.tv_confirm)
        // The app's cached list, where index 1 is the caregiver just added and renamed.
        until { Constant.userCaregiverVOList.getOrNull(1)?.name == "姐姐" }
        // Lets the page settle after the rename dialog closes before the next tap.
        AppHost.idle(500)
        page.tap("radio_friend")
        // The role tap is stored on that same caregiver, index 1 on the server.
        until { family()[1]["caregiverRole"] == 3 }
        page.tap("delete_caregiver")
        ShadowDialog.getLatestDialog().tap(R.id.tv_confirm)
        until { family().size == 2 }
        // the page falls back to the member, and a rename is hers
        AppHost.idle(500)
        page.tap("user_editname")
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input_content).setText("小芳")
        ShadowDialog.getLatestDialog().tap(R.id.tv_confirm)
        // Index 0 on the server is the member, so the rename after the delete applies to her.
        until { family()[0]["name"] == "小芳" }
    }

    @Test
    fun aNewCaregiversFaceAnswersAreHerOwnAndTheDeviceTabListsHer() {
        UserApi.caregivers.clear()
        // The member's own face answer is set first, so the check below shows that the caregiver's
        // answer leaves it unchanged.
        val member = AccountApi.users.first { it["phone"] == "13800000000" }.apply { this["useFacialMask"] = 3 }
        val page = fromMePage("我的资料")
        until { page.findViewById<RecyclerView>(R.id.caregiver_list).adapter?.itemCount == 2 }
        page.tap("add_careviger")
        until { page.text("user_name").text == "护理人-2" }
        page.tap("iv_edit_face")
        HomeHost.answer(AppHost.follow()!!, "两天一次")
        // The page reloads its list after the questionnaire, so the new answer shows as the
        // caregiver's value.
        until { Constant.userCaregiverVOList.getOrNull(1)?.useFacialMask == 2 } // the page reloads the list
        // Reopening the questionnaire shows the saved answer ticked.
        assertEquals(listOf(listOf("两天一次")), ticked(page, "iv_edit_face", 1))
        assertEquals(3, member["useFacialMask"])
        // observeForever keeps the LiveData active without a lifecycle owner.
        val sheet = EquipmentViewModel().findAllSimple().also { it.observeForever { } } // as the device tab's caregiver sheet asks
        // The order is checked too: the member first, then the new caregiver, then the existing
        // one.
        until { sheet.value?.map { it.name } == listOf("小优", "护理人-2", "妈妈") }
    }

    @Test
    fun theSixthCaregiverIsRefused() {
        UserApi.caregivers.clear()
        val api = Http.create(Api::class.java)
        // Loading the list first gives the server's two starting caregivers; three adds then make
        // 2 + 3 = 5, the limit.
        runBlocking { api.findAllCaregiverList(); repeat(3) { api.adduserCaregiver(UserCaregiverAO(2, "护理人-$it")) } }
        val page = fromMePage("我的资料")
        until { page.findViewById<RecyclerView>(R.id.caregiver_list).adapter?.itemCount == 5 }
        page.tap("add_careviger")
        AppHost.idle(500)
        // The sixth add is answered with a dialog naming the limit, and the server keeps 5.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.contains("最多可添加5个护理人"))
        assertEquals(5, family().size)
    }

    @Test
    fun deepDataEditOpensWithTheMembersStoredAnswersTicked() {
        AccountApi.users.first { it["phone"] == "13800000000" }.run { this["phase"] = "备孕期"; this["breastFeeding"] = 1 }
        // The stored answers are changed on the server, and logging in again makes the app take
        // them up.
        login("13800000000")
        val page = fromMePage("我的资料")
        assertEquals(listOf(listOf("备孕期"), listOf("会")), ticked(page, "iv_edit_deep", 2))
    }

    private fun settings(): Activity {
        open("/user/UserFragment")
        // The settings button is a Compose node found by its content description; the wait covers
        // the me tab's first composition.
        until { compose.onAllNodesWithContentDescription("设置").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("设置").performClick()
        return AppHost.follow()!!
    }

    /** 退出登录 on the settings page, then 确定 in its dialog. */
    private fun logOut(settings: Activity) {
        settings.tap("tv_login_out")
        // Searches the settings window's own view tree for the confirm text and taps the last
        // match; last() throws if none is found.
        AppHost.tap(ArrayList<View>().also { settings.window.decorView.findViewsWithText(it, "确定", View.FIND_VIEWS_WITH_TEXT) }.last())
    }

    private fun fromSettings(row: String) = settings().let { it.tap(row); AppHost.follow()!! }

    @Test
    fun settingsOpenTheAgreementsAboutUsContactAndUpdateCheck() {
        val page = settings()
        // Each row starts a web page whose url extra ends in the route named beside it.
        for ((row, url) in listOf("ll_user_service" to "useragreement", "ll_user_privacy" to "privacypolicy", "ll_user_account_cancellation" to "cancellation")) {
            page.tap(row)
            // nextStartedActivity takes started intents in order, so each loop pass reads the page
            // its own tap opened.
            assertTrue(shadowOf(AppHost.app).nextStartedActivity.getStringExtra("url")!!.endsWith("#/$url"))
        }
        page.tap("ll_user_us")
        assertEquals("UUPie v1.0.0", AppHost.follow()!!.text("tv_user_set_version").text)
        page.tap("ll_user_contact")
        // The contact view is absent until the widget opens, hence the nullable cast.
        until { (page.view("tv_user_widget_link_us") as TextView?)?.text?.startsWith("客服微信号: ") == true }
        page.tap("tv_user_setting_cancel")
        // The version JSON is changed in place in the server's content, so the next update check
        // sees 9.9.9 as newer.
        val version = ApiServer.content("home").asJsonObject["version"].asJsonObject
        version.addProperty("onlineVersion", "9.9.9")
        page.tap("ll_user_check_update")
        until { AppManager.activities.any { (it.view("user_textview") as TextView?)?.text == "发现新版本V9.9.9" } }
        // Set back to 0.0.0 because the server outlives the test, so later update checks find no
        // newer version.
        version.addProperty("onlineVersion", "0.0.0")
    }

    @Test
    fun forcedUpdateOffersOnlyTheUpdate() {
        val version = ApiServer.content("home").asJsonObject["version"].asJsonObject
        version.addProperty("onlineVersion", "9.9.9")
        version.addProperty("force", true)
        settings().tap("ll_user_check_update")
        // This until returns the value its check finds, here the activity showing the new-version
        // text.
        val popup = AppHost.until { AppManager.activities.firstOrNull { (it.view("user_textview") as TextView?)?.text == "发现新版本V9.9.9" } }
        assertTrue(popup.view("tv_user_setting_immediately_update").isShown)
        for (optional in listOf("tv_user_setting_no_mandatory_update_doing", "tv_user_setting_no_mandatory_update_cancel")) {
            // AppHost.tap throws IllegalStateException for both optional buttons, and the test
            // counts that as their not being offered.
            assertThrows(IllegalStateException::class.java) { AppHost.tap(popup.view(optional)) }
        }
        // Both version fields are restored for later tests on the same server.
        version.addProperty("onlineVersion", "0.0.0")
        version.addProperty("force", false)
    }

    @Test
    fun logoutReturnsTheMeTabToItsLoggedOutState() {
        care()
        val settings = settings()
        until { shows("小优") && shows("MiNi 护理机器人") } // the me tab's replies are in, so none lands after the logout
        logOut(settings)
        // The logged-out label replaces the nickname, and the device card is gone.
        until { shows("未登录") && !shows("小优") && !shows("MiNi 护理机器人") }
        assertFalse(LoginImpl.isLogin())
    }

    @Test
    fun aLogoutWithTheDeviceTabOpenStaysQuietAndTheNextLoginHolds() {
        // Sixty rounds of 50 ms idling make the three seconds of the name, with real sleeps
        // between them.
        fun threeSeconds() = repeat(60) { AppHost.idle(50); Thread.sleep(20) } // of the main looper, replies landing
        AppHost.start(Intent(AppHost.app, ContainerActivity::class.java).putExtra("FRAGMENT", DeviceFragment::class.java.name)) // the device tab, whose data follows the login state
        AppHost.idle(500)
        val settings = settings()
        logOut(settings)
        threeSeconds()
        // Drains every intent started so far; generateSequence stops at the first null.
        val started = generateSequence { shadowOf(AppHost.app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertFalse(started.toString(), started.any { it.endsWith("LoginActivity") })
        // The device tab reacting to the logout must neither start the login page nor show a
        // toast.
        assertEquals(0, ShadowToast.shownToastCount())
        login("13800000001")
        threeSeconds()
        assertTrue(LoginImpl.isLogin())
        // The second account's member id, which shows that no late reply from the logout undid
        // this login.
        assertEquals("10000002", LoginImpl.userInfo!!.memberId)
        open("/user/UserFragment")
        until { shows("小美") }
    }
}
