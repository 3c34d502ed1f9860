/*
 * Checks the eFace page's face change. A stub media provider answers every query with one
 * generated photo. The tab's view is detached and attached to check that its listeners do not
 * double. The camera entry must start one capture intent. Two face changes then run through
 * pickAndCrop, which starts each activity the page asked for, acts on its window and hands its
 * result back to the device page. The stub server's fusions count makes the second change fail,
 * and it succeeds on retry from the error dialog.
 */
package com.telredor.uoro.device

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import com.jeremyliao.liveeventbus.LiveEventBus
import org.robolectric.shadows.ShadowEnvironment
import androidx.fragment.app.FragmentActivity
import android.database.MatrixCursor
import android.widget.TextView
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.Button
import android.widget.ListView
import android.view.View
import android.view.ViewGroup
import com.clj.fastble.SimulatedDevice
import com.telredor.uoro.AppHost
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.device.DeviceTab.click
import com.telredor.uoro.device.DeviceTab.shows
import com.telredor.uoro.device.DeviceTab.wait
import com.telredor.uoro.module_equipment.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.DeviceApi
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class DeviceEfaceTest {
    private val face = SimulatedDevice.all[2]

    /**
     * Depth first, the view itself before its children, in child order; null if no view in the
     * tree has the type.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** The picker lists the one photo: it is picked and cropped; each screen's result goes back to the device page. */
    private fun pickAndCrop() = listOf<(View) -> Unit>({ find(it, ListView::class.java)!!.performItemClick(null, 0, 0) }, { find(it, Button::class.java)!!.performClick() })
        .forEach { done ->
            val intent = DeviceTab.waitStarted()
            // Started by hand, since a started intent is only recorded and nothing runs it.
            val screen = AppHost.start(intent)
            done(screen.window.decorView)
            // Delivers the screen's result code and data to the device page as if that screen had
            // finished.
            shadowOf(DeviceTab.activity).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            // Gives the page time to handle the result before the next screen's intent is awaited.
            AppHost.idle(500)
        }

    @Test
    fun controlsAndFaceChange() {
        // A 300 by 400 PNG in the cache dir, the only file the stub provider ever points to.
        val photo = File(AppHost.app.cacheDir, "me.png").apply { outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Every query, whatever its URI, returns one row whose _data column is the photo's path;
        // inserts return null and deletes and updates change nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(photo.path)) }
            override fun getType(u: Uri) = null
            override fun insert(u: Uri, v: ContentValues?) = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        DeviceTab.open()
        // the tab's view made again (as on a return to it): one screen listener and one face-change listener still
        val tab = (DeviceTab.activity as FragmentActivity).supportFragmentManager.fragments.single { it is DeviceFragment }
        // Counts the receivers registered for screen-off, so a view made again that registers one
        // more shows up as a larger count.
        fun screenReceivers() = shadowOf(AppHost.app).registeredReceivers.count { it.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF) }
        val receivers = screenReceivers()
        tab.parentFragmentManager.beginTransaction().detach(tab).commitNow()
        tab.parentFragmentManager.beginTransaction().attach(tab).commitNow()
        assertEquals(receivers, screenReceivers())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        LiveEventBus.get<Int>("changeFace").post(1) // the face change's camera entry
        AppHost.idle()
        // Taking this intent also removes it, so the next read shows whether a second listener
        // started a second capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(AppHost.app).nextStartedActivity.action)
        assertEquals(null, shadowOf(AppHost.app).nextStartedActivity)
        DeviceTab.connect("eFace 美容仪", face.mac)
        DeviceTab.icon(122, 38)
        wait { shows("本月剩余3次") }
        DeviceTab.icon(154, 92)
        pickAndCrop()
        // The stub server's record of the logged-in member; open() clears the map, so this is
        // filled during this test.
        val me = DeviceApi.members["10000001"]!!
        // The server keeps pic with a files/ prefix; the app's latest picture path must end with
        // the rest.
        wait { me.pic.isNotEmpty() && Constant.latestPic.endsWith(me.pic.removePrefix("files/")) }
        val first = me.pic
        DeviceTab.icon(122, 38)
        wait { shows("本月剩余2次") }
        DeviceTab.icon(154, 92)
        // Set to 3, the next fusion ends in the failure dialog checked below and leaves the
        // member's picture as it was.
        me.fusions = 3
        pickAndCrop()
        // Polls until the latest dialog's retry button is laid out, then takes that dialog to read
        // its text and tap retry.
        val fail = DeviceTab.wait { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_try)?.isLaidOut == true }.let { ShadowDialog.getLatestDialog() }
        assertEquals(first, me.pic)
        assertEquals("换脸失败，请重试", fail.findViewById<TextView>(R.id.tv_content).text.toString()) // what went wrong, above 取消 / 重试
        // Set back to 1 before the retry, so the same pick goes through this time.
        me.fusions = 1
        AppHost.tap(fail.findViewById(R.id.btn_try))
        wait { me.pic != first && Constant.latestPic.endsWith(me.pic.removePrefix("files/")) }
    }
}
