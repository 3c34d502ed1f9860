/*
 * Supplies fixed mode menus for each body area, one nested singleton per area. Each area holds
 * ModeItem lists, built from a PleuraMode value, a string resource, two image resources and an
 * integer, plus an auto list of Mode entries whose names are literal strings. Each list is built
 * once, when its enclosing object is first accessed. It is then a mutable ArrayList shared by
 * every caller. Neck and Abdomen read BaseCommand.command at that moment and insert an extra item
 * when it is a MiniV2Command; the other areas ignore the command type. Chest is the only area with
 * four ModeItem lists instead of one normal list.
 */
package com.telredor.uoro.module_equipment.widget

import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.MiniV2Command
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.bean.ModeItem
import com.telredor.uoro.module_equipment.config.PleuraMode

/**
 * Holds only nested objects, and each nested object initializes on its own first access. Reading
 * EquipmentModeList.Neck builds Neck's lists but not those of Abdomen, Buttocks, Chest or Lady.
 */
object EquipmentModeList {
    /**
     * The normal list depends on the device command type; the auto list does not.
     */
    object Neck {
        /**
         * The four items use four distinct PleuraMode values in the order EQUILIBRIUM_MODEL,
         * BREAST_ENHANCEMENT_BREAST_BEAUTY, DREDGE_DISCHARGE_POISON, POSTPARTUM_RECOVERY, with
         * trailing integers 5, 1, 2, 3. Because the list is a shared mutable ArrayList, an add or
         * remove made by any caller is seen by every other caller.
         */
        val normal =
            arrayListOf(
                ModeItem(
                    PleuraMode.EQUILIBRIUM_MODEL,
                    R.string.equipment_neck_meridian_metabolic,
                    R.mipmap.equipment_neck_meridian_metabolic_normal,
                    R.mipmap.equipment_neck_meridian_metabolic_select,
                    5
                ),
                ModeItem(
                    PleuraMode.BREAST_ENHANCEMENT_BREAST_BEAUTY,
                    R.string.equipment_neck_meridian_dredging,
                    R.mipmap.equipment_neck_meridian_dredging_normal,
                    R.mipmap.equipment_neck_meridian_dredging_select,
                    1
                ),
                ModeItem(
                    PleuraMode.DREDGE_DISCHARGE_POISON,
                    R.string.equipment_neck_fat_massage,
                    R.mipmap.equipment_neck_fat_massage_normal,
                    R.mipmap.equipment_neck_fat_massage_select,
                    2
                ),
                ModeItem(
                    PleuraMode.POSTPARTUM_RECOVERY,
                    R.string.equipment_neck_activating,
                    R.mipmap.equipment_neck_activating_normal,
                    R.mipmap.equipment_neck_activating_select,
                    3
                )
            ).apply {
                // MiniV2 devices offer an extra mode
                if (BaseCommand.command is MiniV2Command) {
                    // Inserting at index 2 shifts the former items 2 and 3 to indexes 3 and 4,
                    // giving five items with integers 5, 1, 8, 2, 3. The new item reuses
                    // PleuraMode.POSTPARTUM_RECOVERY, so that value then sits at indexes 2 and 4
                    // and no longer picks out a single entry. The check runs only once, when Neck
                    // is first accessed; a command assigned afterwards leaves the list unchanged.
                    this.add(
                        2, ModeItem(PleuraMode.POSTPARTUM_RECOVERY,
                            R.string.equipment_neck_relieve_tension,
                            R.mipmap.ic_jianjin_shuhuanjinbeng_unselect,
                            R.mipmap.ic_jianjin_shuhuanjinbeng_select,
                            8)
                    )
                }
            }

        /**
         * Each Mode carries a one-element command list, here 1, 2 and 5. The first and third
         * entries share the same name text and differ only in their command. All three use the
         * same image resource. The names are literal strings rather than string resources, so they
         * show the same text in every locale.
         */
        val auto =
            arrayListOf(
                Mode(
                    R.mipmap.equipment_buttocks_compact_normal,
                    "肩颈拍打",
                    arrayListOf(
                        1
                    )
                ),
                Mode(
                    R.mipmap.equipment_buttocks_compact_normal,
                    "经络疏通",
                    arrayListOf(
                        2
                    )
                ),
                Mode(
                    R.mipmap.equipment_buttocks_compact_normal,
                    "肩颈拍打",
                    arrayListOf(
                        5
                    )
                )
            )
    }

    /**
     * Built the same way as Neck, including the one-time MiniV2 check, but with its own labels,
     * images and integer order.
     */
    object Abdomen {
        /**
         * Items run DREDGE_DISCHARGE_POISON, EQUILIBRIUM_MODEL, BREAST_ENHANCEMENT_BREAST_BEAUTY,
         * POSTPARTUM_RECOVERY, with trailing integers 5, 2, 3, 1.
         */
        val normal =
            arrayListOf(
                ModeItem(
                    PleuraMode.DREDGE_DISCHARGE_POISON,
                    R.string.equipment_abdomen_fat_massage,
                    R.mipmap.equipment_abdomen_fat_massage_normal,
                    R.mipmap.equipment_abdomen_fat_massage_select,
                    5
                ),
                ModeItem(
                    PleuraMode.EQUILIBRIUM_MODEL,
                    R.string.equipment_abdomen_meridian_metabolic,
                    R.mipmap.equipment_abdomen_meridian_metabolic_normal,
                    R.mipmap.equipment_abdomen_meridian_metabolic_select,
                    2
                ),
                ModeItem(
                    PleuraMode.BREAST_ENHANCEMENT_BREAST_BEAUTY,
                    R.string.equipment_abdomen_meridian_dredging,
                    R.mipmap.equipment_abdomen_meridian_dredging_normal,
                    R.mipmap.equipment_abdomen_meridian_dredging_select,
                    3
                ),
                ModeItem(
                    PleuraMode.POSTPARTUM_RECOVERY,
                    R.string.equipment_abdomen_purification_mode,
                    R.mipmap.equipment_abdomen_purification_mode_normal,
                    R.mipmap.equipment_abdomen_purification_mode_select,
                    1
                )
            ).apply {
                // MiniV2 devices offer an extra mode
                if (BaseCommand.command is MiniV2Command) {
                    // Same index-2 insertion as Neck. The result holds five items with integers 5,
                    // 2, 9, 3, 1, and POSTPARTUM_RECOVERY appears at indexes 2 and 4.
                    // BaseCommand.command is read only on Abdomen's first access.
                    this.add(
                        2, ModeItem(PleuraMode.POSTPARTUM_RECOVERY,
                        R.string.equipment_abdomen_meridian_depth,
                        R.mipmap.ic_fubu_shendudaixie_unselect,
                        R.mipmap.ic_fubu_shendudaixie_select,
                        9)
                    )
                }
            }

        /**
         * Same shape as Neck's auto list: commands 1, 2 and 5 under one shared image. The first
         * and third entries carry the same name text.
         */
        val auto =
            arrayListOf(
                Mode(
                    R.mipmap.equipment_buttocks_compact_normal,
                    "腹部紧致",
                    arrayListOf(
                        1
                    )
                ),
                Mode(
                    R.mipmap.equipment_buttocks_compact_normal,
                    "腹脂燃烧",
                    arrayListOf(
                        2
                    )
                ),
                Mode(
                    R.mipmap.equipment_buttocks_compact_normal,
                    "腹部紧致",
                    arrayListOf(
                        5
                    )
                )
            )
    }

    /**
     * Has no device check, so its normal list always holds exactly four items whatever
     * BaseCommand.command is.
     */
    object Buttocks {
        /**
         * Items run BREAST_ENHANCEMENT_BREAST_BEAUTY, POSTPARTUM_RECOVERY,
         * DREDGE_DISCHARGE_POISON, EQUILIBRIUM_MODEL, with trailing integers 5, 1, 3, 2.
         */
        val normal =
            arrayListOf(
                ModeItem(
                    PleuraMode.BREAST_ENHANCEMENT_BREAST_BEAUTY,
                    R.string.equipment_buttocks_plastic,
                    R.mipmap.equipment_buttocks_plastic_normal,
                    R.mipmap.equipment_buttocks_plastic_select,
                    5
                ),
                ModeItem(
                    PleuraMode.POSTPARTUM_RECOVERY,
                    R.string.equipment_buttocks_compact,
                    R.mipmap.equipment_buttocks_compact_normal,
                    R.mipmap.equipment_buttocks_compact_select,
                    1
                ),
                ModeItem(
                    PleuraMode.DREDGE_DISCHARGE_POISON,
                    R.string.equipment_buttocks_tyra,
                    R.mipmap.equipment_buttocks_tyra_normal,
                    R.mipmap.equipment_buttocks_tyra_select,
                    3
                ),
                ModeItem(
                    PleuraMode.EQUILIBRIUM_MODEL,
                    R.string.equipment_buttocks_massage,
                    R.mipmap.equipment_buttocks_massage_normal,
                    R.mipmap.equipment_buttocks_massage_select,
                    2
                )
            )

        /**
         * Commands 1, 2 and 5 again. The first and third entries share name and icon, so only
         * their command lists make them unequal under data-class equality.
         */
        val auto =
            arrayListOf(
                Mode(
                    R.mipmap.equipment_buttocks_compact_normal,
                    "臀部紧致",
                    arrayListOf(
                        1
                    )
                ),
                Mode(
                    R.mipmap.equipment_buttocks_compact_normal,
                    "臀部疏通",
                    arrayListOf(
                        2
                    )
                ),
                Mode(
                    R.mipmap.equipment_buttocks_compact_normal,
                    "臀部紧致",
                    arrayListOf(
                        5
                    )
                )
            )
    }

    /**
     * Replaces the single normal list with four ModeItem lists, none of which depends on the
     * device command. In all four lists, the equipment_chest_acupressure label carries integer 1
     * and equipment_chest_elastic_and_smooth carries 2, although their PleuraMode values change
     * from list to list.
     */
    object Chest {
        /**
         * Trailing integers 5, 2, 3, 1. Here the acupressure item is tied to
         * BREAST_ENHANCEMENT_BREAST_BEAUTY and the elastic item to POSTPARTUM_RECOVERY.
         */
        val breastEnhancementBreastBeauty =
            arrayListOf(
                ModeItem(
                    PleuraMode.EQUILIBRIUM_MODEL,
                    R.string.equipment_chest_slapping_massage,
                    R.mipmap.equipment_ic_chest_equilibrium_model_normal,
                    R.mipmap.equipment_ic_chest_equilibrium_model_select,
                    5
                ),
                ModeItem(
                    PleuraMode.POSTPARTUM_RECOVERY,
                    R.string.equipment_chest_elastic_and_smooth,
                    R.mipmap.equipment_chestic_postpartum_recovery_normal,
                    R.mipmap.equipment_chestic_postpartum_recovery_select,
                    2
                ),
                ModeItem(
                    PleuraMode.DREDGE_DISCHARGE_POISON,
                    R.string.equipment_chest_mammary_gland_development,
                    R.mipmap.equipment_ic_chest_dredge_discharge_poison_normal,
                    R.mipmap.equipment_ic_chest_dredge_discharge_poison_select,
                    3
                ),
                ModeItem(
                    PleuraMode.BREAST_ENHANCEMENT_BREAST_BEAUTY,
                    R.string.equipment_chest_acupressure,
                    R.mipmap.equipment_ic_chest_acupressure_normal,
                    R.mipmap.equipment_ic_chest_acupressure_select,
                    1
                )
            )
        /**
         * Trailing integers 5, 3, 1, 2, with PleuraMode order BREAST_ENHANCEMENT_BREAST_BEAUTY,
         * POSTPARTUM_RECOVERY, DREDGE_DISCHARGE_POISON, EQUILIBRIUM_MODEL.
         */
        val postpartumRepair =
            arrayListOf(
                ModeItem(
                    PleuraMode.BREAST_ENHANCEMENT_BREAST_BEAUTY,
                    R.string.equipment_chest_cell_activation,
                    R.mipmap.equipment_ic_chest_breast_enhancement_breast_beauty_normal,
                    R.mipmap.equipment_ic_chest_breast_enhancement_breast_beauty_select,
                    5
                ),
                ModeItem(
                    PleuraMode.POSTPARTUM_RECOVERY,
                    R.string.equipment_chest_full_breasts,
                    R.mipmap.equipment_ic_chest_postpartum_recovery_normal,
                    R.mipmap.equipment_ic_chest_postpartum_recovery_select,
                    3
                ),
                ModeItem(
                    PleuraMode.DREDGE_DISCHARGE_POISON,
                    R.string.equipment_chest_acupressure,
                    R.mipmap.equipment_ic_chest_acupressure_normal,
                    R.mipmap.equipment_ic_chest_acupressure_select,
                    1
                ),
                ModeItem(
                    PleuraMode.EQUILIBRIUM_MODEL,
                    R.string.equipment_chest_elastic_and_smooth,
                    R.mipmap.equipment_chestic_postpartum_recovery_normal,
                    R.mipmap.equipment_chestic_postpartum_recovery_select,
                    2
                )
            )
        /**
         * Trailing integers 5, 3, 2, 1. Its first item has the same label and images as
         * unblockDetox's first item but is tied to POSTPARTUM_RECOVERY rather than
         * BREAST_ENHANCEMENT_BREAST_BEAUTY.
         */
        val chestCorrection =
            arrayListOf(
                ModeItem(
                    PleuraMode.POSTPARTUM_RECOVERY,
                    R.string.equipment_chest_breast_dredging,
                    R.mipmap.equipment_ic_chset_postpartum_recovery_normal,
                    R.mipmap.equipment_ic_chest_postpartum_recovery_select,
                    5
                ),
                ModeItem(
                    PleuraMode.BREAST_ENHANCEMENT_BREAST_BEAUTY,
                    R.string.equipment_chest_lifting_and_firming,
                    R.mipmap.equipment_ic_chest_enhancement_breast_beauty_normal,
                    R.mipmap.equipment_ic_chest_enhancement_breast_beauty_select,
                    3
                ),
                ModeItem(
                    PleuraMode.DREDGE_DISCHARGE_POISON,
                    R.string.equipment_chest_elastic_and_smooth,
                    R.mipmap.equipment_chestic_postpartum_recovery_normal,
                    R.mipmap.equipment_chestic_postpartum_recovery_select,
                    2
                ),
                ModeItem(
                    PleuraMode.EQUILIBRIUM_MODEL,
                    R.string.equipment_chest_acupressure,
                    R.mipmap.equipment_ic_chest_acupressure_normal,
                    R.mipmap.equipment_ic_chest_acupressure_select,
                    1
                )
            )
        /**
         * Matches postpartumRepair in PleuraMode order and integers 5, 3, 1, 2, and its third and
         * fourth items are identical to that list's. The lists differ only in the labels of the
         * first two items and the images of the first item.
         */
        val unblockDetox =
            arrayListOf(
                ModeItem(
                    PleuraMode.BREAST_ENHANCEMENT_BREAST_BEAUTY,
                    R.string.equipment_chest_breast_dredging,
                    R.mipmap.equipment_ic_chset_postpartum_recovery_normal,
                    R.mipmap.equipment_ic_chest_postpartum_recovery_select,
                    5
                ),
                ModeItem(
                    PleuraMode.POSTPARTUM_RECOVERY,
                    R.string.equipment_chest_pulse_import,
                    R.mipmap.equipment_ic_chest_postpartum_recovery_normal,
                    R.mipmap.equipment_ic_chest_postpartum_recovery_select,
                    3
                ),
                ModeItem(
                    PleuraMode.DREDGE_DISCHARGE_POISON,
                    R.string.equipment_chest_acupressure,
                    R.mipmap.equipment_ic_chest_acupressure_normal,
                    R.mipmap.equipment_ic_chest_acupressure_select,
                    1
                ),
                ModeItem(
                    PleuraMode.EQUILIBRIUM_MODEL,
                    R.string.equipment_chest_elastic_and_smooth,
                    R.mipmap.equipment_chestic_postpartum_recovery_normal,
                    R.mipmap.equipment_chestic_postpartum_recovery_select,
                    2
                )
            )
        /**
         * Commands 1, 2 and 5 under one shared image. The first and third entries carry the same
         * name text.
         */
        val auto =
            arrayListOf(
                Mode(
                    R.mipmap.equipment_buttocks_compact_normal,
                    "疏通排毒",
                    arrayListOf(
                        1
                    )
                ),
                Mode(
                    R.mipmap.equipment_buttocks_compact_normal,
                    "脉冲导入",
                    arrayListOf(
                        2
                    )
                ),
                Mode(
                    R.mipmap.equipment_buttocks_compact_normal,
                    "疏通排毒",
                    arrayListOf(
                        5
                    )
                )
            )
    }

    /**
     * Has no device check. Its normal items use integers 10, 2, 11 and 8, and its auto list uses
     * 10 and 11, where the other auto lists use 1, 2 and 5.
     */
    object Lady {
        /**
         * The third item uses the ic_women_4 images and the fourth the ic_women_3 images, so image
         * numbers do not follow the equipment_lady label numbers.
         */
        val normal =
            arrayListOf(
                ModeItem(
                    PleuraMode.EQUILIBRIUM_MODEL,
                    R.string.equipment_lady_1,
                    R.mipmap.ic_women_1_unselect,
                    R.mipmap.ic_women_1_select,
                    10
                ),
                ModeItem(
                    PleuraMode.BREAST_ENHANCEMENT_BREAST_BEAUTY,
                    R.string.equipment_lady_2,
                    R.mipmap.ic_women_2_unselect,
                    R.mipmap.ic_women_2_select,
                    2
                ),
                ModeItem(
                    PleuraMode.DREDGE_DISCHARGE_POISON,
                    R.string.equipment_lady_3,
                    R.mipmap.ic_women_4_unselect,
                    R.mipmap.ic_women_4_select,
                    11
                ),
                ModeItem(
                    PleuraMode.POSTPARTUM_RECOVERY,
                    R.string.equipment_lady_4,
                    R.mipmap.ic_women_3_unselect,
                    R.mipmap.ic_women_3_select,
                    8
                )
            )

        /**
         * The first and third Mode have equal icon, name and command list, so data-class equality
         * treats them as the same value. For example, indexOf on the third entry returns 0, not 2.
         */
        val auto =
            arrayListOf(
                Mode(R.mipmap.ic_women_1_unselect,
                    "抽拉激活", arrayListOf(10)),
                Mode(R.mipmap.ic_women_1_unselect,
                    "律动提拉", arrayListOf(11)),
                Mode(R.mipmap.ic_women_1_unselect,
                    "抽拉激活", arrayListOf(10))
            )
    }
}
