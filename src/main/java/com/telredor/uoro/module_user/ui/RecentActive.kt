/*
 * Reads the active value saved under the connected device's mac and returns it only while it is
 * under 30 minutes old.
 */
package com.telredor.uoro.module_user.ui

import com.telredor.uoro.common_base.ble.BluetoothManage
import com.tencent.mmkv.MMKV

internal object RecentActive : () -> Int? {
    override fun invoke(): Int? {
        val activeStr = MMKV.defaultMMKV().decodeString("active" + BluetoothManage.mac)
        // 时间戳|活性
        val list = activeStr?.split("|")
        if (list != null) {
            val timestamp = list[0].toLong()
            // 30 * 60 * 1000 = 1,800,000 ms.
            if (System.currentTimeMillis() - timestamp < 30 * 60 * 1000) {
                return list[1].toInt()
            }
        }
        return null
    }
}
