/*
 * Holds a factory lambda. Every call returns a new list of four fresh fragments in chest, abdomen,
 * neck, buttocks order, so list positions map to those parts and callers never share instances.
 */
package com.telredor.uoro.module_equipment.ui

import com.telredor.uoro.module_equipment.ui.abdomen.EquipmentAbdomenFragment
import com.telredor.uoro.module_equipment.ui.buttocks.EquipmentButtocksFragment
import com.telredor.uoro.module_equipment.ui.neck.EquipmentNeckFragment
import com.telredor.uoro.module_equipment.ui.pleura.EquipmentChestFragment
import com.telredor.uoro.module_equipment.ui.status.EquipmentInfoFragment

val InfoFragmentList = {
    arrayListOf<EquipmentInfoFragment>(
        EquipmentChestFragment(), EquipmentAbdomenFragment(),
        EquipmentNeckFragment(), EquipmentButtocksFragment()
    )
}
