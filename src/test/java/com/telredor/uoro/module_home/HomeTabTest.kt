package com.telredor.uoro.module_home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telredor.uoro.module_home.ui.HomeContainerFragments
import com.telredor.uoro.module_login.ui.LoginFragment
import androidx.compose.ui.test.onFirst
import org.junit.Assert.assertEquals
import com.telredor.uoro.AppHost
import stubserver.AccountApi
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) = HomeHost.until(done = { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }).also { compose.onAllNodesWithText(text, substring = true).onFirst().assertExists() }

    @Test
    fun loggedOutHomeShowsThePlanAndItsButtonLeadsToLogin() {
        HomeHost.start()
        HomeHost.open(HomeContainerFragments::class.java)
        shows("乳腺养护")
        compose.onNodeWithText("更多方案选择").performClick()
        assertEquals(LoginFragment::class.java.canonicalName, HomeHost.opened())
    }

    @Test
    fun loggedInHomeShowsTheTopCardsAndAPeriodEditChangesThePeriodCard() {
        HomeHost.start()
        val user = HomeHost.login()
        AccountApi.users.first { it["memberId"] == user.memberId }["lastPeriod"] = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - 10 * 86_400_000L))
        HomeHost.open(HomeContainerFragments::class.java)
        shows("项目剩余(天)")
        shows("今日保养指数")
        shows("距下次经期(天)")
        compose.onNodeWithText("距下次经期(天)").performClick()
        shows("你的经期")
        compose.onNodeWithText("输入经期校正").performClick()
        for (step in listOf("下一步", "保存", "保存")) {
            compose.onNodeWithText(step).performClick()
            AppHost.idle(300)
        }
        shows("经期第(天)")
    }
}
