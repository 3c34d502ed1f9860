/*
 * Extension helpers for unit conversion, number and time formatting, and Compose colours. All
 * conversions use the system display metrics rather than those of a given context.
 */
package com.telredor.uoro.common_base.extend

import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.ui.graphics.Color
import com.teltarel.common.utils.log.LogUtils
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
    )

/**
 * With COMPLEX_UNIT_PX the value comes back unchanged.
 */
val Float.px: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX, this, Resources.getSystem().displayMetrics
    )

/**
 * The Int form truncates: at density 2.75, 1.dp computes 2.75 and returns 2.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

val Int.px: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX, toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

val Float.sp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics
    )

val Int.sp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

val Number.toBoolean: Boolean
    get() = this == 1

/**
 * Always shows exactly num fraction digits, rounding half up without grouping: 3.14159.keep()
 * gives "3.14" and 1234.5.keep(0) gives "1235". The decimal separator follows the default locale.
 */
fun Number.keep(num: Int = 2): String {
    return NumberFormat.getNumberInstance().apply {
        maximumFractionDigits = num
        minimumFractionDigits = num
        roundingMode = RoundingMode.HALF_UP
        isGroupingUsed = false
    }.format(this)
}

/**
 * The receiver is milliseconds since the epoch, formatted in the default time zone.
 */
fun Long.formatDate(pattern: String? = "yyyy-MM-dd HH:mm:ss"): String {
    return SimpleDateFormat(pattern, Locale.CHINESE).format(
        Date(this)
    )
}

/**
 * Splits milliseconds into whole hours, minutes and seconds, dropping leftover milliseconds; hours
 * are not capped at 24. For 3,725,000 ms this gives 1 h, 2 min and 5 s, so "01:02:05". Only the
 * HH, mm and ss tokens in pattern are replaced.
 */
fun Long.duration(pattern: String = "HH:mm:ss"): String {
    val hour = this / (60 * 60 * 1000)
    val minute = this % (60 * 60 * 1000) / (1000 * 60)
    val second = this % (60 * 60 * 1000) % (1000 * 60) / 1000

    val h = String.format("%02d", hour)
    val m = String.format("%02d", minute)
    val s = String.format("%02d", second)

    LogUtils.d("时长:$h:$m:$s")
    return pattern.replace("HH", h)
        .replace("mm", m)
        .replace("ss", s)
}

/**
 * Compose reads the Long as packed ARGB, so 0xFFFF0000 is opaque red.
 */
val Long.toColor: Color
    get() = Color(this)
