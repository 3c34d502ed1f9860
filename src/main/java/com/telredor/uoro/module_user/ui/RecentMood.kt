/*
 * Reads the mood value saved under the connected device's mac and returns it only while it is
 * under 30 minutes old.
 */
package com.telredor.uoro.module_user.ui

import com.telredor.uoro.common_base.ble.BluetoothManage
import com.tencent.mmkv.MMKV

internal object RecentMood : () -> Int? {
    override fun invoke(): Int? {
        val moodStr = MMKV.defaultMMKV().decodeString("mood" + BluetoothManage.mac)
        // 时间戳|情绪
        val list = moodStr?.split("|")
        // A missing key makes the list null, so null is returned.
        if (list != null) {
            val timestamp = list[0].toLong()
            if (System.currentTimeMillis() - timestamp < 30 * 60 * 1000) {
                return list[1].toInt()
            }
        }
        return null
    }
}
