/*
 * Click listener that only dismisses its dialog; the clicked view is not used.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.app.Dialog
import android.view.View

internal class InitViewDataDismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(it: View?) {
        dialog.dismiss()
    }
}
