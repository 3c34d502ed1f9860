/*
 * Immutable pair of a head image URL and a display name.
 */
package com.telredor.uoro.module_equipment.bean

data class ScrollData(
    val headUrl: String,
    val name: String,
)
