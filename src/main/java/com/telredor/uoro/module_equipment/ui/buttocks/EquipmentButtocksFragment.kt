/*
 * Sets up the info screen for buttocks mode. It supplies a single state page: a control fragment
 * whose arguments carry the buttocks device mode and its normal mode list. After a successful
 * connection, it moves the view to index 1.
 */
package com.telredor.uoro.module_equipment.ui.buttocks

import androidx.core.os.bundleOf

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.module_equipment.config.DeviceMode
import com.telredor.uoro.module_equipment.ui.pleura.EquipmentControlFragment
import com.telredor.uoro.module_equipment.ui.status.EquipmentInfoFragment
import com.telredor.uoro.module_equipment.widget.EquipmentModeList
import com.teltarel.arch.annotations.BindRes

@BindRes(subPage = true)
class EquipmentButtocksFragment : EquipmentInfoFragment() {

    override fun onCreateStateFragmentList(): List<BaseFragment> {
        return listOf<BaseFragment>(
            EquipmentControlFragment().apply {
                // The argument keys match those used by the abdomen screen, so the control
                // fragment can be set up the same way whatever the mode.
                arguments = bundleOf(
                    "device_mode" to DeviceMode.BUTTOCKS,
                    "device_mode_list" to EquipmentModeList.Buttocks.normal,
                )
            },
        )
    }

    override fun onCreateStateCheckIndex(): BooleanArray {
        return booleanArrayOf(false, false)
    }

    override fun onConnectSuccess() {
        super.onConnectSuccess()
        // The base handler runs before the switch so that its connect work is done before view 1
        // is shown.
        changeView(1)
    }

}
