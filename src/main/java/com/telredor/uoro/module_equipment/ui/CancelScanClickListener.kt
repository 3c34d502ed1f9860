/*
 * Closes the given dialog and then stops any running BLE scan through the shared BleManager
 * instance when clicked.
 */
package com.telredor.uoro.module_equipment.ui

import android.app.Dialog
import android.view.View
import com.clj.fastble.BleManager

class CancelScanClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        BleManager.getInstance()?.cancelScan()
    }
}
