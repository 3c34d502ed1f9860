/*
 * Describes a position entry with a name, a PositionEnum value and three Int icon fields; equality
 * and hashing use only value, so entries differing just in name or icons count as equal in sets
 * and maps.
 */
package com.telredor.uoro.device

import com.telredor.uoro.common_base.ble.PositionEnum

data class Position2(
    val name: String,
    val value: PositionEnum,
    val selectIcon: Int,
    val unselectIcon: Int,
    val normalCover: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Position2
        return value == other.value
    }

    override fun hashCode() = value.hashCode()
}
