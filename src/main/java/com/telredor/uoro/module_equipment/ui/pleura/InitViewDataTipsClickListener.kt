/*
 * Click listener that sets the fragment's hasTipsInsufficientEnergy flag to true and then closes
 * the dialog.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.app.Dialog
import android.view.View

internal class InitViewDataTipsClickListener(
    private val fragment: EquipmentControlFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.hasTipsInsufficientEnergy = true
        dialog.dismiss()
    }
}
