/*
 * Immutable data class holding the values for one page; the list and every nested value object are
 * nullable, so consumers must handle missing sections.
 */
package com.telredor.uoro.common_base.bean

data class MePageData(

    val isHavewHealthData: Int,
    val likeMe: String,
    val mostNursingPart: String,
    val nursingTip: String,
    val focusUnreadNum: Int,
    val recentUseRecStaList: List<RecentUseRecSta>?,
    val userRankVO: UserRankVO?,
    val activeVO: ChartVO?,
    val moodVO: ChartVO?,
    val dataProgressVO: InfoProgress?,
    val userBloodPressureVO: UserBloodPressureVO?)
