/*
 * Process-wide mutable holder for the currently selected DeviceMode, with CHEST as the starting
 * value, plus a string key constant.
 */
package com.telredor.uoro.module_equipment.config

object EquipmentConfig {


    const val CURRENT_DEVICE_CHEST = "CURRENT_DEVICE_CHEST"

    //默认显示胸部
    var CURRENT_DEVICE: DeviceMode = DeviceMode.CHEST
}
