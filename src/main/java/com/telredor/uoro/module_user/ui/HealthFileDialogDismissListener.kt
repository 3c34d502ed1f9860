/*
 * When the health-file dialog closes for any reason, this stops its countdown and sends codes 1, 2
 * and 3 with flag 0 from a background coroutine. It then opens today's health-file page.
 */
package com.telredor.uoro.module_user.ui

import android.content.DialogInterface
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.openURL
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.config.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class HealthFileDialogDismissListener(private val fragment: UserFragment) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        // 取消倒计时
        fragment.getHealthFileCountDownTimer.cancel()
        // The commands go 300 ms apart, so the page opens about 600 ms after dismissal, back on
        // the main thread.
        GlobalScope.launch {
            WatchCommand.sendHealThcare(1, 0)
            delay(300)
            WatchCommand.sendHealThcare(2, 0)
            delay(300)
            WatchCommand.sendHealThcare(3, 0)

            // 切换到ui线程
            withContext(Dispatchers.Main) {
                LogUtils.d("获取健康数据")
                // Today's local date is appended to the page address in yyyy-MM-dd form.
                fragment.openURL(Constants.H5_HEALTH_FILE + System.currentTimeMillis().formatDate("yyyy-MM-dd"))
            }
        }
    }
}
