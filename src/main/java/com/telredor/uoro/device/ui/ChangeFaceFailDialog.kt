/*
 * Shows a non-cancelable dialog built from the changeface_fail_dialog layout, with a retry button
 * and a cancel button. Each button reports to the ChangeFaceFailOnClickCallBack and then closes
 * the dialog. MyVersionDialog must run first, because it creates the Dialog. Until it has run,
 * show, hide and dismiss do nothing.
 */
package com.telredor.uoro.device.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.telredor.uoro.module_equipment.R
import com.noober.background.view.BLButton

class ChangeFaceFailDialog() {

    private  var context: Context? = null
    private  var dialog: Dialog? = null

    private  var txt_updata_message: TextView? = null
    private  var btn_update: BLButton? = null
    private  var btn_cancel: BLButton? = null

    var changeFailOnClickCallBack: ChangeFaceFailOnClickCallBack? = null

        /**
         * Builds the dialog on the given activity and blocks cancelling it with back or an outside
         * touch. The button listeners read changeFailOnClickCallBack only when clicked, so the
         * callback can be set before or after this call.
         */
        fun MyVersionDialog(activity: Activity) {
        context = activity
        dialog = Dialog(context!!)
        dialog!!.setContentView(R.layout.changeface_fail_dialog)
        dialog!!.setCancelable(false)
        txt_updata_message = dialog!!.findViewById<View>(R.id.tv_content) as TextView
        btn_update = dialog!!.findViewById(R.id.btn_try)
        btn_cancel = dialog!!.findViewById(R.id.btn_cancel)
        // With no callback set, either button only closes the dialog.
        btn_cancel!!.setOnClickListener {
            changeFailOnClickCallBack?.cancel()
            dismiss()
        }
        btn_update!!.setOnClickListener {
            changeFailOnClickCallBack?.retrychange()
            dismiss()
        }

    }

    fun setClearCacheOnClickCallBack(clearCacheOnClickCallBack: ChangeFaceFailOnClickCallBack) {
        changeFailOnClickCallBack = clearCacheOnClickCallBack

    }

    fun getText(): String? {
        return null
    }

    fun show() {
        if (dialog != null) dialog!!.show()
    }

    /**
     * Unlike dismiss, hiding keeps the dialog, so a later show brings it back.
     */
    fun hide() {
        if (dialog != null) dialog!!.hide()
    }

    fun dismiss() {
        if (dialog != null) dialog!!.dismiss()
    }

}
