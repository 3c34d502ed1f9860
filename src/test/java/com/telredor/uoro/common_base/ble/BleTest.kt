/*
 * Drives the app's Bluetooth layer against simulated devices under Robolectric. Each test logs in
 * through the stub server, connects a SimulatedDevice by name, and checks both the frames the app
 * writes and the state it decodes from the replies. Frames are captured by observing ConnectBus
 * events on the event bus and are turned into hex strings. Replies and requests arrive off the
 * test thread, so the tests move the main looper forward with AppHost.idle and AppHost.until.
 * BaseCommand and BluetoothManage keep static state from one test to the next, so start resets it
 * and stop disconnects.
 */
package com.telredor.uoro.common_base.ble

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import com.clj.fastble.SimulatedDevice
import com.clj.fastble.data.BleDevice
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telredor.uoro.AppHost
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.bean.ConnectBus
import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.common_base.bean.Sleep
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.device.database.entity.WorkData
import com.telredor.uoro.device.service.DeviceService
import com.telredor.uoro.device.widget.ConnectRobotGattCallback
import com.telredor.uoro.device.widget.DeviceType
import com.telredor.uoro.device.widget.ScanDeviceAction
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.bean.MaxGearLimit
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.viewmodel.RecordViewModel
import com.telredor.uoro.module_login.config.LoginService
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.network.utils.GsonUtils
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.AccountApi
import stubserver.DeviceApi
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class BleTest {
    private val app get() = AppHost.app as DebugApplication
    /**
     * Holds the hex strings of captured frames in the order they arrive. connect and send clear
     * it, so each assertion sees only the frames from one action.
     */
    private val written = ArrayList<String>()
    /**
     * Only events with type 4 and state 2 are kept. bytes is asserted non-null for those events,
     * so such an event without bytes fails the test.
     */
    private val onWrite = Observer<ConnectBus> { if (it.type == 4 && it.state == 2) written += hex(it.bytes!!) }
    private fun bus() = LiveEventBus.get(ConnectBus.KEY, ConnectBus::class.java)
    /**
     * Writes two uppercase hex digits per byte, separated by spaces. %02X formats a negative Byte
     * as its unsigned value, so 0x01 followed by 0xFE gives "01 FE".
     */
    private fun hex(bytes: ByteArray) = bytes.joinToString(" ") { "%02X".format(it) }
    /**
     * first throws NoSuchElementException when no simulated device has that name.
     */
    private fun sim(name: String) = SimulatedDevice.all.first { it.name == name }
    /**
     * connect passes the mapped string as both model fields of DeviceInfo; a name that is not
     * listed gives null.
     */
    private val models = mapOf("mini" to "UU Pie mini", "Fmix" to "UORO mini2", "E_FACE" to "E_FACE", "UORO" to "iBreast")

    @Before
    fun start() {
        // This must come before the login below, because the login request goes to the stub server
        // that this call starts.
        AppHost.startServer()
        // Puts the device back in range and sets gear and mode back to 1, because BaseCommand
        // still holds the values the previous test left.
        SimulatedDevice.present = true
        BaseCommand.gear = 1
        BaseCommand.modeCommand = 1
        // The call is a suspending service call, so it runs inside runBlocking. The password is
        // sent hashed with the stub's md5, and the member that comes back is stored the way the
        // login page stores it.
        AppHost.keepLogin(runBlocking { Http.create(LoginService::class.java).loginWithPassword("13800000000", AccountApi.md5("123456"), 1).data })
        AppHost.idle()
        // observeForever needs no lifecycle owner, so stop must remove the observer; otherwise
        // observers would pile up across tests.
        bus().observeForever(onWrite)
    }

    @After
    fun stop() {
        disconnect()
        bus().removeObserver(onWrite)
    }

    private fun disconnect() {
        // The flag is on only around disConnect and the 100 ms of looper time that follows. It is
        // cleared afterwards, so it is off for the drops the tests cause later by clearing
        // SimulatedDevice.present.
        BluetoothManage.ACTIVE_DISCONNECTION = true
        BluetoothManage.disConnect()
        AppHost.idle(100)
        BluetoothManage.ACTIVE_DISCONNECTION = false
    }

    /**
     * Polls in steps of 50 ms of looper time until ok returns true, with up to AppHost.until's
     * default of 300 tries, which is 15 s. A false result keeps it waiting, and running out of
     * tries throws "timed out".
     */
    private fun until(ok: () -> Boolean) = AppHost.until(step = 50, get = ok)

    /** UoroService as DebugApplication.initService binds it. */
    private fun uoroService(): UoroService {
        // Registers the service binders before initService, so the bind that initService makes can
        // be answered.
        AppHost.services()
        app.initService(null)
        AppHost.idle()
        // mService is set through the bind callback that idle lets run; if the bind never
        // happened, the !! fails here.
        return app.mService!!
    }

    /** Connects as the device tab's ConnectRobot does: ConnectRobotGattCallback picks the command object by model. */
    private fun connect(name: String, battery: Int = 100): SimulatedDevice {
        val sim = sim(name)
        // Drops any earlier link so the connect callback below fires for this device.
        disconnect()
        written.clear()
        // The battery is set before connecting, so the status that comes in while connecting
        // already carries it.
        sim.battery = battery
        var connected = false
        val info = DeviceInfo(7, sim.mac, models[name], models[name], bluetoothName = name)
        BluetoothManage.connect(sim.mac, ConnectRobotGattCallback(mutableStateOf(true), mutableStateOf(false), null, info, EquipmentViewModel()) { connected = true })
        // Waits for the connect callback. For every name except UORO it also waits for at least
        // one written frame; UORO is judged by the callback alone.
        until { connected && (name == "UORO" || written.isNotEmpty()) }
        // Lets the frames that follow the connect finish, then forgets them, so send later sees
        // only the frames it caused itself.
        AppHost.idle(200)
        written.clear()
        return sim
    }

    /**
     * Runs action on the command object chosen at connect and gives the device 200 ms of looper
     * time to answer. It returns the frames written in that time joined by " | ", so a call that
     * writes two frames gives two hex groups.
     */
    private fun send(action: BaseCommand.() -> Unit): String {
        written.clear()
        BaseCommand.command.action()
        AppHost.idle(200)
        return written.joinToString(" | ")
    }

    /** Scanned as ScanRobot lists it, connected as ConnectRobot does; the watch's UUIDs and frames are blank in the app. */
    @Test
    fun eachModelIsFoundConnectedWithItsCommandHeardAndSeenToDrop() {
        // Each pair names a simulated device and the command object that connect must install for
        // it.
        for ((name, command) in listOf("mini" to V3Command, "Fmix" to MiniV2Command, "E_FACE" to EfaceCommand, "UORO" to WatchCommand)) {
            val found = mutableStateListOf<BleDevice>()
            // Scans for 1 s with ScanDeviceAction filtering by name. The 1100 ms idle outlasts
            // that timeout, so the scan has ended before the list is read.
            BluetoothManage.startScan(timeOut = 1000, onScanning = ScanDeviceAction(listOf(name), found))
            AppHost.idle(1100)
            assertEquals(listOf(sim(name).mac), found.map { it.mac })
            // Clearing bioelectric first shows that the battery checked below comes from this
            // connection and not from an earlier one.
            BaseCommand.bioelectric.value = null
            val device = connect(name, battery = 50)
            assertEquals(command to device.mac, BaseCommand.command to BaseCommand.deviceInfo!!.macAddr)
            // The watch command never fills bioelectric, so its battery stays null; the other
            // models report the 50 set in connect.
            assertEquals(if (command == WatchCommand) null else 50, BaseCommand.bioelectric.value?.battery)
            // Taking the device out of range must drop the link within 100 ms. present is set back
            // before the next model, so the next scan can find its device.
            SimulatedDevice.present = false
            AppHost.idle(100)
            assertEquals(false, BluetoothManage.isConnect().value)
            SimulatedDevice.present = true
        }
    }

    /** The me page's curve sync (WatchCommand.getMergeCurveDara, run as its chart runs it) with a watch that gives no answer. */
    @Test
    fun aWatchCurveSyncWithNoAnswerEndsAsFailed() {
        connect("UORO")
        var error: Exception? = null
        // Runs on an IO thread because the sync waits for a reply. With a 1 s timeout and a watch
        // that never answers, the sync throws, and the exception is handed back through error.
        GlobalScope.launch(Dispatchers.IO) { try { WatchCommand.getMergeCurveDara(1.seconds) } catch (e: Exception) { error = e } }
        until { error != null }
        AppHost.idle()
        assertTrue(error is TimeoutException)
        // After the timeout, both the curve sync flag and the command-running flag must read FAIL.
        assertEquals(SyncState.FAIL to SyncState.FAIL, WatchCommand.isSyncCurveData.value to WatchCommand.isCommandRuning.value)
    }

    /** A watch's sleep reply of 0x0190 bytes (a length byte with its high bit set) ends at that size, in both readers. */
    @Test
    fun aSleepReplyOfFourHundredBytesIsReadWhole() {
        connect("UORO")
        // head carries a zero length. reply carries 0x01 0x90, which is 400, followed by exactly
        // 400 zero bytes.
        val head = byteArrayOf(0xaa.toByte(), 0x86.toByte(), 0, 0)
        // As a Kotlin Byte, 0x90 is -112, so a reader that adds it without masking gets 256 - 112
        // = 144 instead of 400.
        val reply = byteArrayOf(0xaa.toByte(), 0x86.toByte(), 0x01, 0x90.toByte()) + ByteArray(400)
        WatchCommand._historicalSleepsType = WatchCommand.commandSleepHead // as getSleepData starts it
        WatchCommand.analyticalSleepData(head)
        WatchCommand.analyticalSleepData(reply)
        AppHost.idle()
        // SUCCEED shows that the watch reader ended at 400 bytes instead of waiting for more.
        assertEquals(SyncState.SUCCEED, WatchCommand.isSyncSleepData.value)
        var sleep: Sleep? = null
        // UoroCommand's reader gets the same two frames. The sendSleep callback firing shows that
        // it also took 400 bytes as complete.
        UoroCommand.sendSleep { sleep = it }
        UoroCommand.analyticalSleepData(head)
        UoroCommand.analyticalSleepData(reply)
        assertTrue(sleep != null)
    }

    @Test
    fun uoroServiceReconnectsADeviceBackInRangeAndHearsItAgain() {
        val mini = sim("mini")
        val service = uoroService()
        disconnect()
        // Set beforehand, because connectBle receives only the MAC.
        BaseCommand.command = V3Command
        service.connectBle(mini.mac)
        until { BluetoothManage.notifyEnable && BaseCommand.STATUS == ConnectionStatus.CONNECTED }
        // Out of range, the link drops. Back in range, the service must reconnect by itself with
        // no further call, and the second until waits for that.
        SimulatedDevice.present = false
        AppHost.idle(100)
        assertEquals(false, BluetoothManage.isConnect().value)
        SimulatedDevice.present = true
        // The battery is changed while the device is away, so a reading of 25 shows that the
        // status came over the new link.
        mini.battery = 25
        until { BluetoothManage.notifyEnable && BaseCommand.STATUS == ConnectionStatus.CONNECTED }
        send { startBioelectricity() }
        assertEquals(25, BaseCommand.bioelectric.value!!.battery)
        // Bluetooth is off for 11 s of looper time and the status must end NOT_CONNECTED.
        // bluetoothOn is restored before the assertion, so a failure does not leave it off for
        // later tests.
        SimulatedDevice.bluetoothOn = false
        AppHost.idle(11000)
        SimulatedDevice.bluetoothOn = true
        assertEquals(ConnectionStatus.NOT_CONNECTED, BaseCommand.STATUS)
    }

    @Test
    fun v3AndMiniV2WriteTheirSixteenByteFramesForEachGearAndMode() {
        // CHEST holds for both the mini and the Fmix loops; LADY is set only for the
        // switchGearModel check after the loops.
        BaseCommand.position.value = PositionEnum.CHEST
        for (name in listOf("mini", "Fmix")) {
            val device = connect(name)
            BaseCommand.gear = 7
            BaseCommand.modeCommand = 3
            // Frames are compared whole as hex, and both models must write the same bytes for the
            // same gear and mode.
            assertEquals("01 FE 00 00 23 01 00 00 07 03 00 00 00 00 00 00", send { startBioelectricity() })
            // The simulated device parsed the frame as running, with gear 7 and mode 3.
            assertEquals(Triple(true, 7, 3), Triple(device.running, device.gear, device.mode))
            BaseCommand.gear = 12
            BaseCommand.modeCommand = 5
            // The pause frame must carry the gear and mode that were set after the start frame.
            assertEquals("01 FE 00 00 23 00 00 00 0C 05 00 00 00 00 00 00", send { pauseBioelectricity() })
            assertEquals(Triple(false, 12, 5), Triple(device.running, device.gear, device.mode))
            // Stop is sent with modeCommand 5 and then with 1, and the expected frames differ, so
            // the stop frame depends on the selected mode.
            assertEquals("01 FE 00 00 23 00 00 00 0C 04 00 00 00 00 00 00", send { stopBioelectricity() })
            BaseCommand.modeCommand = 1
            assertEquals("01 FE 00 00 23 00 00 00 0C 02 00 00 00 00 00 00", send { stopBioelectricity() })
            assertEquals(1, BaseCommand.modeCommand) // the stop frame leaves the selected mode as it was
        }
        // After the loop the Fmix is still connected, so switchGearModel runs on MiniV2Command. In
        // the LADY position it writes two frames, which are compared in order.
        BaseCommand.position.value = PositionEnum.LADY
        BaseCommand.gear = 4
        BaseCommand.modeCommand = 2
        assertEquals(
            "01 FE 00 00 23 01 00 00 03 02 00 00 00 00 00 00 | 01 FE 00 00 23 01 00 00 04 02 00 00 00 00 00 00",
            send { switchGearModel() }
        )
    }

    @Test
    fun efaceWritesItsTwentyByteFrames() {
        val device = connect("E_FACE")
        BaseCommand.gear = 16
        BaseCommand.modeCommand = 2
        // The last eleven bytes are the same in every E_FACE frame checked here.
        val tail = "ED 00 00 00 00 00 00 00 00 00 00"
        assertEquals("DE 0A 02 10 00 00 00 01 01 $tail", send { startBioelectricity() })
        assertEquals(Triple(true, 16, 2), Triple(device.running, device.gear, device.mode))
        BaseCommand.gear = 3
        assertEquals("DE 0A 02 03 00 00 00 00 01 $tail", send { pauseBioelectricity() })
        assertEquals(Triple(false, 3, 2), Triple(device.running, device.gear, device.mode))
        // For gear 3 and mode 2, stop writes the same bytes as pause; only reset's frame differs.
        assertEquals("DE 0A 02 03 00 00 00 00 01 $tail", send { stopBioelectricity() })
        assertEquals("DE 0A 02 03 00 00 00 01 00 $tail", send { resetEFaceBioelectricity() })
    }

    @Test
    fun theGearIsCappedByTheStoredLimitOfThisDevicePositionAndMode() {
        // Two limits of 10 and 4 for the connected model, which replace whatever the app stored.
        val limits = listOf(MaxGearLimit(7, "UU Pie mini", 10, "胸部经典模式", 1), MaxGearLimit(7, "UU Pie mini", 4, "拍打按摩", 3))
        connect("mini")
        // Waits until the app writes its own limit_gear after connecting, so that later write
        // cannot overwrite the limits stored below.
        until { MMKV.defaultMMKV().decodeString("limit_gear") != null }
        MMKV.defaultMMKV().encode("limit_gear", GsonUtils.gsonString(limits))
        BaseCommand.modeCommand = 1
        // Sets position, mode type, a fixed mode and the gear, then reads index 8 of the start
        // frame the command would write, without sending it.
        fun gearSent(position: PositionEnum, type: ModeType, gear: Int, command: BaseCommand = V3Command): Int {
            BaseCommand.position.value = position
            BaseCommand.modeType.value = type
            BaseCommand.mode.value = Mode("拍打按摩")
            BaseCommand.gear = gear
            return command.startBioelectricityCommand[8].toInt()
        }
        for (command in listOf(V3Command, MiniV2Command)) {
            // Values up to the cap of 10 pass unchanged, but 19 becomes 9 and 20 becomes 10, so
            // values above the cap are not simply clamped to it. In the ABDOMEN and MANUAL case
            // below, 19 becomes 3 and 20 becomes 4.
            assertEquals(listOf(5, 8, 9, 9, 10), listOf(5, 8, 9, 19, 20).map { gearSent(PositionEnum.CHEST, ModeType.AUTO, it, command) })
            assertEquals(listOf(2, 3, 3, 4), listOf(2, 3, 19, 20).map { gearSent(PositionEnum.ABDOMEN, ModeType.MANUAL, it, command) })
            // No stored limit matches CHEST with MANUAL or NECK with AUTO, so 15 goes out
            // unchanged.
            assertEquals(15, gearSent(PositionEnum.CHEST, ModeType.MANUAL, 15, command))
            assertEquals(15, gearSent(PositionEnum.NECK, ModeType.AUTO, 15, command))
        }
        // A real send at gear 20 reaches the simulated device as 10.
        gearSent(PositionEnum.CHEST, ModeType.AUTO, 20)
        send { startBioelectricity() }
        assertEquals(10, sim("mini").gear)
        // The stored device_info is given a different first field, and after that the cap no
        // longer applies, so 15 passes.
        MMKV.defaultMMKV().encode("device_info", DeviceInfo(8, deviceModel = "UU Pie mini"))
        assertEquals(15, gearSent(PositionEnum.CHEST, ModeType.AUTO, 15))
    }

    @Test
    fun theStatusFramesTheDevicesAnswerDecodeIntoTheShownState() {
        for (name in listOf("Fmix", "E_FACE")) {
            val device = connect(name)
            BaseCommand.gear = 2
            // Battery and temperature pairs, ending at a battery of 0.
            for ((battery, temperature) in listOf(100 to 36, 50 to 40, 25 to 38, 0 to 35)) {
                device.battery = battery
                device.temperature = temperature
                send { startBioelectricity() }
                val shown = BaseCommand.bioelectric.value!!
                // The temperature is expected in the decoded field named mode. initCountDown is 1
                // while running, and the gear reads back 2.
                assertEquals(listOf(battery, temperature, 1, 2), listOf(shown.battery, shown.mode, shown.initCountDown, shown.gear))
            }
            send { pauseBioelectricity() }
            // After the pause, initCountDown drops to 0.
            assertEquals(0, BaseCommand.bioelectric.value!!.initCountDown)
        }
        // A five-byte frame whose last byte is 57 must decode to an electricityVal of 57.
        assertEquals(57, UoroCommand.analyticalData(byteArrayOf(0xaa.toByte(), 0x0a, 0, 0, 57)).electricityVal) // the watch's battery frame
    }

    @Test
    fun anAutoSessionChangesModeAt240And480sEndsAt720sAndKeepsItsRecordInRoom() {
        // Computation timers run on a TestScheduler that the test advances by hand, and IO work
        // runs inline, so session time is exact. The reset in finally restores the default
        // schedulers for later tests.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            val device = connect("mini")
            // Three auto modes with command lists of all 1s, all 2s and all 5s, so the device's
            // mode shows which one is playing.
            val auto = listOf(1, 2, 5).map { Mode("auto$it", command = arrayListOf(it, it, it)) }
            BaseCommand.position.value = PositionEnum.CHEST
            BaseCommand.modeType.value = ModeType.AUTO
            BaseCommand.modeList = auto
            BaseCommand.mode.value = auto[0]
            BaseCommand.modeCommand = 1
            BaseCommand.gear = 3
            DeviceService.connection()
            BaseCommand.workState.value = WorkState.START
            DeviceService.run()
            // Keeps the id of the START record so saved can read the same row back.
            val id = DeviceService.save(WorkData(deviceType = DeviceType.MINI_V1, mac = BluetoothManage.mac, mode = auto[0], gear = 3, workState = WorkState.START))
            BaseCommand.command.startBioelectricity()
            // Each simulated second advances the scheduler and then drains the main looper, so
            // work posted by the timer runs before the next second.
            fun tick(seconds: Int) = repeat(seconds) { clock.advanceTimeBy(1, TimeUnit.SECONDS); AppHost.idle() }
            fun saved() = DeviceService.workDB.findLastNotUpload().single { it.id == id }
            tick(200)
            BaseCommand.workState.value = WorkState.PAUSE
            BaseCommand.command.pauseBioelectricity()
            tick(30)
            // 200 s running and then 30 s paused leaves the duration at 200, so paused time is not
            // counted.
            assertEquals(200 to false, DeviceService.duration.value to device.running)
            BaseCommand.workState.value = WorkState.START
            BaseCommand.command.startBioelectricity()
            tick(41)
            // After 41 more running seconds, the record reads 240 and the device is still on the
            // first mode. One more tick moves it to mode 2 with progress 1.
            assertEquals(listOf(240, 1), listOf(saved().duration, device.mode))
            tick(1)
            assertEquals(listOf(2, 1), listOf(device.mode, BaseCommand.progress))
            tick(239)
            assertEquals(2, device.mode)
            tick(1)
            assertEquals(5, device.mode)
            tick(238)
            assertEquals(true to WorkState.START, device.running to BaseCommand.workState.value)
            // The session ends on this tick: running stops, workState becomes IDE, and the record
            // keeps a duration of 720 with IDE.
            tick(1)
            assertEquals(false to WorkState.IDE, device.running to BaseCommand.workState.value)
            assertEquals(720 to WorkState.IDE, saved().let { it.duration to it.workState })
            tick(1)
            // One tick after the end, the service has disposed its timer.
            assertTrue(DeviceService.mDisposable!!.isDisposed)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    /** The record as DeviceWidget keeps it, uploaded as its completion dialog does (RecordViewModel.uploadWork). */
    @Test
    fun aFinishedSessionIsUploadedAsAUseRecordOfTheMember() {
        // The member from the login in start; if userInfo is unset, the !! fails.
        val memberId = LoginImpl.userInfo!!.memberId
        val records = RecordViewModel()
        val device = connect("mini")
        val work = WorkData(deviceType = DeviceType.MINI_V1, mac = BluetoothManage.mac, userId = memberId, memberId = memberId, mode = Mode("auto1", command = arrayListOf(1)),
            gear = 3, duration = 720, workState = WorkState.IDE, deviceModel = "UU Pie mini", bluetoothName = "mini")
        val id = DeviceService.save(work)!!
        var uploaded: WorkData? = null
        // The upload runs off the main thread, and until waits for its callback.
        records.uploadWork(id) { uploaded = it }
        until { uploaded != null }
        // The stub keeps what it received per member, and last() is the record this test uploaded.
        val record = DeviceApi.members[memberId]!!.records.last()
        // Values are read as Number and converted with toInt before they are compared.
        assertEquals(listOf(720, device.mac, 1, "UU Pie mini"), listOf((record["duration"] as Number).toInt(), record["macAddr"], (record["type"] as Number).toInt(), record["deviceModel"]))
        // The local row must now hold the recordId that the server returned.
        assertEquals(record["recordId"], DeviceService.workDB.findWorkById(memberId, id).recordId)
    }
}
