package com.telredor.uoro.module_login.widget

/** A region and its calling code; lists sort by the region's first letter, as the side bar indexes them. */
data class PhoneCode(val region: String, val areaCode: String) : Comparable<PhoneCode> {
    val firstLetter: String get() = region.take(1).uppercase()

    override fun compareTo(other: PhoneCode) = compareValuesBy(this, other, { it.firstLetter }, { it.region })
}
