/*
 * Observer of a use record that opens the use-report page for that record when built with
 * isShowReport true. It then marks the work complete on the device view model and sets
 * checkWorkCompleteEvent back to false.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import androidx.lifecycle.Observer
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.module_equipment.bean.UseRecordBean
import com.teltarel.common_base.arouter.service.impl.LoginImpl

internal class CompleteRecordObserver(
    private val isShowReport: Boolean,
    private val fragment: EquipmentControlFragment
) : Observer<UseRecordBean?> {
    override fun onChanged(it: UseRecordBean?) {
        if (isShowReport) {
            // A null record still opens the page, with recordid written as the text null.
            fragment.openURL(
                "uupieh5/#/useReport?recordid=${it?.everyRecordId}" +
                        "&mac=${BluetoothManage.mac}&createtime=${System.currentTimeMillis().formatDate()}" +
                        "&userid=${LoginImpl.userInfo?.memberId}"
            )
        }
        fragment.mDeviceViewModel.onCompleteWork()
        // The flag is reset whether or not the report page was opened.
        fragment.mDeviceViewModel.checkWorkCompleteEvent.value = false
    }
}
