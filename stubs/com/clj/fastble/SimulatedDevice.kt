// Device stand-in: simulates the BLE devices the app pairs with (the massagers "mini" and
// "Fmix", the e-face device "E_FACE", the watch "UORO") for the FastBle stand-in. A massager keeps
// the state, gear and mode it is written and answers each control frame with its status frame.
package com.clj.fastble

class SimulatedDevice(
    val name: String,
    val mac: String,
    private val writeService: String,
    private val writeCharacteristic: String,
    val noticeService: String,
    val noticeCharacteristic: String,
    private val face: Boolean = false,
) {
    /** Battery charge in percent, sent as its voltage (3.3 V empty .. 4.1 V full). */
    var battery = 100
    var temperature = 36
    var running = false
    var gear = 0
    var mode = 0
    internal var onNotify: ((ByteArray) -> Unit)? = null
    internal var onLost: (() -> Unit)? = null

    internal fun writes(service: String, characteristic: String) =
        writeService.isNotEmpty() && service.equals(writeService, true) && characteristic.equals(writeCharacteristic, true)

    internal fun notifies(service: String, characteristic: String) =
        noticeService.isNotEmpty() && service.equals(noticeService, true) && characteristic.equals(noticeCharacteristic, true)

    /** Takes a written frame; a control frame changes the state and is answered with status(). */
    internal fun receive(frame: ByteArray): ByteArray? {
        val b = frame.map { it.toInt() and 0xff }
        if (!face && b.size == 16 && b[0] == 0x01 && b[1] == 0xFE && b[4] == 0x23) {
            running = b[5] == 1
            gear = b[8]
            mode = b[9]
        } else if (face && b.size == 20 && b[0] == 0xDE && b[1] == 0x0A && b[9] == 0xED) {
            running = b[7] == 1 && b[8] == 1
            mode = b[2]
            gear = b[3]
        } else return null
        return status()
    }

    /** 01 FE 86, gear and mode at 8 / 9 (5 / 6 on E_FACE), run state at 12, temperature at 13, voltage ×10 at 15. */
    fun status() = ByteArray(16).also {
        it[0] = 0x01
        it[1] = 0xFE.toByte()
        it[2] = 0x86.toByte()
        val at = if (face) 5 else 8
        it[at] = gear.toByte()
        it[at + 1] = mode.toByte()
        it[12] = (if (running) 1 else 0).toByte()
        it[13] = temperature.toByte()
        it[15] = (33 + battery * 8 / 100).toByte()
    }

    companion object {
        /** Test hook: false takes every device out of range (connects fail, links drop). */
        var present = true
            set(value) {
                field = value
                if (!value) all.forEach { it.onLost?.invoke() }
            }

        /** The phone's Bluetooth switch. */
        var bluetoothOn = true
            set(value) {
                field = value
                if (!value) all.forEach { it.onLost?.invoke() }
            }

        private const val MINI_WRITE = "00002687-0000-1000-8000-00805f9b34fb"
        private const val MINI_WRITE_CHR = "00002967-0000-1000-8000-00805f9b34fb"
        private const val MINI_NOTICE = "00003868-0000-1000-8000-00805f9b34fb"
        private const val MINI_NOTICE_CHR = "00003378-0000-1000-8000-00805f9b34fb"

        val all = listOf(
            SimulatedDevice("mini", "C8:47:8C:10:00:01", MINI_WRITE, MINI_WRITE_CHR, MINI_NOTICE, MINI_NOTICE_CHR),
            SimulatedDevice("Fmix", "C8:47:8C:10:00:02", MINI_WRITE, MINI_WRITE_CHR, MINI_NOTICE, MINI_NOTICE_CHR),
            SimulatedDevice(
                "E_FACE", "C8:47:8C:10:00:03", "0000FF10-0000-1000-8000-00805f9b34fb", "0000FF11-0000-1000-8000-00805f9b34fb",
                "0000FF00-0000-1000-8000-00805f9b34fb", "0000FF01-0000-1000-8000-00805f9b34fb", face = true
            ),
            // The watch's UUIDs and frames are blank in the app: it offers no service here.
            SimulatedDevice("UORO", "C8:47:8C:10:00:04", "", "", "", ""),
        )

        fun inRange() = if (present && bluetoothOn) all else emptyList()
    }
}
