package com.telredor.uoro.module_equipment.widget

/**
 * Visible only in this file. Equality and copy come from the data class over all four fields.
 */
private data class Position(val name: String, val normalCover: Int, val runningAni: String, val runningImageFolder: String)
