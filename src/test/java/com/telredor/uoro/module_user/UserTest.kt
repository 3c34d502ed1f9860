package com.telredor.uoro.module_user

import android.app.Activity
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.startup.AppInitializer
import com.telredor.uoro.AppHost
import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.common_base.bean.DeviceSyncData
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.module_login.config.LoginService
import com.telredor.uoro.module_user.ui.setting.UserSettingAdvertFragment
import com.telredor.uoro.module_user.ui.setting.UserSettingPasswordFragment
import com.tencent.mmkv.MMKV
import com.teltarel.arch.base.IFragment
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.AccountApi
import stubserver.UserApi
import com.telredor.uoro.module_user.UserApi as Api

@RunWith(RobolectricTestRunner::class)
class UserTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        AppHost.startServer()
        login("13800000000")
    }

    /** androidx.startup keeps its done list across tests; without this the next test's app gets no page driver. */
    @After
    fun startupAgain() = AppInitializer::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }

    private fun login(phone: String, password: String = "123456") = LoginImpl.updateUserInfo(runBlocking {
        Http.create(LoginService::class.java).loginWithPassword(phone, AccountApi.md5(password), 1).data
    })

    private fun until(check: () -> Boolean) {
        repeat(300) { if (check()) return; AppHost.idle(20); Thread.sleep(10) }
        error("timed out")
    }

    private fun open(path: String) = ARouterUtils.navFragmentActivity(AppHost.app, path).let { AppHost.follow()!! }

    private fun open(page: IFragment) = ContainerActivity.start(AppHost.app, page, null).let { AppHost.follow()!! }

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun Activity.text(name: String) = findViewById<TextView>(resources.getIdentifier(name, "id", packageName))

    @Test
    fun mePageShowsTheMemberTheirDeviceAndData() {
        open("/user/UserFragment")
        until { shows("小优") && shows("护理仪 S1") && shows("40%") && shows("全部更新") }
    }

    @Test
    fun passwordChangesWithTheSmsCode() {
        login("51234567")
        BaseConfig.kv.encode("NEW_USER_PHONE", "51234567")
        val page = open(UserSettingPasswordFragment())
        page.text("tv_get_sms_code").performClick()
        until { page.text("tv_get_sms_code").text.contains("秒后重发") }
        page.text("et_sms_code").text = AccountApi.codes["51234567"]
        (page.text("et_password") as EditText).setText("654321")
        (page.text("et_again_password") as EditText).setText("654321")
        page.text("tv_login").performClick()
        until { page.isFinishing }
        login("51234567", "654321")
        assertEquals("51234567", LoginImpl.userInfo!!.memberId)
    }

    @Test
    fun smsCountdownStartsOnlyAfterASuccessfulSend() {
        repeat(2) { runBlocking { Http.create(Api::class.java).sendSMSCode("13800000000") } }
        BaseConfig.kv.encode("NEW_USER_PHONE", "13800000000")
        val page = open(UserSettingPasswordFragment())
        val button = page.text("tv_get_sms_code")
        button.performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true && AccountApi.imageCodes["13800000000"] != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_input).setText("0000")
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        AppHost.idle(500)
        assertTrue(button.isEnabled)
        button.performClick()
        until { ShadowDialog.getLatestDialog() != dialog && AccountApi.imageCodes["13800000000"] != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_input).setText(AccountApi.imageCodes["13800000000"])
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        until { !button.isEnabled && button.text.contains("秒后重发") }
        assertTrue(AccountApi.codes["13800000000"] != null)
    }

    @Test
    fun adPushSwitchIsSavedOnTheServer() {
        val page = open(UserSettingAdvertFragment())
        val toggle = page.findViewById<Switch>(R.id.toggle)
        until { toggle.isChecked }
        toggle.isPressed = true
        toggle.performClick()
        until { UserApi.switches["13800000000"]?.get("1") == 0 && !MMKV.defaultMMKV().decodeBool("advert_set") }
        assertFalse(toggle.isChecked)
    }

    @Test
    fun dataSyncFrequencyIsStored() {
        open("/user/settings/DeviceDataSyncSettingFragment")
        compose.onNodeWithText("睡眠").performClick()
        compose.onNodeWithText("每60分钟一次").performClick()
        compose.onNodeWithText("确定").performClick()
        until { MMKV.defaultMMKV().decodeParcelable("SLEEP", DeviceSyncData::class.java)?.rateMinute == 60 }
        compose.waitForIdle()
    }
}
