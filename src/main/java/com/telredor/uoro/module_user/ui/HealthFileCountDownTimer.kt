/*
 * Runs a 60-second, one-second-tick wait for the health file. Each tick updates the dialog's
 * countdown and closes the dialog early once every healthData entry is marked hasGet. When time
 * runs out, the timer closes the dialog if it is open and reports the entries still missing.
 */
package com.telredor.uoro.module_user.ui

import android.os.CountDownTimer
import android.widget.TextView
import com.telredor.uoro.module_user.R
import com.teltarel.common.utils.log.LogUtils

class HealthFileCountDownTimer(private val fragment: UserFragment) : CountDownTimer(60000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds are truncated, so 59,999 ms shows 59.
        fragment.getHealthFileDialog.findViewById<TextView>(R.id.tv_count_down).text =
            (millisUntilFinished / 1000).toString()
        if (fragment.healthData.all { it.hasGet } && fragment.getHealthFileDialog.isShowing) {
            fragment.getHealthFileDialog.dismiss()
        }
    }

    override fun onFinish() {
        if (fragment.getHealthFileDialog.isShowing) {
            fragment.getHealthFileDialog.dismiss()
        }
        val failedList = fragment.healthData.filter { !it.hasGet }.toList()
        // 是否有获取失败的数据
        if (failedList.isNotEmpty()) {
            val failedDataName = failedList.map { it.name }.toList()
            // The list brackets are removed, so [A, B] becomes "A, B" for the partial-failure
            // message.
            val str = failedDataName.toString().replace("[", "").replace("]", "")
            LogUtils.d("未获取到的数据:$failedDataName")
            // If every entry failed, the all-failed dialog is shown. If none failed, nothing is
            // shown.
            if (failedDataName.size == fragment.healthData.size) {
                // 所有数据获取失败
                fragment.showGetAllDataFailDialog()
            } else {
                fragment.showGetSingleDataFailDialog(str)
            }
        }
    }
}
