package com.telredor.uoro.module_equipment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telredor.uoro.module_equipment.bean.SkinRecord
import com.teltarel.common_base.db.EquipmentDatabase

// 本次护理的皮肤检测记录（护理前、护理后）
val DeviceViewModel.checkSkinData: LiveData<List<SkinRecord>>
    get() = MutableLiveData(EquipmentDatabase.getInstance().skinRecordDao().getDataByUseId(useRecordBean.id).orEmpty())
