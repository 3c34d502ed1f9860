/*
 * Runs with a work record: it requests a home data refresh, then opens a web report page with the
 * record id, MAC, time and member id.
 */
package com.telredor.uoro.device.widget

import android.content.Context
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.device.database.entity.WorkData
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.teltarel.common_base.arouter.service.impl.LoginImpl

/** 刷新首页数据并打开使用报告页 */
class UploadRecordAndOpenReportAction(
    private val equipmentViewModel: EquipmentViewModel,
    private val context: Context
) : (WorkData) -> Unit {
    override fun invoke(work: WorkData) {
        println("打开报告:" + work.recordId)
        equipmentViewModel.getHomeData(3000)
        val mac = BluetoothManage.mac
        // The create time is when the page opens, not a time from the work record.
        val createTime = System.currentTimeMillis()
        // With no logged-in user, the userid parameter renders as the text null.
        WebViewActivity.open(
            context,
            "uupieh5/#/useReport?${work.recordId}&mac=$mac&createtime=${createTime.formatDate()}&userid=${LoginImpl.userInfo?.memberId}"
        )
    }
}
