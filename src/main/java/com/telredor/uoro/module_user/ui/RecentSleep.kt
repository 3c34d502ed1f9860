/*
 * Returns the stored Sleep only when it belongs to the connected device and was created today at
 * or after 8:00 local time. Otherwise it returns null.
 */
package com.telredor.uoro.module_user.ui

import android.text.format.DateUtils
import com.telredor.uoro.common_base.bean.Sleep
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.tencent.mmkv.MMKV
import java.util.Calendar
import java.util.Date

internal object RecentSleep : () -> Sleep? {
    override fun invoke(): Sleep? {
        val sleep = MMKV.defaultMMKV().decodeParcelable("SLEEP", Sleep::class.java)
        if (sleep != null) {
            if (sleep.macAddr == BluetoothManage.mac) {
                val calendar = Calendar.getInstance()
                calendar.time = Date(sleep.createDate)
                if (DateUtils.isToday(sleep.createDate)) {
                    // 实施返回早上8点到晚上12点之间的数据
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    // HOUR_OF_DAY runs from 0 to 23, so this accepts 8:00 through 23:59. A record
                    // from 07:30 today returns null.
                    if (hour in 8..24) {
                        return sleep
                    }
                }
            }

        }
        return null
    }
}
