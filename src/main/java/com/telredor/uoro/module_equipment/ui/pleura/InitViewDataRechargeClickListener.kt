/*
 * Click listener that starts a new EquipmentRechargeFragment from the control fragment and then
 * dismisses the dialog it was built with.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.app.Dialog
import android.view.View
import com.telredor.uoro.module_equipment.ui.EquipmentRechargeFragment

internal class InitViewDataRechargeClickListener(
    private val fragment: EquipmentControlFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startFragment(EquipmentRechargeFragment())
        dialog.dismiss()
    }
}
