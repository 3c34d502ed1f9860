/*
 * Observer of the upload result that marks the work complete and then opens the use-report page,
 * using the emitted string as the record id.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import androidx.lifecycle.Observer
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.module_equipment.bean.UseRecordBean
import com.teltarel.common_base.arouter.service.impl.LoginImpl

internal class CompleteReportObserver(private val fragment: EquipmentControlFragment) :
    Observer<String?> {
    override fun onChanged(it: String?) {
        fragment.mDeviceViewModel.onCompleteWork()
        // The URL joins the record id, the current Bluetooth MAC, the formatted current time and
        // the member id. Any null value appears in it as the text null.
        fragment.openURL(
            "uupieh5/#/useReport?" +
                    "recordid=${it}&mac=${BluetoothManage.mac}" +
                    "&createtime=${System.currentTimeMillis().formatDate()}" +
                    "&userid=${LoginImpl.userInfo?.memberId}"
        )
    }
}
