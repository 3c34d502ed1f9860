/*
 * On click, opens the URL stored under the "url" key of the first entry in the shared list.
 */
package com.telredor.uoro.module_equipment.ui

import android.app.Dialog
import android.view.View
import com.telredor.uoro.common_base.extend.openURL
import kotlin.jvm.internal.Ref

class ActiveDialogOpenListener(private val dialog: Dialog, private val fragment: EquipmentFragment, private val result: MutableList<MutableMap<String, String>>,
                               private val dialogRef: Ref.ObjectRef<Dialog>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws if the list is empty or its first entry has no "url" key.
        fragment.openURL(url = result[0]["url"]!!)

    }
}
