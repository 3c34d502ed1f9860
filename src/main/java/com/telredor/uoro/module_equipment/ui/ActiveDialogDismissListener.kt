/*
 * When a dialog is dismissed, drops the first entry of the shared list and asks the fragment to
 * show the dialog for the entries that remain.
 */
package com.telredor.uoro.module_equipment.ui

import android.app.Dialog
import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class ActiveDialogDismissListener(private val dialog: Dialog, private val fragment: EquipmentFragment, private val result: MutableList<Map<String, String>>,
                                  private val dialogRef: Ref.ObjectRef<Dialog>) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Throws if the list is already empty.
        result.removeAt(0)
        fragment.showAvtiveDialog(result)
    }
}
