/*
 * Shortens text for display: null becomes empty, and "abcdef" with length 4 gives "abcd...".
 */
package com.telredor.uoro.common_base.util

object TextUtils {
    /** 超过 length 个字的文字截断并加 "..." */
    fun getTextLength(text: String?, length: Int): String {
        val s = text.orEmpty()
        return if (s.length > length) s.substring(0, length) + "..." else s
    }
}
