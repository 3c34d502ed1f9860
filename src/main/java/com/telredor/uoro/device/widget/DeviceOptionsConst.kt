/*
 * Holds fixed configuration tables, one DeviceTypeOptions for each of four DeviceType values, each
 * listing the body positions a device offers and, per position, the Mode entries for its auto list
 * and its single list. Every Position pairs a label and a PositionEnum with three drawable ids.
 * Every Mode pairs a label with two icon ids, two further drawable ids and a three-element list
 * repeating one integer, the level its trailing comment names. Some Mode entries add a fifth
 * argument, a two-element string list. Kotlin builds all four tables together the first time the
 * object is accessed.
 */
package com.telredor.uoro.device.widget

import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.device.Position
import com.telredor.uoro.module_equipment.R

/**
 * The four tables differ mainly in which positions and modes they list. watch and mini_V1 have the
 * same positions in the order CHEST, ABDOMEN, NECK, BUTTOCKS, and their single lists are
 * identical; they differ only in the NECK auto-mode labels. mini_V2 inserts LADY as its second
 * position and adds one extra single mode each to CHEST, ABDOMEN and NECK. eFace has a single
 * EFACE position and no auto modes. A list index therefore does not point at the same position or
 * mode in every table.
 */
object DeviceOptionsConst {

    /**
     * Each of the four positions has three auto modes at levels 1, 2 and 5, and four single modes
     * covering levels 1, 2, 3 and 5 in varying order. CHEST singles run 5, 2, 3, 1, while NECK
     * singles run 5, 1, 2, 3. Every level list repeats one value three times; for example, the
     * 脉冲导入 entry passes (2, 2, 2). Most auto modes pass ic_women_1_select for both icon ids. The
     * first two ABDOMEN auto modes are the exception: they reuse the ABDOMEN single-mode icon
     * pairs. In CHEST, ABDOMEN and BUTTOCKS, the first and third auto entries share a label, so a
     * label alone does not identify an entry; only its position in the list or its level does.
     */
    val watch = DeviceTypeOptions(
        deviceType = DeviceType.WATCH,
        positionOptions = listOf(
            PositionOptions(
                Position("胸部", PositionEnum.CHEST,R.mipmap.ic_bar_xiongbu_select,R.mipmap.ic_bar_xiongbu_unselect, R.mipmap.equipment_icon_eq_chest),
                autoModeList = listOf(
                    Mode("疏通排毒",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("脉冲导入",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("疏通排毒",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    )
                ),
                singleModeList = listOf(
                    Mode("拍打按摩",
                        R.mipmap.equipment_ic_chest_equilibrium_model_select, R.mipmap.equipment_ic_chest_equilibrium_model_normal ,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    ),
                    Mode("弹润柔滑", R.mipmap.equipment_chestic_postpartum_recovery_select, R.mipmap.equipment_chestic_postpartum_recovery_normal,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("乳腺发育",
                        R.mipmap.equipment_ic_chest_dredge_discharge_poison_select,
                        R.mipmap.equipment_ic_chest_dredge_discharge_poison_normal,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(3, 3, 3) // 档位 3
                    ),
                    Mode("穴位按摩",
                        R.mipmap.equipment_ic_chest_acupressure_select, R.mipmap.equipment_ic_chest_acupressure_normal,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    )
                )
            ),
            PositionOptions(
                Position("腰腹",PositionEnum.ABDOMEN,R.mipmap.ic_dialog_yaofu_select,R.mipmap.ic_dialog_yaofu_unselect,R.mipmap.equipment_icon_eq_abdomen),
                autoModeList = listOf(
                    Mode("腹部紧致",
                        R.mipmap.equipment_abdomen_fat_massage_select, R.mipmap.equipment_abdomen_fat_massage_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("腹脂燃烧",
                        R.mipmap.equipment_abdomen_meridian_metabolic_select, R.mipmap.equipment_abdomen_meridian_metabolic_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("腹部紧致",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    )
                ),
                singleModeList = listOf(
                    Mode("脂肪燃烧",
                        R.mipmap.equipment_abdomen_fat_massage_select, R.mipmap.equipment_abdomen_fat_massage_normal ,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    ),
                    Mode("经络代谢", R.mipmap.equipment_abdomen_meridian_metabolic_select, R.mipmap.equipment_abdomen_meridian_metabolic_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("腹部揉捏",
                        R.mipmap.equipment_abdomen_meridian_dredging_select, R.mipmap.equipment_abdomen_meridian_dredging_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(3, 3, 3) // 档位 3
                    ),
                    Mode("腹部紧致",
                        R.mipmap.equipment_abdomen_purification_mode_select, R.mipmap.equipment_abdomen_purification_mode_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    )
                )
            ),
            PositionOptions(
                Position("肩颈",PositionEnum.NECK,R.mipmap.ic_dialog_jianjin_select,R.mipmap.ic_dialog_jianjin_unselect,R.mipmap.equipment_icon_eq_neck),
                autoModeList = listOf(
                    Mode("穴位按摩",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("弹润柔滑",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("拍打按摩",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    )
                ),
                singleModeList = listOf(
                    Mode("经络疏通",
                        R.mipmap.equipment_neck_meridian_metabolic_select, R.mipmap.equipment_neck_meridian_metabolic_normal ,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    ),
                    Mode("肩颈拍打", R.mipmap.equipment_neck_meridian_dredging_select, R.mipmap.equipment_neck_meridian_dredging_normal,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("经络代谢",
                        R.mipmap.equipment_neck_fat_massage_select, R.mipmap.equipment_neck_fat_massage_normal,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("经络活血",
                        R.mipmap.equipment_neck_activating_select, R.mipmap.equipment_neck_activating_normal,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(3, 3, 3) // 档位 3
                    )
                )
            ),
            PositionOptions(
                Position("臀部",PositionEnum.BUTTOCKS,R.mipmap.ic_dialog_tunbu_select,R.mipmap.ic_dialog_tunbu_unselect, R.mipmap.equipment_icon_eq_buttocks),
                autoModeList = listOf(
                    Mode("臀部紧致",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("臀部疏通",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("臀部紧致",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    )
                ),
                singleModeList = listOf(
                    Mode("臀部塑形",
                        R.mipmap.equipment_buttocks_plastic_select, R.mipmap.equipment_buttocks_plastic_normal,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    ),
                    Mode("臀部紧致", R.mipmap.equipment_buttocks_compact_select, R.mipmap.equipment_buttocks_compact_normal,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("臀部提拉",
                        R.mipmap.equipment_buttocks_tyra_select, R.mipmap.equipment_buttocks_tyra_normal,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(3, 3, 3) // 档位 3
                    ),
                    Mode("臀部疏通",
                        R.mipmap.equipment_buttocks_massage_select, R.mipmap.equipment_buttocks_massage_normal,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    )
                )
            )
        )
    )

    /**
     * Matches watch entry for entry except in the NECK auto list. Here that list holds 肩颈拍打 at
     * levels 1 and 5 and 经络疏通 at level 2, whereas watch uses three distinct labels. These labels
     * also appear in the NECK single list with other levels. For example, 经络疏通 is level 2 in the
     * auto list but level 5 in the single list, so the level belongs to the entry, not to its
     * label. The stray comma after the first NECK single mode's level list is a trailing comma,
     * which Kotlin accepts in an argument list.
     */
    val mini_V1 = DeviceTypeOptions(
        deviceType = DeviceType.MINI_V1,
        positionOptions = listOf(
            PositionOptions(
                Position("胸部", PositionEnum.CHEST,R.mipmap.ic_bar_xiongbu_select,R.mipmap.ic_bar_xiongbu_unselect, R.mipmap.equipment_icon_eq_chest),
                autoModeList = listOf(
                    Mode("疏通排毒",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("脉冲导入",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("疏通排毒",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    )
                ),
                singleModeList = listOf(
                    Mode("拍打按摩",
                        R.mipmap.equipment_ic_chest_equilibrium_model_select, R.mipmap.equipment_ic_chest_equilibrium_model_normal ,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    ),
                    Mode("弹润柔滑", R.mipmap.equipment_chestic_postpartum_recovery_select, R.mipmap.equipment_chestic_postpartum_recovery_normal,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("乳腺发育",
                        R.mipmap.equipment_ic_chest_dredge_discharge_poison_select,
                        R.mipmap.equipment_ic_chest_dredge_discharge_poison_normal,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(3, 3, 3) // 档位 3
                    ),
                    Mode("穴位按摩",
                        R.mipmap.equipment_ic_chest_acupressure_select, R.mipmap.equipment_ic_chest_acupressure_normal,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    )
                )
            ),
            PositionOptions(
                Position("腰腹",PositionEnum.ABDOMEN,R.mipmap.ic_dialog_yaofu_select,R.mipmap.ic_dialog_yaofu_unselect,R.mipmap.equipment_icon_eq_abdomen),
                autoModeList = listOf(
                    Mode("腹部紧致",
                        R.mipmap.equipment_abdomen_fat_massage_select, R.mipmap.equipment_abdomen_fat_massage_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("腹脂燃烧",
                        R.mipmap.equipment_abdomen_meridian_metabolic_select, R.mipmap.equipment_abdomen_meridian_metabolic_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("腹部紧致",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    )
                ),
                singleModeList = listOf(
                    Mode("脂肪燃烧",
                        R.mipmap.equipment_abdomen_fat_massage_select, R.mipmap.equipment_abdomen_fat_massage_normal ,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    ),
                    Mode("经络代谢", R.mipmap.equipment_abdomen_meridian_metabolic_select, R.mipmap.equipment_abdomen_meridian_metabolic_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("腹部揉捏",
                        R.mipmap.equipment_abdomen_meridian_dredging_select, R.mipmap.equipment_abdomen_meridian_dredging_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(3, 3, 3) // 档位 3
                    ),
                    Mode("腹部紧致",
                        R.mipmap.equipment_abdomen_purification_mode_select, R.mipmap.equipment_abdomen_purification_mode_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    )
                )
            ),
            PositionOptions(
                Position("肩颈",PositionEnum.NECK,R.mipmap.ic_dialog_jianjin_select,R.mipmap.ic_dialog_jianjin_unselect,R.mipmap.equipment_icon_eq_neck),
                autoModeList = listOf(
                    Mode("肩颈拍打",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("经络疏通",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("肩颈拍打",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    )
                ),
                singleModeList = listOf(
                    Mode("经络疏通",
                        R.mipmap.equipment_neck_meridian_metabolic_select, R.mipmap.equipment_neck_meridian_metabolic_normal ,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    ,),
                    Mode("肩颈拍打", R.mipmap.equipment_neck_meridian_dredging_select, R.mipmap.equipment_neck_meridian_dredging_normal,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("经络代谢",
                        R.mipmap.equipment_neck_fat_massage_select, R.mipmap.equipment_neck_fat_massage_normal,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("经络活血",
                        R.mipmap.equipment_neck_activating_select, R.mipmap.equipment_neck_activating_normal,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(3, 3, 3) // 档位 3
                    )
                )
            ),
            PositionOptions(
                Position("臀部",PositionEnum.BUTTOCKS,R.mipmap.ic_dialog_tunbu_select,R.mipmap.ic_dialog_tunbu_unselect, R.mipmap.equipment_icon_eq_buttocks),
                autoModeList = listOf(
                    Mode("臀部紧致",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("臀部疏通",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("臀部紧致",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    )
                ),
                singleModeList = listOf(
                    Mode("臀部塑形",
                        R.mipmap.equipment_buttocks_plastic_select, R.mipmap.equipment_buttocks_plastic_normal,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    ),
                    Mode("臀部紧致", R.mipmap.equipment_buttocks_compact_select, R.mipmap.equipment_buttocks_compact_normal,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("臀部提拉",
                        R.mipmap.equipment_buttocks_tyra_select, R.mipmap.equipment_buttocks_tyra_normal,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(3, 3, 3) // 档位 3
                    ),
                    Mode("臀部疏通",
                        R.mipmap.equipment_buttocks_massage_select, R.mipmap.equipment_buttocks_massage_normal,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    )
                )
            )
        )
    )

    /**
     * Positions run CHEST, LADY, ABDOMEN, NECK, BUTTOCKS, so ABDOMEN sits at index 2 here but at
     * index 1 in watch and mini_V1. CHEST, ABDOMEN and NECK each gain a third single mode, at
     * levels 11, 9 and 8, and each of these passes the extra two-element string list. Later single
     * modes shift down one place; for example, CHEST 乳腺发育 moves from index 2 to 3. LADY auto modes
     * use levels 10, 11 and 10, and its singles use 10, 2, 11 and 8. LADY entries pass one
     * ic_woman drawable for both the fourth and fifth arguments, where other positions pass a
     * drawable and its _pause counterpart.
     */
    val mini_V2 = DeviceTypeOptions(
        deviceType = DeviceType.MINI_V2,
        positionOptions = listOf(
            PositionOptions(
                Position("胸部", PositionEnum.CHEST,R.mipmap.ic_bar_xiongbu_select,R.mipmap.ic_bar_xiongbu_unselect, R.mipmap.equipment_icon_eq_chest),
                autoModeList = listOf(
                    Mode("疏通排毒",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("脉冲导入",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("疏通排毒",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    )
                ),
                singleModeList = listOf(
                    Mode("拍打按摩",
                        R.mipmap.equipment_ic_chest_equilibrium_model_select, R.mipmap.equipment_ic_chest_equilibrium_model_normal ,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    ),
                    Mode("弹润柔滑", R.mipmap.equipment_chestic_postpartum_recovery_select, R.mipmap.equipment_chestic_postpartum_recovery_normal,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("深度排毒", R.mipmap.ic_xiongbu_shendupaidu_select, R.mipmap.ic_xiongbu_shendupaidu_unselect,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(11, 11, 11) ,
                        arrayListOf("", "") // 档位 11
                    ),
                    Mode("乳腺发育",
                        R.mipmap.equipment_ic_chest_dredge_discharge_poison_select,
                        R.mipmap.equipment_ic_chest_dredge_discharge_poison_normal,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(3, 3, 3) // 档位 3
                    ),
                    Mode("穴位按摩",
                        R.mipmap.equipment_ic_chest_acupressure_select, R.mipmap.equipment_ic_chest_acupressure_normal,
                        R.mipmap.ani_device_chest,
                        R.mipmap.ani_device_chest_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    )
                )
            ),
            PositionOptions(
                Position("女士",PositionEnum.LADY,R.mipmap.ic_dialog_nvshi_select,R.mipmap.ic_dialog_nvshi_unselect,R.mipmap.equipment_icon_eq_woman),
                autoModeList = listOf(
                    Mode("抽拉激活",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_unselect,
                        R.mipmap.ic_woman_suoyinjinzhi,
                        R.mipmap.ic_woman_suoyinjinzhi,
                        arrayListOf(10, 10, 10) // 档位 10
                    ),
                    Mode("律动提拉",
                        R.mipmap.ic_women_3_select, R.mipmap.ic_women_3_unselect,
                        R.mipmap.ic_woman_shendupaidu,
                        R.mipmap.ic_woman_shendupaidu,
                        arrayListOf(11, 11, 11) // 档位 11
                    ),
                    Mode("抽拉激活", R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_unselect,
                        R.mipmap.ic_woman_suoyinjinzhi,
                        R.mipmap.ic_woman_suoyinjinzhi,
                        arrayListOf(10, 10, 10) // 档位 10
                    )
                ),
                singleModeList = listOf(
                    Mode("抽拉激活",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_unselect,
                        R.mipmap.ic_woman_suoyinjinzhi,
                        R.mipmap.ic_woman_suoyinjinzhi,
                        arrayListOf(10, 10, 10) // 档位 10
                    ),
                    Mode("揉捏按摩", R.mipmap.ic_women_2_select, R.mipmap.ic_women_2_unselect,
                        R.mipmap.ic_woman_tanrunrouhua,
                        R.mipmap.ic_woman_tanrunrouhua,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("律动提拉", R.mipmap.ic_women_3_select, R.mipmap.ic_women_3_unselect,
                        R.mipmap.ic_woman_shendupaidu,
                        R.mipmap.ic_woman_shendupaidu,
                        arrayListOf(11, 11, 11) // 档位 11
                    ),
                    Mode("按压揉动", R.mipmap.ic_women_4_select, R.mipmap.ic_women_4_unselect,
                        R.mipmap.ic_woman_fennenziyang,
                        R.mipmap.ic_woman_fennenziyang,
                        arrayListOf(8, 8, 8) // 档位 8
                    )
                )
            ),
            PositionOptions(
                Position("腰腹",PositionEnum.ABDOMEN,R.mipmap.ic_dialog_yaofu_select,R.mipmap.ic_dialog_yaofu_unselect,R.mipmap.equipment_icon_eq_abdomen),
                autoModeList = listOf(
                    Mode("腹部紧致",
                        R.mipmap.equipment_abdomen_fat_massage_select, R.mipmap.equipment_abdomen_fat_massage_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("腹脂燃烧",
                        R.mipmap.equipment_abdomen_meridian_metabolic_select, R.mipmap.equipment_abdomen_meridian_metabolic_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("腹部紧致",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    )
                ),
                singleModeList = listOf(
                    Mode("脂肪燃烧",
                        R.mipmap.equipment_abdomen_fat_massage_select, R.mipmap.equipment_abdomen_fat_massage_normal ,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    ),
                    Mode("经络代谢", R.mipmap.equipment_abdomen_meridian_metabolic_select, R.mipmap.equipment_abdomen_meridian_metabolic_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),

                    Mode("深度代谢",
                        R.mipmap.ic_fubu_shendudaixie_select, R.mipmap.ic_fubu_shendudaixie_unselect,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(9, 9, 9),
                        arrayListOf("", "")
                    ),

                    Mode("腹部揉捏",
                        R.mipmap.equipment_abdomen_meridian_dredging_select, R.mipmap.equipment_abdomen_meridian_dredging_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(3, 3, 3) // 档位 3
                    ),
                    Mode("腹部紧致",
                        R.mipmap.equipment_abdomen_purification_mode_select, R.mipmap.equipment_abdomen_purification_mode_normal,
                        R.mipmap.ani_device_abdomen,
                        R.mipmap.ani_device_abom_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    )
                )
            ),
            PositionOptions(
                Position("肩颈",PositionEnum.NECK,R.mipmap.ic_dialog_jianjin_select,R.mipmap.ic_dialog_jianjin_unselect,R.mipmap.equipment_icon_eq_neck),
                autoModeList = listOf(
                    Mode("肩颈拍打",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("经络疏通",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("肩颈拍打",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    )
                ),
                singleModeList = listOf(
                    Mode("经络疏通",
                        R.mipmap.equipment_neck_meridian_metabolic_select, R.mipmap.equipment_neck_meridian_metabolic_normal ,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    ),
                    Mode("肩颈拍打",
                        R.mipmap.equipment_neck_meridian_dredging_select,
                        R.mipmap.equipment_neck_meridian_dredging_normal,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("舒缓紧绷",
                        R.mipmap.ic_jianjin_shuhuanjinbeng_select, R.mipmap.ic_jianjin_shuhuanjinbeng_unselect,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(8, 8, 8),
                        arrayListOf("", "")
                    ),
                    Mode("经络代谢",
                        R.mipmap.equipment_neck_fat_massage_select, R.mipmap.equipment_neck_fat_massage_normal,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("经络活血",
                        R.mipmap.equipment_neck_activating_select, R.mipmap.equipment_neck_activating_normal,
                        R.mipmap.ani_device_neck,
                        R.mipmap.ani_device_neck_pause,
                        arrayListOf(3, 3, 3) // 档位 3
                    )
                )
            ),
            PositionOptions(
                Position("臀部",PositionEnum.BUTTOCKS,R.mipmap.ic_dialog_tunbu_select,R.mipmap.ic_dialog_tunbu_unselect, R.mipmap.equipment_icon_eq_buttocks),
                autoModeList = listOf(
                    Mode("臀部紧致",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("臀部疏通",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    ),
                    Mode("臀部紧致",
                        R.mipmap.ic_women_1_select, R.mipmap.ic_women_1_select,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    )
                ),
                singleModeList = listOf(
                    Mode("臀部塑形",
                        R.mipmap.equipment_buttocks_plastic_select, R.mipmap.equipment_buttocks_plastic_normal,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(5, 5, 5) // 档位 5
                    ),
                    Mode("臀部紧致", R.mipmap.equipment_buttocks_compact_select, R.mipmap.equipment_buttocks_compact_normal,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(1, 1, 1) // 档位 1
                    ),
                    Mode("臀部提拉",
                        R.mipmap.equipment_buttocks_tyra_select, R.mipmap.equipment_buttocks_tyra_normal,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(3, 3, 3) // 档位 3
                    ),
                    Mode("臀部疏通",
                        R.mipmap.equipment_buttocks_massage_select, R.mipmap.equipment_buttocks_massage_normal,
                        R.mipmap.ani_device_buttock,
                        R.mipmap.ani_device_buttons_pause,
                        arrayListOf(2, 2, 2) // 档位 2
                    )
                )
            )
        )
    )

    /**
     * The EFACE position reuses the CHEST bar icons ic_bar_xiongbu_select and
     * ic_bar_xiongbu_unselect. Its autoModeList is empty, so reading auto modes for this device
     * yields no entries. The three single modes use levels 1, 4 and 6, and each passes its model
     * icon pair with the _02 id before the _01 id. The fourth and fifth arguments are the
     * ef_start_man and ef_start_women drawables, in the same man-then-woman order as the file
     * names in the string list. The second and third modes share the _02 start drawables but name
     * different animation files, anim02 and anim03.
     */
    val eFace = DeviceTypeOptions(
        deviceType = DeviceType.EFACE,
        positionOptions = listOf(
            PositionOptions(
                Position("面部", PositionEnum.EFACE, R.mipmap.ic_bar_xiongbu_select, R.mipmap.ic_bar_xiongbu_unselect, R.mipmap.ic_ef_person_sczy__start),
                autoModeList = listOf(),
                singleModeList = listOf(
                    Mode(
                        "深层滋养",
                        R.mipmap.model01_02, R.mipmap.model01_01,
                        R.mipmap.ef_start_man_01,
                        R.mipmap.ef_start_women_01,
                        arrayListOf(1, 1, 1),
                        arrayListOf("ef_man_anim01.png", "ef_woman_anim01.png"), // 档位 1
                    ),
                    Mode(
                        "提拉紧致",
                        R.mipmap.model04_02, R.mipmap.model04_01,
                        R.mipmap.ef_start_man_02,
                        R.mipmap.ef_start_women_02,
                        arrayListOf(4, 4, 4),
                        arrayListOf("ef_man_anim02.png", "ef_woman_anim02.png")// 档位 4
                    ),
                    Mode(
                        "渗透导入",
                        R.mipmap.model06_02, R.mipmap.model06_01,
                        R.mipmap.ef_start_man_02,
                        R.mipmap.ef_start_women_02,
                        arrayListOf(6, 6, 6),
                        arrayListOf("ef_man_anim03.png", "ef_woman_anim03.png")// 档位 6
                    ),
                ),
            ),
        )
    )
}
