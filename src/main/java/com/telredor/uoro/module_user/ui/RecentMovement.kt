/*
 * Returns the stored Movement only if its createDate is under ten minutes old. Unlike the other
 * readers, its key is not tied to the device mac.
 */
package com.telredor.uoro.module_user.ui

import com.telredor.uoro.common_base.bean.Movement
import com.tencent.mmkv.MMKV

internal object RecentMovement : () -> Movement? {
    override fun invoke(): Movement? {
        val movement = MMKV.defaultMMKV().decodeParcelable("MOVEMENT", Movement::class.java)
        if (movement != null) {
            if (System.currentTimeMillis() - movement.createDate < 10 * 60 * 1000) {
                return movement
            }
        }
        return null
    }
}
