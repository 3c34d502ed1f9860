package com.telredor.uoro.module_home.old

import com.telredor.uoro.AppHost
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.module_home.bussiness.impl.HomeIsBaseDataInterfaceImpl
import com.telredor.uoro.module_login.config.LoginService
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubserver.AccountApi
import stubserver.HomeOldApi

@RunWith(RobolectricTestRunner::class)
class HomeOldTest {
    @Before
    fun server() = AppHost.startServer()

    private fun <T> until(get: () -> T?): T {
        repeat(300) { get()?.takeIf { it != false }?.let { return it }; AppHost.idle(20); Thread.sleep(10) }
        error("timed out")
    }

    private fun login(phone: String) = LoginImpl.updateUserInfo(runBlocking {
        Http.create(LoginService::class.java).loginWithPassword(phone, AccountApi.md5("123456"), 1).data
    })

    @Test
    fun loginAsksWhetherTheProfileIsFilledThroughTheOldStack() {
        login("13800000000")
        assertFalse(LoginImpl.isFlagFillBaseDataSkip()) // answered before its worker thread asks
        assertEquals(":true", until { ShadowLog.getLogsForTag("返回值4").firstOrNull() }.msg)
        login("51234567")
        assertFalse(HomeIsBaseDataInterfaceImpl().apply { TAG = "t"; stringBuilder = StringBuilder() }.isUserLoginBaseData())
    }

    @Test
    fun loginAddsVitalityThroughTheOldStack() {
        login("13800000000")
        LoginImpl.addBloodValue()
        assertEquals(1, until { HomeOldApi.active[LoginImpl.userInfo!!.userToken] })
    }
}
