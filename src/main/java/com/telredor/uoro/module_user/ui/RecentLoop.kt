/*
 * Reads the loop value saved under the connected device's mac and returns it only while it is
 * under 30 minutes old.
 */
package com.telredor.uoro.module_user.ui

import com.telredor.uoro.common_base.ble.BluetoothManage
import com.tencent.mmkv.MMKV

internal object RecentLoop : () -> Int? {
    override fun invoke(): Int? {
        val loopStr = MMKV.defaultMMKV().decodeString("loop" + BluetoothManage.mac)
        // 时间戳|循环
        val list = loopStr?.split("|")
        if (list != null) {
            // Stored text that is not "number|number" throws from toLong or toInt instead of
            // giving null.
            val timestamp = list[0].toLong()
            if (System.currentTimeMillis() - timestamp < 30 * 60 * 1000) {
                return list[1].toInt()
            }
        }
        return null
    }
}
