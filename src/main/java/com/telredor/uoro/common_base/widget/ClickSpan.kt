/*
 * A clickable text span that forwards clicks to the given listener and draws its text without an
 * underline.
 */
package com.telredor.uoro.common_base.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.teltarel.common.utils.log.LogUtils

class ClickSpan(var onClickListener: View.OnClickListener, var color: Int? = null) : ClickableSpan() {
    override fun onClick(widget: View) {
        LogUtils.d("点击了:" + widget.id)
        if (widget is TextView) {
            // A transparent highlight keeps the TextView from tinting the span when it is clicked.
            widget.highlightColor = Color.TRANSPARENT
        }

        onClickListener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // A null color falls back to the fixed default constant.
        ds.color = (color ?: 0xFF077F6A.toInt())
        ds.isUnderlineText = false
    }
}
