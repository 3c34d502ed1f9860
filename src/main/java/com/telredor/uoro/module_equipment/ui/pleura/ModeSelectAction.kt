/*
 * Handles a mode choice by index. While the device countdown runs, it shows a confirmation dialog
 * naming the current and chosen modes and returns false. In that case ModeCancelAction restores
 * the indicator and ModeConfirmAction does the switch. With no countdown it switches at once and
 * returns true.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.widget.TextView
import com.telredor.uoro.common_base.extend.changeColor
import com.telredor.uoro.common_base.extend.setWrapOnClickListener
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.extend.showAlertDialog
import com.noober.background.view.BLTextView

internal class ModeSelectAction(private val fragment: EquipmentControlFragment) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        // Only a countdownFlag above zero brings up the dialog; zero or less switches directly.
        if (fragment.mDeviceViewModel.deviceDataBean.countdownFlag > 0) {
            val dialog = fragment.showAlertDialog(R.layout.equipment_dialog_switch_work_mode)
            // Both names are looked up in modeList, so currentIndex and index must be within its
            // range.
            val currentModeName = fragment.getString(fragment.modeList[fragment.currentIndex].name)
            val switchModeName = fragment.getString(fragment.modeList[index].name)
            dialog.findViewById<TextView>(R.id.tv_switch_mode_title).text =
                "确定要从${currentModeName}模式切换到${switchModeName}模式吗?".changeColor(arrayOf(currentModeName, switchModeName))

            // The subtitle warns that switching restarts the 12-minute countdown, and that phrase
            // is highlighted.
            dialog.findViewById<TextView>(R.id.tv_sub_title_work).text =
                "切换成功后会重新从12分钟倒计时".changeColor("重新从12分钟倒计时")
            val tvCancel = dialog.findViewById<BLTextView>(R.id.tv_cancel_switch)
            tvCancel.setWrapOnClickListener(ModeCancelAction(dialog, fragment))
            val tvConfirm = dialog.findViewById<BLTextView>(R.id.tv_confirm_mode)
            tvConfirm.setWrapOnClickListener(ModeConfirmAction(fragment, index, dialog))
            dialog.setOnDismissListener(ModeDialogDismissListener)
            // False means no switch has happened yet; it happens later only if the confirm button
            // is tapped.
            return false
        }
        fragment.switchWorkType(index)
        return true
    }
}
