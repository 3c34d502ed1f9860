/*
 * Cancel action for the mode-switch dialog that closes it and puts the mode indicator back on
 * currentIndex with a scroll offset of zero.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.app.Dialog
import android.view.View

internal class ModeCancelAction(
    private val dialog: Dialog,
    private val fragment: EquipmentControlFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        fragment.modeIndicator.onPageSelected(fragment.currentIndex)
        fragment.modeIndicator.onPageScrolled(fragment.currentIndex, 0f, 0)
    }
}
