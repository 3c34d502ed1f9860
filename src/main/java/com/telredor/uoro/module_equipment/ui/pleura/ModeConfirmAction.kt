/*
 * Confirm action for the mode-switch dialog that switches the fragment to the chosen mode index,
 * then closes the dialog.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.app.Dialog
import android.view.View

internal class ModeConfirmAction(
    private val fragment: EquipmentControlFragment,
    private val index: Int,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.switchWorkType(index)
        dialog.dismiss()
    }
}
