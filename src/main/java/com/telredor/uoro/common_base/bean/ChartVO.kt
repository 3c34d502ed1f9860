/*
 * Holds one chart's data: a list of score entries, a unit string and a usage date. Two charts are
 * equal only when all three fields match.
 */
package com.telredor.uoro.common_base.bean

import java.util.ArrayList

data class ChartVO(val scoreVOList: ArrayList<ScoreVO>, val unit: String, val useDate: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartVO) return false
        // ArrayList equality compares elements pairwise in order, so the same scores in a
        // different order make two charts unequal.
        if (scoreVOList != other.scoreVOList) return false
        if (unit != other.unit) return false
        if (useDate != other.useDate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = scoreVOList.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + useDate.hashCode()
        return result
    }
}
