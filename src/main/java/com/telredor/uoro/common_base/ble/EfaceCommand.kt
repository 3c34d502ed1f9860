/*
 * Builds the 20-byte control frames for the EFACE device family and supplies the GATT service and
 * characteristic UUIDs for writing and notifications. Every read of a frame property rebuilds it
 * from the current modeCommand and gear, so changing either one before the read is enough to
 * change the next frame. All four frames share the same header, mode byte, gear byte and trailer,
 * and differ only in bytes 7 and 8.
 */
package com.telredor.uoro.common_base.ble

/**
 * EFACE系列设备
 * 指令第2位: 模式
 * 指令第3位: 档位
 */
object EfaceCommand : BaseCommand() {
    override val smallWriteServiceUUID: String
        get() = "0000FF10-0000-1000-8000-00805f9b34fb"
    override val smallWriteCharacteristic: String
        get() = "0000FF11-0000-1000-8000-00805f9b34fb"
    override val smallNoticeServiceUUID: String
        get() = "0000FF00-0000-1000-8000-00805f9b34fb"
    override val smallNoticeUUID: String
        get() = "0000FF01-0000-1000-8000-00805f9b34fb"
    override val bigServiceUUID: String
        get() = ""
    override val bigNoticeUUID: String
        get() = ""
    override val bigWriteCharacteristic: String
        get() = ""

    /**
     * Maps gear 1..16 to a byte by index gear - 1. For example, gear 3 reads index 2, giving 0x03.
     * A gear of 0 or above 16 throws IndexOutOfBoundsException in every frame getter below.
     */
    val gearByteArrayEface: ByteArray
        get() = byteArrayOf(
            0x01.toByte(),
            0x02.toByte(),
            0x03.toByte(),
            0x04.toByte(),
            0x05.toByte(),
            0x06.toByte(),
            0x07.toByte(),
            0x08.toByte(),
            0x09.toByte(),
            0x0A.toByte(),
            0x0B.toByte(),
            0x0C.toByte(),
            0x0D.toByte(),
            0x0E.toByte(),
            0x0F.toByte(),
            0x10.toByte(),
        )

    /**
     * Start frame: bytes 7 and 8 are both 1. With modeCommand 2 and gear 5, the first four bytes
     * are DE 0A 02 05.
     */
    override var startBioelectricityCommand: ByteArray = ByteArray(20)
        get() = byteArrayOf(
            0xDE.toByte(),
            0x0A.toByte(),
            modeCommand.toByte(),
            gearByteArrayEface[gear - 1],
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x01.toByte(),
            0x01.toByte(),
            0xED.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte()
        )

    /**
     * Pause frame: byte 7 is 0 and byte 8 is 1, the same bytes as the stop frame.
     */
    override var pauseBioelectricityCommand: ByteArray = ByteArray(20)
        get() = byteArrayOf(
            0xDE.toByte(),
            0x0A.toByte(),
            modeCommand.toByte(),
            gearByteArrayEface[gear - 1],
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x01.toByte(),
            0xED.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte()
        )

    /**
     * Reset frame: byte 7 is 1 and byte 8 is 0. The setter discards its argument, so reads always
     * reflect the current mode and gear.
     */
    override var resetBioelectricityCommand: ByteArray
        get() {
            return byteArrayOf(
                0xDE.toByte(),
                0x0A.toByte(),
                modeCommand.toByte(),
                gearByteArrayEface[gear - 1],
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x01.toByte(),
                0x00.toByte(),
                0xED.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte()
            )
        }
        set(value) {
        }

    /**
     * Stop frame. The getter builds a fresh array on each read, so the ByteArray(20) initial value
     * is never returned.
     */
    override var stopBioelectricityCommand: ByteArray = ByteArray(20)
        get() = byteArrayOf(
            0xDE.toByte(),
            0x0A.toByte(),
            modeCommand.toByte(),
            gearByteArrayEface[gear - 1],
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x01.toByte(),
            0xED.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte(),
            0x00.toByte()
        )
}
