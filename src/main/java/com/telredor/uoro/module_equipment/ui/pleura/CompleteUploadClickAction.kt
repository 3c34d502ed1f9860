/*
 * Dialog button action that closes the dialog, shows the fragment's loading indicator and uploads
 * the current use record. The result goes to CompleteUploadObserver.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.app.Dialog
import android.view.View

internal class CompleteUploadClickAction(
    private val dialog: Dialog,
    private val fragment: EquipmentControlFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        // The indicator stays visible until CompleteUploadObserver dismisses it when the upload
        // emits.
        fragment.loading.show()
        fragment.mDeviceViewModel.uploadUseRecord(fragment.mDeviceViewModel.useRecordBean)
            .observe(fragment, CompleteUploadObserver(fragment))
    }
}
