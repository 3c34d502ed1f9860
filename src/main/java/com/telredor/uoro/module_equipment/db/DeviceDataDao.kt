/*
 * Room queries over t_device_data rows keyed by mac. The parameterless reads find the device
 * through the mac held in CURRENT_CONNECT, and Room re-runs the LiveData read whenever the tables
 * it reads change.
 */
package com.telredor.uoro.module_equipment.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.telredor.uoro.common_base.bean.DeviceDataBean
import com.telredor.uoro.common_base.db.BaseDao

@Dao
interface DeviceDataDao : BaseDao<DeviceDataBean> {

    /**
     * Returns null when no row has this mac.
     */
    @Query("SELECT * FROM t_device_data WHERE mac=:mac")
    fun getDeviceData(mac: String): DeviceDataBean?

    @Query("SELECT * FROM t_device_data WHERE mac=(SELECT mac FROM CURRENT_CONNECT)")
    fun getDeviceData(): DeviceDataBean?

    @Query("SELECT * FROM t_device_data WHERE mac=(SELECT mac FROM CURRENT_CONNECT)")
    fun liveDeviceData(): LiveData<DeviceDataBean>

    @Query("DELETE FROM t_device_data WHERE mac=:mac")
    fun delDeviceData(mac: String)

    @Query("SELECT * FROM t_device_data")
    fun allDeviceData(): List<DeviceDataBean>
}
