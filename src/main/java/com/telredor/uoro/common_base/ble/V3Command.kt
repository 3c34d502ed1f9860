/*
 * Provides the BLE service and characteristic UUIDs and builds the 16-byte start, pause and stop
 * frames for bioelectricity output. Each frame is rebuilt on every read from the inherited
 * modeCommand and gear values. Byte 9 carries a mode, and byte 8 carries a value looked up in
 * gearByteArray by mode row and gear column. Only the start frame may shift that column, using a
 * gear-limit list stored in MMKV for the connected device.
 */
package com.telredor.uoro.common_base.ble

import android.util.Log

import com.telredor.uoro.module_equipment.bean.MaxGearLimit
import com.tencent.mmkv.MMKV
import com.teltarel.network.utils.GsonUtils

object V3Command : BaseCommand() {
    override val smallWriteServiceUUID: String get() {
        return "00002687-0000-1000-8000-00805f9b34fb"
    }

    override val smallWriteCharacteristic: String get() {
        return "00002967-0000-1000-8000-00805f9b34fb"
    }

    override val smallNoticeServiceUUID: String get() {
        return "00003868-0000-1000-8000-00805f9b34fb"
    }

    override val smallNoticeUUID: String get() {
        return "00003378-0000-1000-8000-00805f9b34fb"
    }

    override val bigServiceUUID: String get() {
        return ""
    }

    override val bigWriteCharacteristic: String get() {
        return ""
    }

    override val bigNoticeUUID: String get() {
        return ""
    }

    /**
     * Rebuilt on each read, so changes to gear, modeCommand, position or mode take effect on the
     * next send. The column index defaults to gear minus one, and a gear of 0 or below is treated
     * as gear 1.
     */
    override var startBioelectricityCommand: ByteArray = ByteArray(20)
        get() {
            //01 fe 00 00 23 01 00 00 [档位] [模式] 00 00 00 00 00 00
            //4	命令码	0x23
            //5	00=暂停 01=启动
            //8	档位
            //9	模式
            val command = byteArrayOf(
                0x01,
                0xfe.toByte(),
                0x00,
                0x00,
                0x23,
                0x01,
                0x00,
                0x00,
                0x01,
                0x01,
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
            )
            // modeCommand also picks the gearByteArray row (modeCommand - 1), so it must be at
            // least 1.
            command[9] = modeCommand.toByte()
            var deviceGear: Int = gear
            if (deviceGear <= 0) {
                deviceGear = 1
            }
            var index = deviceGear - 1
            // If the MMKV read, the JSON parse or a lookup throws, the trace is printed and the
            // index keeps its default of deviceGear - 1.
            try {
                if (deviceInfo != null) {
                    MMKV.defaultMMKV().decodeString("limit_gear")?.let { limitGearJson ->
                        // 如果设备信息为当前设备信息，则获取对应的设备的档位限制
                        if (limitGearJson.isNotBlank()) {
                            val limitList =
                                GsonUtils.jsonToList(limitGearJson, MaxGearLimit::class.java)
                            // The first entry must match the connected device's id and model, the
                            // current position index, and a name. In AUTO mode that name is the
                            // position alias followed by the 经典模式 suffix; otherwise it is the
                            // current mode's name.
                            val curLimit = limitList.firstOrNull { curLimit ->
                                Log.d(TAG, "curlimit:$curLimit")
                                curLimit.run {
                                    val deviceId = this.deviceId
                                    val deviceModel = this.deviceModel
                                    val gearType = this.type
                                    val gearName = this.modeName
                                    if (deviceId == deviceInfo?.deviceId
                                        // 当前设备的设备型号与当前已连接设备的设备型号一致
                                        && deviceModel == deviceInfo?.deviceModel
                                        // 当前设置的档位类型和当前档位的类型一致
                                        && gearType == position.value.index
                                        && if (modeType.value == ModeType.AUTO) {
                                            gearName == "${position.value.alias}经典模式"
                                        } else {
                                            gearName == mode.value.name
                                        }
                                    ) {
                                        true
                                    } else {
                                        false
                                    }
                                }
                            }
                            // With no match, the index stays at deviceGear - 1. Example with
                            // maxGear 15: gear 16 falls in 14..19, giving index 13; gear 20 gives
                            // index 14; gear 10 keeps index 9.
                            curLimit?.let { finCurLimit ->
                                finCurLimit.run {
                                    // 当前档位不低于最大档位-1且小于20时，取最大档位-2
                                    if (deviceGear in (this.maxGear - 1)..19) {
                                        index = this.maxGear - 2
                                    } else if (deviceGear == 20) {
                                        // 当前为20档时取最大档位-1
                                        index = this.maxGear - 1
                                    }
                                    // With a small maxGear the index can go negative: maxGear 1
                                    // and gear 5 give a range of 0..19 and index -1, which is
                                    // clamped to 0.
                                    if (index < 0) {
                                        index = 0
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Byte 8 holds the table value for this mode and index, not the gear number itself.
            command[8] =
                gearByteArray[modeCommand - 1][index]
            return command
        }

    /**
     * Same layout as the start frame, but byte 5 is 0 and the gear is used without the limit
     * remap. It relies on gear being at least 1, because gear 0 would give column -1.
     */
    override var pauseBioelectricityCommand: ByteArray = ByteArray(20)
        get() {
            //01 fe 00 00 23 00 00 00 [档位] [模式] 00 00 00 00 00 00
            val command = byteArrayOf(
                0x01,
                0xfe.toByte(),
                0x00,
                0x00,
                0x23,
                0x00,
                0x00,
                0x00,
                0x01,
                0x01,
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
            )
            command[9] = modeCommand.toByte()
            command[8] =
                gearByteArray[modeCommand - 1][gear - 1]
            return command
        }

    /**
     * The setter discards assigned values, so every read returns a freshly built frame.
     */
    override var stopBioelectricityCommand: ByteArray
        get() {
            //01 fe 00 00 23 00 00 00 [档位] [模式] 00 00 00 00 00 00
            val command = byteArrayOf(
                0x01,
                0xfe.toByte(),
                0x00,
                0x00,
                0x23,
                0x00,
                0x00,
                0x00,
                0x01,
                0x01,
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
            )
            // The stop frame uses the mode before modeCommand without changing it; mode 1 becomes 2.
            val stopMode = if (modeCommand == 1) 2 else modeCommand - 1
            command[9] = stopMode.toByte()
            // The table row follows stopMode, not modeCommand. For example, modeCommand 3 gives
            // stopMode 2, which reads row 1 at column gear - 1.
            command[8] =
                gearByteArray[stopMode - 1][gear - 1]
            return command
        }
        set(value) {
        }

}
