package com.telredor.uoro.module_home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.telredor.uoro.AppHost
import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.common_base.bean.UserBean
import com.tencent.mmkv.MMKV
import com.teltarel.common_base.db.AppDatabase
import com.teltarel.network.utils.GsonUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.AccountApi
import stubserver.HomeApi

/** Home tests' shared steps: the stub server, a logged-in member, pages opened as the app opens them. */
object HomeHost {
    /** The server up; the first-run guide already seen unless [guide]. */
    fun start(guide: Boolean = false) {
        AppHost.composeDispatcher()
        AppHost.startServer()
        AppHost.services()
        HomeApi.members.clear()
        if (!guide) MMKV.defaultMMKV().encode("Mask", 5)
    }

    /** Logs a seeded member in with the account service's password login, and keeps it as the login screens do. */
    fun login(phone: String = "13800000000"): UserBean {
        val body = FormBody.Builder().add("phone", phone).add("passWord", AccountApi.md5("123456")).build()
        val url = MMKV.defaultMMKV().decodeString("api_host") + "BBCC-BS-MEMBER-BASE/member/login"
        val json = OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().body!!.string()
        val user = GsonUtils.gsonToBean(JSONObject(json).getJSONObject("data").toString(), UserBean::class.java)!!
        AppDatabase.instance.userDao().insertItem(user)
        AppHost.keepLogin(user)
        AppHost.idle()
        return user
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** A routed page in its ContainerActivity, as ARouterUtils.navFragmentActivity opens it. */
    fun open(page: Class<*>, args: Bundle? = null): Activity = open(Intent(AppHost.app, ContainerActivity::class.java).putExtra("FRAGMENT", page.name).putExtra("BUNDLE", args))

    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).also { opened += it }.setup().get()

    /** Ends the pages a test opened, so that nothing of theirs keeps running into the next test. */
    fun close() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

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

    /** The views of [type] under [v]. */
    fun <T : View> views(v: View, type: Class<T>): List<T> = (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    // ---- Compose pages, read through their semantics as accessibility reads them ----

    fun roots(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>
    }

    private fun composeViews(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeViews(g.getChildAt(it)) } } ?: emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Every node on screen (dialogs last), as laid out. */
    fun nodes(): List<SemanticsNode> = roots().filter { it.isAttachedToWindow }.flatMap(::composeViews).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun SemanticsNode.says(text: String, whole: Boolean) =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
            .any { if (whole) it == text else text in it }

    fun nodes(text: String, whole: Boolean = true) = nodes().filter { it.says(text, whole) }

    /** Waits for a node showing [text] (part of its text unless [whole]). */
    fun shows(text: String, whole: Boolean = false): SemanticsNode {
        until { nodes(text, whole).isNotEmpty() }
        return nodes(text, whole).firstOrNull() ?: throw AssertionError("not shown: $text")
    }

    /** Taps a node as a screen reader does, then lets the page answer. */
    fun tap(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle(300)
    }

    /** Answers a questionnaire page (deep or face data) row by row, the first choice where no answer is given, then 完成. */
    fun answer(activity: Activity, vararg answers: String) {
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        until { list.adapter!!.itemCount > 1 }
        for (row in 0 until list.adapter!!.itemCount - 1) {
            list.scrollToPosition(row)
            AppHost.idle(100)
            val buttons = views(list.findViewHolderForAdapterPosition(row)!!.itemView, RadioButton::class.java)
            AppHost.tap(buttons.firstOrNull { it.text == answers.getOrNull(row) } ?: buttons.first())
        }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppHost.idle(100)
        AppHost.tap(views(list, TextView::class.java).first { it.text == "完成" })
        until { activity.isFinishing }
    }

    fun tap(text: String, whole: Boolean = true) = tap(until { nodes(text, whole).isNotEmpty() }.let { nodes(text, whole).firstOrNull() } ?: throw AssertionError("not shown: $text"))
}
