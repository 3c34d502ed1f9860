/*
 * Gives the base equipment info screen a single control page configured for the NECK device mode
 * and the neck normal mode list. Once a connection succeeds, it switches the view to index 1.
 */
package com.telredor.uoro.module_equipment.ui.neck

import androidx.core.os.bundleOf
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.module_equipment.config.DeviceMode
import com.telredor.uoro.module_equipment.ui.pleura.EquipmentControlFragment
import com.telredor.uoro.module_equipment.ui.status.EquipmentInfoFragment
import com.telredor.uoro.module_equipment.widget.EquipmentModeList
import com.teltarel.arch.annotations.BindRes

@BindRes(subPage = true)
class EquipmentNeckFragment : EquipmentInfoFragment() {

    override fun onCreateStateFragmentList(): List<BaseFragment> = listOf(
            EquipmentControlFragment().apply {
                arguments = bundleOf(
                        "device_mode" to DeviceMode.NECK,
                        "device_mode_list" to EquipmentModeList.Neck.normal
                )
            }
    )

    override fun onCreateStateCheckIndex() = booleanArrayOf(false, false)

    override fun onConnectSuccess() {
        super.onConnectSuccess()
        // This runs after the base class's connect handling, so this view switch is applied last.
        changeView(1)
    }

}
