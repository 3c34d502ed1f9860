/*
 * Timer task that feeds the control fragment fake bioelectric readings. Each run sends the
 * remaining time, as minute and second, on the UI thread, then lowers it.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import com.telredor.uoro.common_base.bean.Bioelectric
import com.telredor.uoro.common_base.extend.duration
import java.util.TimerTask

class MockBioelectricTask(private val fragment: EquipmentControlFragment) : TimerTask() {
    /**
     * The value is 720000, and each run subtracts 1000.
     */
    var duration = 20 * 60 * 60 * 10L
    override fun run() {
        // The snapshot keeps the posted block on this run's value, because duration is lowered
        // before that block may run.
        val current = duration
        fragment.activity?.runOnUiThread {
            val time = current.duration("mm:ss").split(":")
            val minute: Int = time[0].toInt()
            val second: Int = time[1].toInt()
            fragment.onReceivedBioelectricInfo(Bioelectric(0, 0, 1, 1, minute, second, 0))
        }
        duration -= 1000
        // From the default this cancels after 720 runs, and the last value posted is 1000.
        if (duration <= 0) {
            cancel()
        }
    }
}
