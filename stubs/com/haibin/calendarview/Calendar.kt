// Stand-in for CalendarView's Calendar (not served): a day (month 1..12) with its scheme marks; toString() is
// the yyyyMMdd key of the scheme map.
package com.haibin.calendarview

import java.io.Serializable

class Calendar : Serializable {
    var year = 0
    var month = 0
    var day = 0
    var schemeColor = 0
    var scheme: String? = null
    var schemes: MutableList<Scheme>? = null

    class Scheme(var color: Int = 0, var text: String? = null) : Serializable

    fun addScheme(scheme: Scheme) {
        (schemes ?: ArrayList<Scheme>().also { schemes = it }).add(scheme)
    }

    fun addScheme(color: Int, text: String) = addScheme(Scheme(color, text))

    override fun toString() = String.format("%d%02d%02d", year, month, day)
}
