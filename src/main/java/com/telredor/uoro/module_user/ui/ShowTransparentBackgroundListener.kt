/*
 * When the bottom sheet shows, this makes both the container around its root view and the dialog
 * window transparent.
 */
package com.telredor.uoro.module_user.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.telredor.uoro.module_user.R
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ShowTransparentBackgroundListener(private val dialog: BottomSheetDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // If root is missing, the cast throws. The exception is only printed, and the window
        // background is still cleared.
        try {
            (dialog.findViewById<View>(R.id.root)?.parent as ViewGroup)
                .setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
