package com.telredor.uoro.module_equipment.viewmodel

import com.telredor.uoro.module_equipment.bean.ModeRecord
import com.telredor.uoro.module_equipment.bean.SkinRecord
import com.telredor.uoro.module_equipment.bean.UseRecordBean
import com.teltarel.common_base.db.EquipmentDatabase

/**
 * Each helper runs its DAO call on the calling thread and returns the receiver, so calls can be
 * chained.
 */
fun ModeRecord.commit(): ModeRecord {
    EquipmentDatabase.getInstance().modeRecordDao().insert(this)
    return this
}

fun ModeRecord.update(): ModeRecord {
    EquipmentDatabase.getInstance().modeRecordDao().update(this)
    return this
}

fun SkinRecord.commit(): SkinRecord {
    EquipmentDatabase.getInstance().skinRecordDao().insert(this)
    return this
}

fun UseRecordBean.update(): UseRecordBean {
    EquipmentDatabase.getInstance().useRecordDao().update(this)
    return this
}
