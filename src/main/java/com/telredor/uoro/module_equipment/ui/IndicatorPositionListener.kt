/*
 * Handles a tap on a body-part indicator, given its index, and decides whether the fragment may
 * switch positions. When no robot is connected, the switch happens at once. While connected with a
 * countdown running, tapping another part opens a confirmation dialog, and tapping the current
 * part does nothing. With no countdown running, the switch is immediate.
 */
package com.telredor.uoro.module_equipment.ui

import android.widget.ImageView
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.UoroCommand
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.extend.showAlertDialog
import com.noober.background.view.BLTextView
import android.widget.TextView

/**
 * Implemented as a function type so it can be passed wherever an (Int) -> Unit callback is
 * expected.
 */
class IndicatorPositionListener(private val fragment:EquipmentFragment) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        if (UoroCommand.STATUS != ConnectionStatus.CONNECTED) {
            fragment.switchPosition(index)
        } else {
            if (UoroCommand.STATUS == ConnectionStatus.CONNECTED
                && fragment.currentIndex != index
                && fragment.mDeviceViewModel.deviceDataBean.countdownFlag != 0
            ) {
                //若当前机器连接但与目标部位不同且正在计时
                val dialog = fragment.showAlertDialog(R.layout.equipment_dialog_position_switch)
                val textView = dialog.findViewById<TextView>(R.id.tv_switch_title)
                // Both placeholders use currentIndex, so the message names the part in progress,
                // not the tapped one; for example, currentIndex 0 with a tap on 2 shows titles[0]
                // twice.
                textView.text =
                    "目前正在${fragment.titles[fragment.currentIndex]}\n请先结束${fragment.titles[fragment.currentIndex]}再切换部位"
                val btnCancel = dialog.findViewById<BLTextView>(R.id.tv_cancel_switch)
                btnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                // These nullable lookups mean that a missing close or confirm view is skipped
                // instead of causing a crash.
                val btnClose = dialog.findViewById<ImageView?>(R.id.iv_close_dialog)
                btnClose?.setOnClickListener {
                    dialog.dismiss()
                }

                val btnConfirm = dialog.findViewById<BLTextView?>(R.id.tv_confirm_switch)
                btnConfirm?.let {
                    // with(fragment) supplies the fragment as the receiver needed to call its
                    // setOnClickWithInterceptLogin extension.
                    with(fragment) {
                        it.setOnClickWithInterceptLogin {
                            fragment.switchPosition(index)
                            dialog.dismiss()
                        }
                    }
                }
            } else if (UoroCommand.STATUS == ConnectionStatus.CONNECTED
                && fragment.currentIndex == index
                && fragment.mDeviceViewModel.deviceDataBean.countdownFlag != 0
            ) {
                //若当前已连接、目标部位相同且正在计时
            } else {
                fragment.switchPosition(index)
            }
        }
    }
}
