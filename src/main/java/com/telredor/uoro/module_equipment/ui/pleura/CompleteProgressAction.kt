/*
 * Dialog button action that closes the dialog, records the current progress step as selected,
 * moves the progress view to step 4 and posts AFTER_SKIN_CHECK on the CURRENT_DEVICE_CHEST event
 * channel.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.app.Dialog
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus

internal class CompleteProgressAction(
    private val dialog: Dialog,
    private val fragment: EquipmentControlFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        // The !! means progressView must already be set when the button is tapped, or this throws.
        val selectIndex = fragment.progressView!!.selectIndex
        // The step being left is saved before the jump to 4, with 0 stored if progressView is
        // null.
        selectIndex.add(fragment.progressView?.progress ?: 0)
        fragment.progressView?.progress = 4
        LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java)
            .post(ChestPage.AFTER_SKIN_CHECK)
    }
}
