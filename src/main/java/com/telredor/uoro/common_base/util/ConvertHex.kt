package com.telredor.uoro.common_base.util

object ConvertHex {
    /** Bytes as upper-case hex, two digits each: 01 FE -> "01FE". */
    fun byte2hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it) }
}
