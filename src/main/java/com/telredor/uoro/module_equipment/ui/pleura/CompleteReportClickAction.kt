/*
 * Dialog button action that closes the dialog and uploads the view model's current use record.
 * When the upload emits, CompleteReportObserver opens the report.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.app.Dialog
import android.view.View

internal class CompleteReportClickAction(
    private val dialog: Dialog,
    private val fragment: EquipmentControlFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        // The fragment is the lifecycle owner, so no result is delivered after the fragment is
        // destroyed.
        fragment.mDeviceViewModel.uploadUseRecord(fragment.mDeviceViewModel.useRecordBean)
            .observe(fragment, CompleteReportObserver(fragment))
    }
}
