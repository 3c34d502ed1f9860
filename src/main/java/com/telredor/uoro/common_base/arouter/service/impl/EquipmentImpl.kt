package com.telredor.uoro.common_base.arouter.service.impl

import com.telredor.uoro.common_base.bean.DeviceDataBean
import com.teltarel.common_base.db.EquipmentDatabase

/** The device's state as the equipment module last saved it. */
object EquipmentImpl {
    /** The plan the chest device works to. */
    var chest_work_mode = 1

    fun getDeviceData(): DeviceDataBean? = EquipmentDatabase.getInstance().deviceDataDao().getDeviceData()
}
