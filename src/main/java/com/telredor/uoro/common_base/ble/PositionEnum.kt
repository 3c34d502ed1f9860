/*
 * Body positions whose index is matched against limit types. Declaration order differs from index
 * order.
 */
package com.telredor.uoro.common_base.ble

enum class PositionEnum(val index: Int, val alias: String) {
    CHEST(1, "胸部"),
    NECK(2, "肩颈"),
    BUTTOCKS(4, "臀部"),
    ABDOMEN(3, "腰腹"),
    LADY(5, "女士"),
    EFACE(6, "面部"),
}
