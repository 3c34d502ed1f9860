/*
 * Factory, called as a function, that builds a SelectRobotAdapter for the given fragment with the
 * select-device row layout.
 */
package com.telredor.uoro.module_equipment.ui

import com.telredor.uoro.module_equipment.R

class SelectRobotAdapterProvider constructor(val fragment: EquipmentFragment) : () -> SelectRobotAdapter {

    override fun invoke(): SelectRobotAdapter {
        return SelectRobotAdapter(this, R.layout.equipment_item_select_device)
    }
}
