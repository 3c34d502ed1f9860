/*
 * Builds the 16-byte start, pause and stop frames for the miniV2 device family and supplies its
 * GATT UUIDs. Byte 9 carries the mode, and byte 8 carries a value looked up in gearByteArray by
 * mode row and gear column; both are read fresh on every access. Only the start frame caps the
 * gear against per-device limits stored as JSON in MMKV under "limit_gear". For the LADY position,
 * the start frame also fills changBytes with an alternate frame.
 */
package com.telredor.uoro.common_base.ble

import android.util.Log
import com.telredor.uoro.module_equipment.bean.MaxGearLimit
import com.tencent.mmkv.MMKV
import com.teltarel.network.utils.GsonUtils

/**
 * miniV2 系列设备
 * 指令第9位: 模式
 * 指令第8位: 档位
 */
object MiniV2Command : BaseCommand() {
    override val smallWriteServiceUUID: String
        get() = "00002687-0000-1000-8000-00805f9b34fb"
    override val smallWriteCharacteristic: String
        get() = "00002967-0000-1000-8000-00805f9b34fb"
    override val smallNoticeServiceUUID: String
        get() = "00003868-0000-1000-8000-00805f9b34fb"
    override val smallNoticeUUID: String
        get() = "00003378-0000-1000-8000-00805f9b34fb"
    override val bigServiceUUID: String
        get() = ""
    override val bigNoticeUUID: String
        get() = ""
    override val bigWriteCharacteristic: String
        get() = ""

    override var startBioelectricityCommand: ByteArray = ByteArray(20)
        get() {
            var gearByteArrayMiniV2 = byteArrayOf(
                0x01.toByte(),
                0xFE.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x23.toByte(),
                0x01.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x01.toByte(),
                0x01.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte()
            )
            // gearByteArray rows are indexed by modeCommand - 1, so modeCommand must be at least
            // 1.
            gearByteArrayMiniV2[9] = modeCommand.toByte()
            var gear = gear
            // A gear of 0 or below is treated as gear 1, so the column index a starts at 0 or
            // above.
            if(gear <=0) gear = 1
            val i = gear - 1
            var a = i
            try {
                // The limit lookup runs only when deviceInfo is set. Any parse or lookup exception
                // is printed, and a stays at gear - 1.
                deviceInfo?.let {
                    MMKV.defaultMMKV().decodeString("limit_gear").let { limitList ->
                        if (!limitList.isNullOrBlank()) {
                            val maxGearLimitList =
                                GsonUtils.jsonToList(limitList, MaxGearLimit::class.java)

                            // 按设备、部位和模式查找档位上限
                            var curlimit: MaxGearLimit? = null
                            // Takes the first entry whose deviceId, deviceModel and type match the
                            // device and position.index. In AUTO mode, modeName must equal the
                            // position alias followed by 经典模式; otherwise it must equal the current
                            // mode's name.
                            for (limit in maxGearLimitList) {
                                Log.d(TAG, "curlimit:${limit}")
                                val deviceId = limit.deviceId
                                val deviceModel = limit.deviceModel
                                val type = limit.type
                                val modeName = limit.modeName
                                if (deviceId == deviceInfo?.deviceId && deviceModel == deviceInfo?.deviceModel && type == position.value?.index
                                    && (if (modeType.value == ModeType.AUTO) modeName == "${position.value?.alias}经典模式"
                                    else modeName == mode.value?.name)
                                ) {
                                    curlimit = limit
                                    break
                                }
                            }
                            curlimit?.let {
                                val maxGear = curlimit.maxGear
                                // Example with maxGear 10: gears 9 to 19 give index 8, gear 20
                                // gives index 9, and gear 5 keeps index 4. With maxGear 1 and gear
                                // 3 the result is -1, which is then clamped to 0.
                                if (gear >= maxGear - 1 && gear < 20) {
                                    a = maxGear - 2
                                } else if (gear == 20) {
                                    a = maxGear - 1
                                }
                                if (a < 0) a = 0
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            gearByteArrayMiniV2[8] = gearByteArray[modeCommand - 1][a]

            // For LADY, changBytes gets a copy of this frame with byte 8 taken from one column
            // lower, or one column higher when a is 0. For example, a = 4 reads column 3 and a = 0
            // reads column 1. For other positions changBytes keeps whatever it held.
            if (position.value == PositionEnum.LADY) {
                changBytes = ByteArray(16) { index -> gearByteArrayMiniV2[index] }
                changBytes!![8] = gearByteArray[modeCommand - 1][if(a>0){a-1}else{a+1}]
            }

            return gearByteArrayMiniV2
        }
        set(value) {
            field = value
        }

    override var pauseBioelectricityCommand: ByteArray = ByteArray(20)
        get() {
            var gearByteArrayMiniV2 = byteArrayOf(
                0x01.toByte(),
                0xFE.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x23.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x01.toByte(),
                0x01.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte()
            )
            gearByteArrayMiniV2[9] = modeCommand.toByte()//模式
            // No clamping or limit lookup happens here, so a gear below 1 throws.
            gearByteArrayMiniV2[8] = gearByteArray[modeCommand-1][gear-1]
            return gearByteArrayMiniV2
        }
        set(value) {
            field = value
        }

    override var stopBioelectricityCommand: ByteArray
        get() {
            var gearByteArrayMiniV2 = byteArrayOf(
                0x01.toByte(),
                0xFE.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x23.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x01.toByte(),
                0x01.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte()
            )
            // The stop frame uses a mode derived from modeCommand without changing it. For example,
            // 3 becomes 2 and 1 becomes 2.
            val stopMode = if(modeCommand ==1){
                2
            }else {
                modeCommand - 1
            }
            gearByteArrayMiniV2[9] = stopMode.toByte()//模式
            // The gear value is read from the stopMode row, which matches the mode byte just
            // written rather than the modeCommand row.
            gearByteArrayMiniV2[8] = gearByteArray[stopMode-1][gear-1]
            return gearByteArrayMiniV2
        }

        set(value) {

        }


}
