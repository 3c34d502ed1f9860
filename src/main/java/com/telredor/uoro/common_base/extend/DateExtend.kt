/*
 * Date helpers: pattern formatting in the Chinese locale, and whole years of age counted from a
 * birth date.
 */
package com.telredor.uoro.common_base.extend

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.format(pattern: String = "yyyy-MM-dd HH:mm:ss"): String = SimpleDateFormat(pattern, Locale.CHINESE).format(this)

/** 周岁 */
fun Date.toAge(): Int {
    val birth = Calendar.getInstance().apply { time = this@toAge }
    val now = Calendar.getInstance()
    // Month (counted from 0) times 100 plus day: 15 March gives 215 and 14 March gives 214, so a
    // day before the birthday subtracts a year.
    val day = { c: Calendar -> c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH) }
    val age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
    return if (day(now) < day(birth)) age - 1 else age
}
