package com.telredor.uoro

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telredor.uoro.common_base.bean.UserBean
import com.telredor.uoro.module_login.viewmodel.LoginViewModel
import com.teltarel.arch.ArchInitializer
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.widget.AppUtils
import com.teltarel.common_base.config.BaseConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** The host's part: the stub server, the launcher activity, the activities the app starts, the main looper. */
object AppHost {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Starts the stub server and points the app's api_host and log_host settings at it. Call it first in each test. */
    fun startServer() {
        val fresh = startupForThisApp()
        BaseConfig.kv.encode("api_host", ApiServer.start())
        BaseConfig.kv.encode("log_host", ApiServer.start())
        if (fresh) LoginImpl.hasLogin.value = LoginImpl.isLogin()
    }

    /**
     * Each test is a new process on a device, but this JVM keeps the singletons of the previous test's application
     * (androidx.startup's, the local broadcasts', the login state): start them again for this test's application.
     */
    private fun startupForThisApp(): Boolean {
        if (AppUtils.getApp() === app) return false
        for (type in listOf(AppInitializer::class.java, LocalBroadcastManager::class.java)) {
            type.declaredFields.first { it.type == type }.apply { isAccessible = true }.set(null, null)
        }
        AppInitializer.getInstance(app).initializeComponent(ArchInitializer::class.java)
        return true
    }

    /**
     * Robolectric drops what the main looper still holds when a test ends; Compose's main dispatcher then
     * believes a dispatch is still on its way and never posts again.
     */
    fun composeDispatcher() {
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.set(ui, false)
        }
        ui.dispatch(EmptyCoroutineContext, Runnable {})
    }

    private var servicesOf: Application? = null

    /** Android creates the services an app binds and hands over their binders; Robolectric has to be given them. */
    @Suppress("UNCHECKED_CAST")
    fun services() {
        if (servicesOf === app) return
        servicesOf = app
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services?.forEach {
            val type = Class.forName(it.name) as Class<Service>
            val intent = Intent(app, type)
            val binder = Robolectric.setupService(type).onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
        }
    }

    /** What the login page does with a login: keeps the member, then the profile check refreshes and keeps it again. */
    fun keepLogin(user: UserBean?) {
        LoginImpl.updateUserInfo(user)
        val checked = LoginViewModel().checkUserInfo()
        until { checked.value != null }
    }

    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        services().let { Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get() }

    /** Creates the activity the app started last, if any. */
    fun follow(): Activity? = shadowOf(app).nextStartedActivity?.let { start(it) }

    class Exit(val status: Int) : SecurityException()

    /** Runs block with System.exit turned into an Exit thrown to the caller. */
    @Suppress("DEPRECATION", "removal")
    fun exitGuard(block: () -> Unit) {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            block()
        } finally {
            System.setSecurityManager(null)
        }
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper, [step] ms at a time, until [get] gives something other than null or false (requests run on their own threads). */
    fun <T> until(times: Int = 300, step: Long = 20, get: () -> T?): T {
        repeat(times) { get()?.takeIf { it != false }?.let { return it }; idle(step); Thread.sleep(10) }
        error("timed out")
    }

    /**
     * A finger's tap: down and up at the centre of [view], sent through its window's root as the screen sends them.
     * A control with no size, off its window or covered by another that takes the touch is not reached: the tap fails.
     */
    fun tap(view: View) {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrElse { view.toString() } // ids the code numbers itself have no name
        check(view.isShown && view.width > 0 && view.height > 0) { "$name can't be tapped: ${view.width}x${view.height}, shown ${view.isShown}" }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = view.rootView
        check(x < root.width && y < root.height) { "$name is off its window at ($x, $y)" }
        // The view's own touch listener, if it has one, is wrapped to see whether the touch arrives.
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(view)
        val own = info?.javaClass?.getDeclaredField("mOnTouchListener")?.apply { isAccessible = true }?.get(info) as View.OnTouchListener?
        var reached = false
        view.setOnTouchListener { v, event -> reached = true; own?.onTouch(v, event) ?: false }
        try {
            touch(root, x, y)
        } finally {
            view.setOnTouchListener(own)
        }
        check(reached || !view.isEnabled) { "$name is covered at ($x, $y)" }
        idle()
    }

    /** A finger's tap [rows] rows below (above, when negative) the centre of a wheel whose rows are [rowDp] dp tall, which turns it to that row. */
    fun tapWheelRow(wheel: View, rows: Int, rowDp: Float) {
        val at = IntArray(2).also { wheel.getLocationInWindow(it) }
        val below = rows * rowDp * wheel.resources.displayMetrics.density
        check(Math.abs(below) < wheel.height / 2f) { "row $rows is off the wheel" }
        touch(wheel.rootView, at[0] + wheel.width / 2f, at[1] + wheel.height / 2f + below)
        idle(300) // the wheel settles on the row
    }

    /** A finger's down and up at ([x], [y]) of the window whose root is [root]. */
    fun touch(root: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, x, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
        }
    }

    /** Draws the activity, and the dialog showing over it, into a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
            canvas.drawColor(0x80000000.toInt())
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
