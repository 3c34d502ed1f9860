/*
 * Lists the selectable modes alongside a NONE entry; unlike DeviceMode, this enum has no label
 * mapping.
 */
package com.telredor.uoro.module_equipment.config

enum class PleuraMode {
    NONE,

    //隆乳
    BREAST_ENHANCEMENT_BREAST_BEAUTY,

    //产后修复
    POSTPARTUM_RECOVERY,

    //疏通排毒
    DREDGE_DISCHARGE_POISON,

    //均衡模式
    EQUILIBRIUM_MODEL,

    //胸型矫正
    CHEST_CORRECTIVE;

}
