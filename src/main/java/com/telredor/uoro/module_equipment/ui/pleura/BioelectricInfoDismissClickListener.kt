/*
 * Click listener that closes the dialog it was built with, whatever view was tapped.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.app.Dialog
import android.view.View

internal class BioelectricInfoDismissClickListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
