/*
 * Builds a two-button alert in onCreateDialog; the positive button runs whatever callback
 * setOnConfirm last stored, and the negative one only dismisses.
 */
package com.telredor.uoro.module_home.ui.custom_plan

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** 男性用户选择女性专属方案时的确认弹窗。 */
class EnablePlanDialog : DialogFragment() {
    /**
     * Starts as a no-op, so confirming does nothing until setOnConfirm is called.
     */
    private var onConfirm: () -> Unit = {}

    fun setOnConfirm(onConfirm: () -> Unit) {
        this.onConfirm = onConfirm
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle("温馨提示")
        .setMessage("该方案为女性专属方案，确定要开启吗？")
        .setNegativeButton("取消", null)
        .setPositiveButton("确定") { _, _ -> onConfirm() }
        .create()
}
