/*
 * Dismiss listener singleton whose onDismiss does nothing with the dialog.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.content.DialogInterface

internal object ModeDialogDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {

    }
}
