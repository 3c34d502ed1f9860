/*
 * Parses date strings with SimpleDateFormat, builds SpannableStringBuilders that color, bold or
 * resize chosen characters, and hashes a string to hex MD5. The parsing helpers catch every
 * exception, print it and return a fallback, -1 or a new Date, so callers must check for it. The
 * span helpers copy the receiver into a new builder and place spans at the receiver's indices,
 * which works because the builder starts with the same characters.
 */
package com.telredor.uoro.common_base.extend

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date

/**
 *  获取 String 转化为时间
 */
fun String.getToDate(): Long {
    return try{
        // A new formatter is made on each call, using the default locale and time zone.
        // SimpleDateFormat is not thread-safe, so sharing one instance would need locking.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        formatter.parse(this).time
    } catch (e: Exception) {
        e.printStackTrace()
        -1
    }
}


/**
 *  获取 String 转化为时间
 */
fun String.toDate(pattern:String = "yyyy-MM-dd HH:mm:ss"): Long {
    return try{
        // An invalid pattern throws in the constructor, and that exception is caught too, giving
        // -1.
        val formatter = SimpleDateFormat(pattern)
        formatter.parse(this).time
    } catch (e: Exception) {
        e.printStackTrace()
        -1
    }
}
/**
 *  获取 String 转化为时间
 */
fun String.formatDate(pattern:String = "yyyy-MM-dd HH:mm:ss"): Date {
    return try{
        val formatter = SimpleDateFormat(pattern)
        formatter.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        // On failure the result is the moment of the call.
        Date()
    }
}
/**
 *  处理数字颜色
 * @param color 颜色
 * @param isBold 是否加粗
 */
fun String.formatNumberColor(color:Int = Color.parseColor("#339684"),isBold:Boolean = true):SpannableStringBuilder{
    val spannableStringBuilder = SpannableStringBuilder(this)
    // Each character is tested alone. For "up 25%", indices 3, 4 and 5 get spans. isDigit also
    // accepts non-ASCII Unicode digits.
    for (i in 0 until this.length) {
        if (this[i].isDigit() || this[i] == '%') {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(color),
                i, (i + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (isBold) {
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    i, (i + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    return spannableStringBuilder
}
/**  修改字符串颜色
 * @param color 字体颜色
 */
fun String.changeColor(
    changeText: Array<String>,
    color:Int = Color.parseColor("#339684"),
    startIndex:Int = 0): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(this)
    changeText.forEach {
        // Only the first occurrence of each text at or after startIndex is colored. A missing text
        // gives -1, which fails the check while startIndex is 0 or more.
        val index = this.indexOf(it, startIndex)
        if (index >= startIndex) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(color),
                index, (index + it.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannableStringBuilder
}
/**  修改字符串颜色
 * @param changeText，要修改的字符串
 * @param fontColor 字体颜色
 * @param fontSize 字体大小
 */
fun String.changeColor(
    changeText:String,
    fontColor:Int = Color.parseColor("#339684"),
    fontSize:Int? = null): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(this)
    for (i in 0 until this.length) {
        // changeText is compared with one character at a time, so only a one-character changeText
        // can match. Every occurrence of it is styled.
        if (this[i].toString() == changeText) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(fontColor),
                i, (i + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (fontSize != null) {
                // The true argument makes fontSize a dp value, not pixels.
                spannableStringBuilder.setSpan(
                    AbsoluteSizeSpan(fontSize, true),
                    i, (i + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    return spannableStringBuilder
}

/** MD5 32位加密 */
fun String.getMd5() : String {
    //创建信息摘要对象
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    // An MD5 digest is 16 bytes, so hex gives 32 uppercase characters. toByteArray encodes the
    // text as UTF-8.
    return bytes.hex
}
/**
 *  byteArray 转 16 进制
 */
val ByteArray.hex: String
    get() = joinToString(separator = "") { String.format("%02X", it) }
