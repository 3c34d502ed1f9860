/*
 * Robolectric tests of the login module's flows: SMS code, password, image code after repeated
 * sends, one-click, WeChat, overseas phone and email, logout and the profile questions, all run
 * against the stub server's AccountApi and EquipmentApi. Each test starts on the login screen that
 * LoginImpl.login() opens. The helpers tap and type on whatever screen holds, and tests reassign
 * it as they move between pages. started consumes the app's started-activity queue until an intent
 * of the wanted class appears, so pages opened along the way are skipped. Results are checked in
 * LoginImpl's user, the local database, toasts and the stub's maps of codes, users and answers.
 */
package com.telredor.uoro.module_login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telredor.uoro.AppHost
import com.telredor.uoro.AppHost.until
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.arouter.ARouterConstant
import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.common_base.bean.UserBean
import com.telredor.uoro.module_home.ui.custom_plan.HomePlanFragment
import com.telredor.uoro.module_login.config.UserManager
import com.telredor.uoro.module_login.ui.LoginActivity
import com.telredor.uoro.module_login.ui.LoginBasisUserInfoFragment
import com.telredor.uoro.module_login.widget.PhoneCode
import com.telredor.uoro.module_main.ui.MainActivity
import com.telredor.uoro.wxapi.WXEntryActivity
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseConfig
import com.teltarel.common_base.db.AppDatabase
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AccountApi
import stubserver.EquipmentApi
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The screen that tap and type act on. questionsPage, overseas and some tests replace it when
     * the flow moves to another page.
     */
    private lateinit var screen: Activity

    @Before
    fun openLogin() {
        AppHost.startServer()
        // Opens the login page as the app does when it needs a login. follow returns that
        // activity, and idle lets it lay out before the first tap.
        LoginImpl.login()
        screen = AppHost.follow()!!
        AppHost.idle()
    }

    /** The next activity started of class [cls] (others are passed over). */
    private fun started(cls: String): Intent = until { shadowOf(AppHost.app).nextStartedActivity?.takeIf { it.component!!.className == cls } }
    /**
     * Sets the text directly, which triggers the field's text watchers just as typing does.
     */
    private fun type(id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)
    private fun tap(id: Int) = AppHost.tap(screen.findViewById<View>(id))

    /** A control of the dialog showing, once it is laid out and shown. */
    private fun inDialog(id: Int): View = until { ShadowDialog.getLatestDialog()?.findViewById<View>(id)?.takeIf { it.isShown && it.width > 0 && it.height > 0 } }

    private fun phoneWay(phone: String) {
        // Ticks the agreement box first, because the login ways refuse to proceed without it.
        tap(R.id.iv_agree_check)
        tap(R.id.tv_login_start_phone)
        type(R.id.et_login_phone, phone)
    }

    private fun sendCode(phone: String): String {
        // Drops any earlier code for this phone, so the code read back afterwards is the one this
        // tap made the stub issue.
        AccountApi.codes.remove(phone)
        tap(R.id.tv_login_get_code)
        // The button is disabled while its 60 s countdown runs, which shows the request was sent.
        until { !screen.findViewById<View>(R.id.tv_login_get_code).isEnabled } // the 60 s countdown runs
        return AccountApi.codes[phone]!!
    }

    /** Logs in with an SMS code; a new user's profile check opens the questions page. */
    private fun smsLogin(phone: String): Intent {
        phoneWay(phone)
        type(R.id.et_login_verification_code, sendCode(phone))
        tap(R.id.tv_login_confirm)
        // A new member lands on ContainerActivity, so its intent is returned for the caller to
        // inspect or start.
        return started(ContainerActivity::class.java.name)
    }

    private fun questionsPage(page: Intent): LoginBasisUserInfoFragment {
        screen = AppHost.start(page)
        // The questions page is the only fragment the container holds, so it is the first one.
        return (screen as FragmentActivity).supportFragmentManager.fragments.first() as LoginBasisUserInfoFragment
    }

    @Test
    fun smsCodeLoginStoresTheUserThenAsksTheProfile() {
        // 13900000001 is new to the stub, so the login leads to the profile questions fragment and
        // not the main screen.
        assertEquals(LoginBasisUserInfoFragment::class.java.name, smsLogin("13900000001").getStringExtra("FRAGMENT"))
        assertTrue(LoginImpl.isLogin())
        assertEquals("13900000001", until { LoginImpl.userInfo?.newphone?.ifEmpty { null } }) // once the profile check has refreshed the member
        // Reads the member the way the pages do, through the Room dao's main-thread call.
        assertNotNull(AppDatabase.instance.userDao().getUserMainThread()) // the stored member, found as the pages find it
    }

    /** The page at [path], opened as the app's pages open it. */
    private fun open(path: String): Activity = ARouterUtils.navFragmentActivity(AppHost.app, path).let { AppHost.start(started(ContainerActivity::class.java.name)) }

    /**
     * Finds any view in the window whose text contains the given string.
     */
    private fun Activity.shows(text: String) = ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun theMemberStaysStoredWhenTheMainScreenStartsAgain() {
        // Nicknames are changed on the stub's user record between launches, and each restart of
        // MainActivity must pull the new name into LoginImpl.
        smsLogin("13900000006")
        val member = AccountApi.users.first { it["phone"] == "13900000006" }
        // Two rounds show that the stored member is refreshed again on the second start, not only
        // once.
        for (n in 0..1) {
            member["nickName"] = "小新$n" // renamed meanwhile, on another phone
            AppHost.start(Intent(AppHost.app, MainActivity::class.java)) // the main screen refreshes the member
            until { LoginImpl.userInfo!!.nickName == "小新$n" }
        }
        val info = open(ARouterConstant.USER_INFO_FRAGMENT)
        // The user info page must show the second round's nickname and the phone number.
        until { info.findViewById<EditText>(R.id.et_nickname).text.toString() == "小新1" && info.shows("13900000006") }
        // The recharge page's minutes must match the stub equipment record for this member.
        val remaining = EquipmentApi.members[member["memberId"]]!!.remaining
        val recharge = open(ARouterConstant.EQUIPMENT_RECHARGE)
        until { recharge.findViewById<TextView>(R.id.tv_duration).text.toString() == "${remaining}分钟" }
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        phoneWay("13900000002")
        sendCode("13900000002")
        // an edit of the phone while the countdown runs does not free the button for another code
        type(R.id.et_login_phone, "13900000002")
        // Retyping the same phone during the countdown leaves the button disabled, so no second
        // code can be asked for.
        assertFalse(screen.findViewById<View>(R.id.tv_login_get_code).isEnabled)
        // 0000 differs from the code the stub issued, so confirming gets the wrong-code toast and
        // logs nobody in.
        type(R.id.et_login_verification_code, "0000")
        tap(R.id.tv_login_confirm)
        until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(LoginImpl.isLogin())
    }

    @Test
    fun theThirdCodeAsksTheImageCodeShownFirst() {
        phoneWay("13900000003")
        // Each send is followed by 61 s of idle time, past the 60 s countdown, so the button is
        // free again for the next send.
        repeat(2) { sendCode("13900000003"); AppHost.idle(61_000) }
        // The third send opens the image-code dialog instead of sending an SMS right away.
        tap(R.id.tv_login_get_code)
        val dialog = until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The stub records the image code it served for this phone, and until waits for the dialog
        // to have fetched it.
        dialog.findViewById<EditText>(R.id.et_input).setText(until { AccountApi.imageCodes["13900000003"] })
        // Cleared so that the assert below can only pass with a code issued after the image code
        // was accepted.
        AccountApi.codes.remove("13900000003")
        AppHost.tap(inDialog(R.id.tv_confirm))
        until { !screen.findViewById<View>(R.id.tv_login_get_code).isEnabled }
        assertNotNull(AccountApi.codes["13900000003"])
    }

    private fun passwordLogin(phone: String, password: String = "123456") {
        phoneWay(phone)
        // The password way reuses et_login_verification_code as the password field.
        tap(R.id.tv_login_password_type)
        type(R.id.et_login_verification_code, password)
        val field = screen.findViewById<EditText>(R.id.et_login_verification_code)
        // The field's transformation turns each character into a bullet, so 6 characters show as 6
        // bullets.
        assertEquals("•".repeat(password.length), field.transformationMethod.getTransformation(field.text, field).toString()) // shown masked
        tap(R.id.tv_login_confirm)
    }

    @Test
    fun passwordLoginWithACompleteProfileOpensTheMainPage() {
        passwordLogin("13800000000")
        // 13800000000 has a complete profile, so the login goes straight to MainActivity.
        started("com.telredor.uoro.module_main.ui.MainActivity")
        assertEquals("13800000000", LoginImpl.userInfo!!.newphone)
    }

    @Test
    fun aWrongPasswordIsToldAndLogsNobodyIn() {
        // Anything but 123456 is refused by the stub, which shows the account-or-password toast.
        passwordLogin("13800000000", "654321")
        until { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(LoginImpl.isLogin())
    }

    @Test
    fun oneClickLoginFindsNoCarrierAndStaysOnTheOtherWays() {
        // The phone-state permission is granted so the one-click path gets past its permission
        // step. The emulated device has no carrier, so no login results.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        tap(R.id.tv_login_verify_phone)
        // Without the agreement ticked, the tap only shows the reminder toast.
        assertEquals("请阅读并勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        tap(R.id.iv_agree_check)
        tap(R.id.tv_login_verify_phone)
        assertFalse(LoginImpl.isLogin())
        // After the failed attempt the page still offers the phone way.
        assertTrue(screen.findViewById<View>(R.id.tv_login_start_phone).isShown)
    }

    @Test
    fun weChatLoginWithoutAPhoneBindsOneFirst() {
        // Points the WeChat token exchange at the stub server, whose address start returns.
        BaseConfig.kv.encode("wechat_api_host", ApiServer.start())
        (AppHost.start(Intent(AppHost.app, WXEntryActivity::class.java)) as WXEntryActivity)
            .onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-13900000004" })
        // A code with no bound phone sends the user back to the phone field to bind one first.
        until { screen.findViewById<View>(R.id.et_login_phone) }
        type(R.id.et_login_phone, "13900000004")
        type(R.id.et_login_verification_code, sendCode("13900000004"))
        tap(R.id.tv_login_confirm)
        until { LoginImpl.isLogin() }
        // Binding stores a weixinOpenId on the stub's user record for that phone.
        assertNotNull(AccountApi.users.first { it["phone"] == "13900000004" }["weixinOpenId"])
    }

    @Test
    fun logoutClearsTheUserAndTokenAndAStaleTokenLogsOut() {
        // A user with the token "stale" is stored locally, and the stub does not accept that
        // token.
        UserManager.setUserBean(UserBean(phone = "13900000005", userToken = "stale"))
        assertEquals("stale", Constant.getUserToken())
        LoginImpl.loginOut()
        assertFalse(LoginImpl.isLogin())
        // loginOut clears the token to an empty string as well as the user.
        assertEquals("", Constant.getUserToken())
        UserManager.setUserBean(UserBean(phone = "13900000005", userToken = "stale"))
        // Opening a page that calls the server with the stale token is answered by the login
        // screen, and the member is logged out again.
        AppHost.start(Intent(AppHost.app, ContainerActivity::class.java).putExtra("FRAGMENT", LoginBasisUserInfoFragment::class.java.name))
        started(LoginActivity::class.java.name)
        assertFalse(LoginImpl.isLogin())
    }

    private fun overseas() {
        tap(R.id.iv_agree_check)
        tap(R.id.tv_overseas_login)
        // The overseas login opens in a new ContainerActivity, which becomes the current screen.
        screen = AppHost.start(started(ContainerActivity::class.java.name))
        // The area code defaults to +852 before anything is picked.
        until { screen.findViewById<TextView>(R.id.tv_login_country_code).text.contains("+852") }
    }

    @Test
    fun overseasPhoneCodeLoginWithTheAreaPicked() {
        overseas()
        val login = screen
        tap(R.id.rl_get_phone_code)
        screen = AppHost.start(started(ContainerActivity::class.java.name))
        val listView = screen.findViewById<ListView>(R.id.listView)
        val list = until { listView.adapter }
        // Scrolling to the row with area code 81 makes ListView create its child view, so it can
        // be found and tapped.
        listView.setSelection((0 until list.count).first { (list.getItem(it) as PhoneCode).areaCode == "81" })
        val japan = until { (0 until listView.childCount).map { listView.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_phone_code).text == "81" } }
        AppHost.tap(japan.findViewById(R.id.rl_code))
        // Picking an area closes the list, and the test goes back to the overseas login page it
        // kept.
        screen = login
        until { screen.findViewById<TextView>(R.id.tv_login_country_code).text.contains("+81") }
        type(R.id.et_login_phone, "9012345678")
        // The stub keys codes by the number without the area code.
        type(R.id.et_login_verification_code, sendCode("9012345678"))
        tap(R.id.tv_login_confirm)
        started(ContainerActivity::class.java.name)
        assertEquals("9012345678", until { LoginImpl.userInfo?.newphone?.ifEmpty { null } })
    }

    @Test
    fun overseasEmailCodeAndPhonePasswordLogins() {
        overseas()
        // The email channel reuses the phone field for the address, and the stub sends codes by
        // email to it.
        tap(R.id.iv_email_channel)
        type(R.id.et_login_phone, "new@mail.example")
        type(R.id.et_login_verification_code, sendCode("new@mail.example"))
        tap(R.id.tv_login_confirm)
        until { LoginImpl.isLogin() }
        assertEquals("new@mail.example", LoginImpl.userInfo!!.email)
        LoginImpl.loginOut()
        // A fresh login page is started after logout, because overseas() taps on the screen field.
        AppHost.start(Intent(AppHost.app, LoginActivity::class.java)).also { screen = it }
        overseas()
        // Switches the overseas page to password login, again reusing the code field for the
        // password.
        tap(R.id.tv_switch_login_type)
        type(R.id.et_login_phone, "51234567")
        type(R.id.et_login_verification_code, "123456")
        tap(R.id.tv_login_confirm)
        assertEquals("51234567", until { LoginImpl.userInfo?.newphone?.ifEmpty { null } })
    }

    @Test
    fun profileAnswersArePostedAndTheChatMovesOn() {
        // A new member's login leads to the questions page, whose first answer control sits in the
        // adapter's footer.
        val page = questionsPage(smsLogin("13900000006"))
        // The footer view is tapped only once it is shown with a non-zero size, since taps on a
        // view not laid out would miss it.
        AppHost.tap(until { page.adapter.footerLayout?.getChildAt(0)?.takeIf { it.isShown && it.width > 0 && it.height > 0 } })
        AppHost.tap(inDialog(R.id.radio_female))
        AppHost.tap(inDialog(R.id.btn_confirm))
        // The stub stores answers per member by question index. Female is stored as "0" at index
        // 0.
        assertEquals("0", until { AccountApi.answers[LoginImpl.userInfo!!.memberId]?.get(0) })
        until { page.adapter.data.any { it.content == "你的出生日期是？" } }
        // The birth date question's dialog is confirmed with its default date, which the stub
        // records as 1995-05-20.
        AppHost.tap(inDialog(R.id.tv_confirm))
        assertEquals("1995-05-20", until { AccountApi.answers[LoginImpl.userInfo!!.memberId]?.get(1) })
        // the screen is made again (turned, or its process restored) with the question sheet and its pages open
        screen.recreate()
        // Idling after recreate runs the restore of the sheet and its pages, so the test fails if
        // that restore throws.
        AppHost.idle()
    }

    @Test
    fun theLastProfileAnswerLeadsToThePlanChooser() {
        // 13800000001 has an unfinished profile, so its password login lands on the questions
        // page.
        passwordLogin("13800000001")
        val page = questionsPage(started(ContainerActivity::class.java.name))
        until { page.adapter.data.any { it.content == "你的腰围是多少？" } }
        val confirm = inDialog(R.id.tv_confirm)
        // Taps wheel row 1 of the first wheel. The row height is 20 sp times 1.6, matching the
        // wheel's text size and row spacing.
        AppHost.tapWheelRow((ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.fl_wheel)).getChildAt(0), 1, 20 * 1.6f) // 20 sp text, rows 1.6 times it
        AppHost.tap(confirm)
        // The waist answer is stored at index 7, and the chosen row gives 71.
        assertEquals("71", until { AccountApi.answers[LoginImpl.userInfo!!.memberId]?.get(7) })
        val start = ArrayList<View>()
        // After the last answer the chat offers a start button, found by its text, which opens the
        // plan chooser.
        AppHost.tap(until { screen.window.decorView.findViewsWithText(start, "立即开启美胸之旅", View.FIND_VIEWS_WITH_TEXT); start.firstOrNull() })
        assertEquals(HomePlanFragment::class.java.name, started(ContainerActivity::class.java.name).getStringExtra("FRAGMENT"))
    }
}
