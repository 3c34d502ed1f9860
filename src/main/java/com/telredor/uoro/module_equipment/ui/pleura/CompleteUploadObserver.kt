/*
 * Observer of the upload result that marks the work complete and hides the loading indicator. The
 * emitted string is ignored.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import androidx.lifecycle.Observer
import com.telredor.uoro.module_equipment.bean.UseRecordBean

internal class CompleteUploadObserver(private val fragment: EquipmentControlFragment) :
    Observer<String?> {
    override fun onChanged(it: String?) {
        fragment.mDeviceViewModel.onCompleteWork()
        fragment.loading.dismiss()
    }
}
