package com.telredor.uoro.module_equipment

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.haibin.calendarview.CalendarView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telredor.uoro.AppHost
import com.telredor.uoro.AppHost.until
import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.V3Command
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.device.service.DeviceService
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.bean.SkinRecord
import com.telredor.uoro.module_equipment.bean.UseRecordBean
import com.telredor.uoro.module_equipment.viewmodel.RecordViewModel
import com.teltarel.common_base.db.EquipmentDatabase
import com.telredor.uoro.module_equipment.ui.device.EquipmentDeviceSelectionFragment
import com.telredor.uoro.module_equipment.ui.status.EquipmentFragment as StatusFragment
import com.telredor.uoro.module_equipment.ui.pleura.EquipmentControlFragment
import com.telredor.uoro.module_equipment.config.DeviceMode
import com.telredor.uoro.module_equipment.ui.EquipmentPositionFragment
import com.telredor.uoro.module_equipment.ui.hostory.EquipmentHistoryRecordFragment
import com.telredor.uoro.module_login.config.LoginService
import com.tencent.mmkv.MMKV
import com.telredor.uoro.module_equipment.widget.EquipmentModeList
import androidx.test.platform.app.InstrumentationRegistry
import com.teltarel.adapter.BaseAdapter
import com.teltarel.arch.utils.AppManager
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.AccountApi
import stubserver.DeviceApi
import java.util.Calendar
import stubserver.EquipmentApi as Server

@RunWith(RobolectricTestRunner::class)
class EquipmentOldTest {
    private val phone = "13800000000"
    private val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION)
    private val id = "10000001" // the member's id, under which the server keeps her records
    private val server get() = Server.members[id]
    private val devices get() = DeviceApi.members[id]!!.devices
    private val api by lazy { Http.create(com.telredor.uoro.module_equipment.config.EquipmentApi::class.java) }

    /** A session as the controller uploads it. */
    private fun record(type: Int, seconds: Long, moisture: Int) =
        runBlocking { api.addUseRecord(UseRecordBean(0, phone, "", "", seconds, 50, 1, 0, "C4:7F:51:0A:12:01", moisture, 20, type)) }

    /** Two devices, as connecting them records them. */
    private fun twoDevices() = runBlocking {
        api.addDevice(mapOf("deviceModel" to "UU Pie mini", "macAddr" to "C4:7F:51:0A:12:01"))
        api.addDevice(mapOf("deviceModel" to "UORO mini2", "macAddr" to "C4:7F:51:0A:12:02"))
    }

    @Before
    fun login() {
        AppHost.startServer()
        Server.members.clear()
        DeviceApi.members.clear()
        val user = runBlocking { Http.create(LoginService::class.java).loginWithPassword(phone, AccountApi.md5("123456"), 1).data!! }
        AppDatabase.instance.userDao().insertItem(user)
        AppHost.keepLogin(user)
        LoginImpl.refreshUserConfig()
    }

    /** Pages left open would go on hearing the static bus (and the simulated devices) in later tests. */
    @After
    fun close() = AppManager.activities.toList().forEach {
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) }
    }

    /** Opens a route the way the device dashboard, the me page and the controller do. */
    private fun open(path: String): Activity {
        ARouterUtils.navFragmentActivity(AppHost.app, path)
        return AppHost.follow()!!
    }

    private fun Activity.fragments(): List<androidx.fragment.app.Fragment> {
        fun all(fs: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        return all((this as FragmentActivity).supportFragmentManager.fragments)
    }
    private fun Activity.page() = (this as FragmentActivity).supportFragmentManager.fragments[0]
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)
    private fun RecyclerView.row(i: Int): View = until { scrollToPosition(i); findViewHolderForAdapterPosition(i)?.itemView }

    /** The page's own view with this id, not one inside its lists. */
    private fun View.own(id: Int): View? = if (this.id == id) this else (this as? android.view.ViewGroup)?.takeIf { it !is RecyclerView }
        ?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).own(id) } }
    private fun dialogClick(id: Int) = AppHost.tap(ShadowDialog.getLatestDialog().findViewById(id))
    private fun View.click() = AppHost.tap(this)

    /** Shown whole inside its window, where a finger and an eye reach it. */
    private fun View.onScreen(): Boolean {
        val at = IntArray(2).also { getLocationInWindow(it) }
        return isShown && width > 0 && height > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + width <= rootView.width && at[1] + height <= rootView.height
    }
    private fun View.withText(text: String): View? = if ((this as? TextView)?.text?.toString() == text) this else
        (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    @Test
    fun historyDrawsTheModeChartsAndMarksTheCalendarDaysWithRecords() {
        record(1, 720, 46); record(1, 540, 43); record(1, 360, 0); record(2, 720, 0)
        val history = open("/equipment/EquipmentHistoryRecordFragment")
        val chest = (history.page() as EquipmentHistoryRecordFragment).pages[0].requireView()
        assertEquals("最近3次护理", until { chest.findViewById<TextView>(R.id.tv_count_7).text.toString().ifEmpty { null } })
        assertEquals("累计3次，共27分钟", chest.findViewById<TextView>(R.id.tv_data).text.toString())
        assertTrue(chest.findViewById<View>(R.id.chart).onScreen())

        // A tap on the face tab brings the face page and its chart in.
        history.findViewById<View>(R.id.mMagicIndicator).withText("面部")!!.click()
        val face = (history.page() as EquipmentHistoryRecordFragment).pages[1].requireView()
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        until { history.window.decorView.draw(frame); face.findViewById<View>(R.id.chart).onScreen() } // the pager slides on as frames are drawn
        assertEquals(1, history.findViewById<ViewPager>(R.id.vp_content).currentItem)

        // Away to the buttocks tab and back: the pager makes the chest page's view again, and it shows its figures again.
        val chestPage = (history.page() as EquipmentHistoryRecordFragment).pages[0]
        history.findViewById<View>(R.id.mMagicIndicator).withText("臀部")!!.click()
        until { history.window.decorView.draw(frame); chestPage.view == null } // far off, the chest page's view is let go
        history.findViewById<View>(R.id.mMagicIndicator).withText("胸部")!!.click()
        val chestAgain = until { history.window.decorView.draw(frame); chestPage.view }
        assertEquals("累计3次，共27分钟", until { chestAgain.findViewById<TextView>(R.id.tv_data).text.toString().ifEmpty { null } })
        assertEquals("胸部护理时长(分钟)", chestAgain.findViewById<TextView>(R.id.tv_data_title).text.toString())

        history.findViewById<View>(R.id.calendarRecord).click()
        val records = AppHost.follow()!!
        val calendar = records.findViewById<CalendarView>(R.id.calendar)
        val title = records.findViewById<TextView>(R.id.tv_date)
        val now = Calendar.getInstance()
        assertEquals("${now.get(Calendar.YEAR)}-${now.get(Calendar.MONTH) + 1}", title.text.toString()) // the month's title, in sight
        assertTrue(title.onScreen())
        val today = "%d%02d%02d".format(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
        @Suppress("UNCHECKED_CAST")
        val marks = { CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }.get(calendar) as Map<String, *> }
        until { marks()[today] }
        assertEquals(1, marks().size)

        // A tap on the marked day opens that day's records.
        val pager = calendar.getChildAt(1) as ViewPager
        val month = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK) - 1
        val cell = first + now.get(Calendar.DAY_OF_MONTH) - 1
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (cell % 7 + 0.5f) * month.width / 7, (cell / 7 + 0.5f) * month.height / 6, 0))
        val url = shadowOf(AppHost.app).nextStartedActivity.getStringExtra("url")!!
        assertTrue(url, url.contains("useReport?type=1&date=${now.get(Calendar.YEAR)}-${now.get(Calendar.MONTH) + 1}-${now.get(Calendar.DAY_OF_MONTH)}"))
    }

    @Test
    fun settingsRenameAndDeleteDevicesAndSetTheSwitches() {
        twoDevices()
        val settings = open("/equipment/device_settings")
        val list = settings.list(R.id.mRecyclerView)
        until { (list.adapter as BaseAdapter<*>).data.size == 2 }

        runBlocking { api.addDevice(mapOf("deviceModel" to "E_FACE", "macAddr" to "C4:7F:51:0A:12:03")) } // connected meanwhile on another phone
        list.row(1).findViewById<View>(R.id.tv_equipment_settings_update).click()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_name).setText("客厅的小优")
        dialogClick(R.id.tv_equipment_dialog_device_delete_determine)
        until { devices[0]["name"] == "客厅的小优" }
        until { (list.adapter as BaseAdapter<*>).data.size == 3 } // the list reloaded after the save
        assertEquals("客厅的小优", list.row(1).findViewById<TextView>(R.id.tv_alias).text.toString())

        // The device_flash and timeout switches sit in rows the page hides (debug settings): no finger reaches them.
        assertFalse(list.row(0).findViewById<View>(R.id.switch_enable_device_flash).isShown)
        assertFalse(list.row(0).findViewById<View>(R.id.switch_enable_timeout).isShown)
        BaseCommand.command = WatchCommand
        DeviceService.connection()
        assertSame(BaseCommand.useDuration, DeviceService.duration) // a watch keeps counting its session
        MMKV.defaultMMKV().encode("device_flash", true)
        DeviceService.connection()
        assertNotSame(BaseCommand.useDuration, DeviceService.duration) // with device_flash it starts again at 0
        list.row(0).findViewById<CompoundButton>(R.id.switch_enable_new_ui).click()
        assertTrue(MMKV.defaultMMKV().decodeBool("device_new_ui", false))
    }

    @Test
    fun deletingTheTopDeviceTwiceLeavesTheThird() {
        twoDevices()
        runBlocking { api.addDevice(mapOf("deviceModel" to "E_FACE", "macAddr" to "C4:7F:51:0A:12:03")) }
        val list = open("/equipment/device_settings").list(R.id.mRecyclerView)
        until { (list.adapter as BaseAdapter<*>).data.size == 3 }
        val third = list.row(3).findViewById<TextView>(R.id.tv_mac).text.toString()
        repeat(2) { // the top row, then the row that moved up into its place
            list.row(1).findViewById<View>(R.id.tv_equipment_settings_delete).click()
            dialogClick(R.id.tv_equipment_dialog_device_delete_determine)
        }
        assertEquals(1, (list.adapter as BaseAdapter<*>).data.size)
        assertEquals(third, list.row(1).findViewById<TextView>(R.id.tv_mac).text.toString()) // the deleted rows went
        until { devices.size == 1 }
        assertEquals(third, devices[0]["macAddr"])
        val again = open("/equipment/device_settings").list(R.id.mRecyclerView)
        until { (again.adapter as BaseAdapter<*>).data.size == 1 }
        assertEquals(third, again.row(1).findViewById<TextView>(R.id.tv_mac).text.toString())
    }

    @Test
    fun rechargeListsProjectsOrdersAndAnUnpaidAnswerLeavesTheDuration() {
        val recharge = open("/equipment/equipment_recharge")
        val list = recharge.list(R.id.recharge_list)
        until { list.adapter?.itemCount == 3 }
        val duration = recharge.page().requireView().own(R.id.tv_duration) as TextView
        val before = until { duration.text.toString().ifEmpty { null } }
        assertEquals("${LoginImpl.userInfo!!.remainingTime}分钟", before)

        list.row(1).click()
        assertEquals("请先勾选同意《充值协议》", ShadowToast.getTextOfLatestToast())
        recharge.findViewById<View>(R.id.ll_recharge_protocol).apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }.click()
        list.row(1).click()
        dialogClick(R.id.ll_wechat)
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast())
        dialogClick(R.id.ll_alipay)
        val order = until { server?.orders?.values?.firstOrNull() }
        assertEquals("2", order.first["id"].asString)
        AppHost.idle(500)
        assertFalse(order.second)
        assertEquals(before, duration.text.toString())
        assertFalse(recharge.isFinishing)

        LiveEventBus.get("pay_result", Int::class.java).post(-1) // WeChat's answer: failed
        AppHost.idle()
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast())
        assertEquals(before, duration.text.toString())
    }

    /** The device records' rules: an uploaded session is cleared as the records' view model starts; a skin reading stored again under its id replaces the first. */
    @Test
    fun uploadedSessionsAreClearedAndASkinReadingIsReplacedUnderItsId() {
        val db = EquipmentDatabase.getInstance()
        val uploaded = UseRecordBean(9000001, phone, "2026-12-01 10:00:00", "2026-12-01 10:12:00", 720, 50, 1, 0, "C4:7F:51:0A:12:01", 60, 20, 1, status = 3)
        db.useRecordDao().insert(uploaded)
        db.useRecordDao().insert(uploaded.copy(id = 9000002, status = 2))
        RecordViewModel()
        fun stored(id: Long) = db.openHelper.readableDatabase.query("SELECT id FROM UseRecordBean WHERE id = $id").use { it.count }
        assertEquals(0 to 1, stored(9000001) to stored(9000002))
        db.skinRecordDao().insert(SkinRecord(9000003, 9000002, "2026-12-01 10:12:00", 50, 60, 20, 1))
        db.skinRecordDao().insert(SkinRecord(9000003, 9000002, "2026-12-01 10:12:00", 55, 65, 25, 1))
        assertEquals(listOf(65), db.skinRecordDao().getDataByUseId(9000002)!!.map { it.moisture })
    }

    @Test
    fun deviceSelectionListsTheModelsAndPicksOne() {
        val page = AppHost.start(Intent(AppHost.app, ContainerActivity::class.java).putExtra("FRAGMENT", EquipmentDeviceSelectionFragment::class.java.name))
        val list = page.list(R.id.mRecyclerView)
        until { list.adapter?.itemCount == 4 }
        var picked: Any? = null
        LiveEventBus.get<Any>("pre_connect_device").observeForever { picked = it }
        list.row(0).findViewById<View>(R.id.btn_start).click()
        assertEquals("UU Pie mini", (picked as DeviceInfo).deviceModel)
    }

    @Test
    fun olderPagesOpenAndScanAndConnectTheSimulatedMini() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(AppHost.app).grantPermissions(*PERMISSIONS)
        // The position pages open from the notification's action and from their route. (Pages left open keep listening to
        // the static bus, so they are opened in this test only: on a connect they send the watch's blank time sync.)
        val action = Intent("com.telredor.uoro.module_equipment.ui.EquipmentActivity").setPackage(AppHost.app.packageName)
        val activity = AppHost.start(action.setClassName(AppHost.app, AppHost.app.packageManager.resolveActivity(action, 0)!!.activityInfo.name))
        assertTrue(activity.page() is EquipmentPositionFragment)
        record(1, 240, 0) // a 4-minute session
        Server.member(id).remaining = 45
        val position = open("/equipment/EquipmentPositionFragment")
        assertTrue(position.page() is EquipmentPositionFragment)
        // The dashboard's figures, in minutes both, and the member's own remaining duration.
        assertEquals("今日使用 1 次，共 4 分钟；累计使用 1 天，共 4 分钟", until { position.findViewById<TextView>(R.id.tv_usage_record_text).text.toString().ifEmpty { null } })
        assertEquals(45, LoginImpl.userInfo!!.remainingTime)

        val page = AppHost.start(Intent(AppHost.app, ContainerActivity::class.java).putExtra("FRAGMENT", StatusFragment::class.java.name))
        val status = page.page() as StatusFragment
        // what the device list does when a model's start button is tapped
        LiveEventBus.get<Int>("switch_robot_status").post(1)
        LiveEventBus.get<Any>("pre_connect_device").post(DeviceInfo(deviceModel = "UU Pie mini", deviceName = "UU Pie MiNi", bluetoothName = "mini"))
        AppHost.idle()
        assertEquals(1, status.currentIndex)
        page.findViewById<View>(R.id.tv_start_connect).click()
        val robots = until { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.robot_list_1)?.takeIf { it.adapter?.itemCount == 1 } }
        robots.row(0).click()
        // A connect records the device and moves the status page on to the position pages, whose chest page shows a
        // mini its control step. (A position page disconnects again on a logout posted earlier in the process: the
        // "login_out" event is sticky.)
        until { DeviceApi.members[id]?.devices?.any { it["macAddr"] == "C8:47:8C:10:00:01" } }
        assertSame(V3Command, BaseCommand.command)
        assertEquals("C8:47:8C:10:00:01", BluetoothManage.mac)
        val control = until { page.fragments().filterIsInstance<EquipmentControlFragment>().firstOrNull() }
        assertEquals(DeviceMode.CHEST, control.deviceMode)
        // the stored category (3, correction) picks the list its tabs show and its commands come from
        control.onWorkModeListChange(3)
        assertSame(EquipmentModeList.Chest.chestCorrection, control.modeList)
    }
}
