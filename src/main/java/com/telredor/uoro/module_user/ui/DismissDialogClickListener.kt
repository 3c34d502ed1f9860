/*
 * A click listener that closes the given bottom sheet dialog, whatever view it is attached to.
 */
package com.telredor.uoro.module_user.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissDialogClickListener(private val dialog: BottomSheetDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
