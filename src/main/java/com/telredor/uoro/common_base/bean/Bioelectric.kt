package com.telredor.uoro.common_base.bean

/**
 * minute and second are var so the time can change in place; the other fields are fixed once
 * built.
 */
data class Bioelectric(
    val status: Int = 0,
    val initCountDown: Int=0,
    val mode: Int = 0,
    val gear: Int = 0,
    var minute: Int = 0,
    var second: Int = 0,
    val times: Int = 0,
    val battery: Int = 100,//电池电量
) {
    /**
     * battery is left out of this string.
     */
    override fun toString(): String {
        return "Bioelectric(status=$status, initCountDown=$initCountDown, mode=$mode, gear=$gear, minute=$minute, second=$second, times=$times)"
    }

    // Only the remaining time (minute and second) is compared
    override fun equals(other: Any?): Boolean {
        other as Bioelectric?
        if (other != null) {
            if (minute == other.minute
                && second == other.second
            ) {
                return true
            }
            return false
        }
        return false
    }

    /**
     * Folds the fields compared in equals (minute and second), using the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = minute
        result = 31 * result + second
        return result
    }
}
