/*
 * Puts the given text on the system clipboard as a plain-text clip labelled "text", using the
 * application context.
 */
package com.telredor.uoro.module_user.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.teltarel.widget.AppUtils

/** Puts plain text on the system clipboard. */
class ClipboardManagerUtils {
    fun copyTextToClipboard(text: String?) {
        val clipboard = AppUtils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // setPrimaryClip replaces whatever clip was there before.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
