/*
 * Lists the device body modes, and modeToString gives each one a Chinese display label.
 */
package com.telredor.uoro.module_equipment.config

enum class DeviceMode {
    NONE,
    CHEST,
    NECK,
    ABDOMEN,
    BUTTOCKS,
    LADY,
    EFACE;

    /**
     * NONE is the only constant that reaches the else branch, so it is the only mode with no
     * label.
     */
    fun modeToString(): String {
        return when (this) {
            CHEST -> "胸部"
            LADY -> "女士"
            ABDOMEN -> "腹部"
            NECK -> "肩颈"
            BUTTOCKS -> "臀部"
            EFACE -> "面部"
            else -> ""
        }
    }
}
