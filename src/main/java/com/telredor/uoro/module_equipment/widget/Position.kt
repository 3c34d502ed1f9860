package com.telredor.uoro.module_equipment.widget

/**
 * Visible in this module. Equality and copy come from the data class over all four fields.
 */
internal data class Position(val name: String, val normalCover: Int, val runningAni: String, val runningImageFolder: String)
