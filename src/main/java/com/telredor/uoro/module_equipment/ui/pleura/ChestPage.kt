package com.telredor.uoro.module_equipment.ui.pleura

/**
 * These are the steps of the chest flow, posted on the CURRENT_DEVICE_CHEST bus to switch pages.
 */
enum class ChestPage {
    PRE_SKIN_CHECK,  //皮肤效率检测
    FILM,
    PRE_PARATION,
    CONTROL,  //护理控制
    AFTER_SKIN_CHECK, // 护理后的皮肤效率检测
    REPORT; //护理记录
}
