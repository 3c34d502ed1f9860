/*
 * Wraps a TextWatcher so a caller passes only the callbacks it needs; any callback left null is
 * skipped.
 */
package com.telredor.uoro.common_base.extend

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**  TextView 监听扩展
 * @param beforeTextChanged
 * @param onTextChanged
 * @param afterTextChanged
 * */
fun TextView.addTextChangedListener(
    beforeTextChanged:((s: CharSequence?, start:Int, count:Int, after:Int) -> Unit)? = null,
    onTextChanged:((s: CharSequence?, start:Int, before:Int, count:Int) -> Unit)? = null,
    afterTextChanged:((s: Editable?) -> Unit)? = null) {
    // A member beats an extension, so this calls TextView's own method rather than recursing. Each
    // call adds another watcher and keeps the earlier ones.
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeTextChanged?.invoke(s, start, count, after)
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChanged?.invoke(s, start, before, count)
        }
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged?.invoke(s)

        }
    })
}
