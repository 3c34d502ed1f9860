/*
 * Describes one position button: its label, enum value and icon resources.
 */
package com.telredor.uoro.device

import com.telredor.uoro.common_base.ble.PositionEnum

data class Position(
    val name: String,
    val value: PositionEnum,
    val selectIcon: Int,// 按钮选中状态
    val unselectIcon: Int,// 按钮未选中状态
    val normalCover: Int// 按钮遮罩
) {
    /**
     * Only value is compared, so two Positions with the same PositionEnum but different names or
     * icons count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Position

        if (value != other.value) return false

        return true
    }

    /**
     * Hashes value alone to match equals.
     */
    override fun hashCode(): Int {
        return value.hashCode()
    }
}
