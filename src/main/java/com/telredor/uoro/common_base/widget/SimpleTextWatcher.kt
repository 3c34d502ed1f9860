/*
 * Empty TextWatcher callbacks, so a subclass or anonymous object overrides only the ones it reacts
 * to.
 */
package com.telredor.uoro.common_base.widget

import android.text.Editable
import android.text.TextWatcher

/** 只需覆写用到的回调的 TextWatcher */
open class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
