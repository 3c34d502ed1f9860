package com.telredor.uoro.common_base.ble

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.MutableLiveData
import com.telredor.uoro.common_base.bean.Bioelectric
import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.tencent.mmkv.MMKV

/**
 * Base of the device command objects (V3Command, MiniV2Command, EfaceCommand, WatchCommand): each
 * gives its UUIDs and frames, the companion holds the state shared by the connected device's screens.
 */
abstract class BaseCommand : IEquipmentInfo {
    abstract val smallWriteServiceUUID: String
    abstract val smallWriteCharacteristic: String
    abstract val smallNoticeServiceUUID: String
    abstract val smallNoticeUUID: String
    abstract val bigServiceUUID: String
    abstract val bigNoticeUUID: String
    abstract val bigWriteCharacteristic: String
    open val TAG = "BaseCommand"

    open var startBioelectricityCommand = ByteArray(0)
    open var pauseBioelectricityCommand = ByteArray(0)
    open var stopBioelectricityCommand = ByteArray(0)
    open var resetBioelectricityCommand = ByteArray(0)

    /** Gear byte by mode (row modeCommand - 1) and gear (column gear - 1): frame byte 8 is the gear. */
    val gearByteArray = Array(11) { ByteArray(20) { gear -> (gear + 1).toByte() } }

    /** LADY: the start frame with the neighbouring gear, sent before it when the mode switches. */
    var changBytes: ByteArray? = null

    private fun send(frame: ByteArray) = BluetoothManage.write(smallWriteServiceUUID, smallWriteCharacteristic, frame)

    fun startBioelectricity() = send(startBioelectricityCommand)

    fun pauseBioelectricity() = send(pauseBioelectricityCommand)

    fun stopBioelectricity() = send(stopBioelectricityCommand)

    fun resetEFaceBioelectricity() = send(resetBioelectricityCommand)

    fun switchGearModel() {
        val frame = startBioelectricityCommand
        changBytes?.let { send(it) }
        send(frame)
    }

    /** A decoded status frame becomes the shown device state (battery). */
    open fun onReceivedBioelectric(bioelectric: Bioelectric): Bioelectric {
        BaseCommand.bioelectric.value = bioelectric
        return bioelectric
    }

    companion object {
        private var current: BaseCommand? = null

        /** The connected model's command object; V3Command until one is chosen. */
        var command: BaseCommand
            get() = current ?: V3Command.also { current = it }
            set(value) {
                current = value
            }
        var STATUS = ConnectionStatus.NOT_CONNECTED
        val workState = mutableStateOf(WorkState.IDE)

        /** The device last connected, as ConnectRobotGattCallback stores it. */
        val deviceInfo: DeviceInfo?
            get() = MMKV.defaultMMKV().decodeParcelable("device_info", DeviceInfo::class.java)
        val deviceModelName get() = deviceInfo?.deviceModel
        val deviceAlias get() = deviceInfo?.alias

        var gear = 1
        var modeCommand = 1
        val position = mutableStateOf(PositionEnum.CHEST)
        val mode = mutableStateOf(Mode())
        val modeType = mutableStateOf(ModeType.AUTO)
        var modeList: List<Mode>? = null

        /** Auto-mode stage (0..2) of the running session. */
        var progress = 0
        val useDuration = MutableLiveData(0)
        var useDurationNew: Int? = 0
        var useGear = 1
        var workRealGear = 1
        val bioelectric = mutableStateOf<Bioelectric?>(null, neverEqualPolicy())

        private var screenONStart = false
        fun isScreenONStart() = screenONStart
        fun setScreenONStart(start: Boolean) {
            screenONStart = start
        }

        private var curmodeType = "AUTO"
        fun setCurmodeType(type: String) {
            curmodeType = type
        }

        private var logRow = 0
        fun setLogRow(row: Int) {
            logRow = row
        }

        fun byteArrayTo16String(bytes: ByteArray) = bytes.joinToString(", ", "[", "]") { "0x%02X".format(it) }

        fun byteToInt(byte: Byte) = byte.toInt() and 0xff

        fun byteMerger(first: ByteArray, second: ByteArray) = first + second

        fun intToByteArray(value: Int): ByteArray? = ByteArray(4) { (value shr (24 - 8 * it)).toByte() }
    }
}
