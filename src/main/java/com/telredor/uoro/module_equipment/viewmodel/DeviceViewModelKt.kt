/*
 * Lets a DeviceDataBean save itself through insertItem and returns the same bean for chaining.
 */
@file:JvmName("DeviceViewModelKt")

package com.telredor.uoro.module_equipment.viewmodel

import com.telredor.uoro.common_base.bean.DeviceDataBean
import com.teltarel.common_base.db.EquipmentDatabase

fun DeviceDataBean.commit() =also { EquipmentDatabase.getInstance().deviceDataDao().insertItem(it) }
