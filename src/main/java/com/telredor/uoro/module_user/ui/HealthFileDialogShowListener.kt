/*
 * When the health-file dialog is shown, this sets its countdown text, clears the window background
 * and starts the fragment's countdown timer. The timer's ticks then overwrite that text each
 * second.
 */
package com.telredor.uoro.module_user.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.telredor.uoro.module_user.R

internal class HealthFileDialogShowListener(
    private val dialog: AlertDialog,
    private val fragment: UserFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        dialog.findViewById<TextView>(R.id.tv_count_down).text = "15"
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        fragment.getHealthFileCountDownTimer.start()
    }
}
