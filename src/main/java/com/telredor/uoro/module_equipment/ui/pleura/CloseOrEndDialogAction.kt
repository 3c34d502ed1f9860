/*
 * Function object for a clicked view that only dismisses its dialog; the view argument is ignored.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.app.Dialog
import android.view.View

internal class CloseOrEndDialogAction(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
