package com.telredor.uoro.module_home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telredor.uoro.AppHost
import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.common_base.bean.UserBean
import com.tencent.mmkv.MMKV
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.arch.ArchInitializer
import com.teltarel.common.CommonInitializer
import com.teltarel.common_base.db.AppDatabase
import com.teltarel.widget.AppUtils
import com.teltarel.widget.WidgetInitializer
import com.teltarel.network.utils.GsonUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import stubserver.AccountApi

/** Home tests' shared steps: the stub server, a logged-in member, pages opened as the app opens them. */
object HomeHost {
    /** The server up; the first-run guide already seen unless [guide]. */
    fun start(guide: Boolean = false) {
        // androidx.startup runs each component once per process; each test has an application of its own
        if (AppUtils.getApp() !== AppHost.app) listOf(WidgetInitializer(), CommonInitializer(), ArchInitializer()).forEach { it.create(AppHost.app) }
        AppHost.startServer()
        if (!guide) MMKV.defaultMMKV().encode("Mask", 5)
    }

    /** Logs a seeded member in with the account service's password login, and keeps it as the login screens do. */
    fun login(phone: String = "13800000000"): UserBean {
        val body = FormBody.Builder().add("phone", phone).add("passWord", AccountApi.md5("123456")).build()
        val url = MMKV.defaultMMKV().decodeString("api_host") + "BBCC-BS-MEMBER-BASE/member/login"
        val json = OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().body!!.string()
        val user = GsonUtils.gsonToBean(JSONObject(json).getJSONObject("data").toString(), UserBean::class.java)!!
        LoginImpl.updateUserInfo(user)
        AppDatabase.instance.userDao().insertItem(user)
        AppHost.idle()
        return user
    }

    /** A routed page in its ContainerActivity, as ARouterUtils.navFragmentActivity opens it. */
    fun open(page: Class<*>, args: Bundle? = null): Activity =
        AppHost.start(Intent(AppHost.app, ContainerActivity::class.java).putExtra("FRAGMENT", page.name).putExtra("BUNDLE", args))

    /** Runs the main looper until [done] holds (network replies come back on it). */
    fun until(millis: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            if (System.currentTimeMillis() > end) return
            AppHost.idle(50)
            Thread.sleep(10)
        }
    }

    /** The page the app opened last: its activity's class, or the fragment a ContainerActivity hosts. */
    fun opened(): String? = shadowOf(AppHost.app).nextStartedActivity?.let { it.getStringExtra("FRAGMENT") ?: it.component?.className }
}
