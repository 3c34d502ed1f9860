/*
 * Builds a new unstyled TextView for the given context on each call.
 */
package com.telredor.uoro.device.widget

import android.content.Context
import android.widget.TextView

object UseRecordTextViewFactory : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context)
    }
}
