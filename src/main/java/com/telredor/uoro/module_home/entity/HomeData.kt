/*
 * Groups scores, category fields and several nested value objects into one immutable value. Only
 * breastWearVO, dietInfoVO and expertHomeVo are nullable, so callers must handle their absence.
 */
package com.telredor.uoro.module_home.entity

data class HomeData(
    val activeRatio: Float,
    val activeScore: Int,
    val beautifulchestVO: SportVideoEntity,
    val breastWearVO: BreastWearVO?,
    val categoryName: String,
    val categroyId: String,
    val dietInfoVO: DietInfoVO?,
    val moodCountVO: MoodCountVO,
    val myProjectVO: MyProjectVO,
    val periodVO: PeriodVO,
    val sleepVO: SleepVO,
    val smallHelperUrl: String,
    val tipsVO: TipsVO,
    val expertHomeVo: ExpertHomeVo?
)
