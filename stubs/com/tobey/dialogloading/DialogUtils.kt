// Stand-in for dialogloading's DialogUtils (not served): a shown loading dialog with a spinner and the text.
package com.tobey.dialogloading

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

object DialogUtils {
    @JvmStatic
    fun createLoading(context: Context, text: String?): Dialog {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply { this.text = text })
        }
        return Dialog(context).apply {
            setContentView(content)
            setCancelable(false)
            show()
        }
    }
}
