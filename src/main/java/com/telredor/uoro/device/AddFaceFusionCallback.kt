/*
 * Handles a face-fusion response by dismissing the given dialog, if there is one, and then showing
 * a ChangeFaceFailDialog wired back to the fragment.
 */
package com.telredor.uoro.device

import android.app.Dialog

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.device.ui.ChangeFaceFailDialog

class AddFaceFusionCallback(
    private val dialog: Dialog?,
    private val fragment: DeviceFragment
) : (BaseResponse<String>) -> Unit {
    override fun invoke(result: BaseResponse<String>) {
        dialog?.dismiss()
        ChangeFaceFailDialog().apply {
            MyVersionDialog(fragment.requireActivity())
            // The fragment receives this dialog's clear-cache click callback.
            setClearCacheOnClickCallBack(fragment)
        }.show()
    }
}
