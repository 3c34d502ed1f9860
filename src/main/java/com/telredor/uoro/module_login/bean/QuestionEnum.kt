/*
 * Maps each basic-info question id from 0 to 7 to a field name and a Chinese display label, and
 * finds a question by its id.
 */
package com.telredor.uoro.module_login.bean

enum class QuestionEnum(
    private val questionId: Int,
    private val fieldName: String,
    private val questionName: String) {

    GENDER(0, "gender", "性别"),    //性别
    BIRTHDAY(1, "birthday", "出生日期"),    //出生日期
    HEIGHT(2, "height", "身高"),    //身高
    WEIGHT(3, "weight", "体重"),    //体重
    UPBUST(4, "upbust", "罩杯"),    //罩杯
    LASTPERIOD(5, "lastperiod", "最近一次经期"),     //   最近一次经期
    PERIODERROR(6, "perioderror", "经期误差"),     //经期误差
    WAISTLINE(7, "waistline", "腰围");    //腰围


    fun getFieldName() = fieldName

    fun getQuestionId() = questionId

    fun getQuestionName() = questionName

    companion object {
        /**
         * Scans values() in declaration order and returns the first entry whose id matches, so
         * findQuestionById(3) gives WEIGHT while any id outside 0–7, such as 8, gives null.
         */
        fun findQuestionById(questionId: Int): QuestionEnum? {
            for (qe in values()) {
                if (qe.getQuestionId() == questionId) {
                    return qe
                }
            }
            return null
        }
    }
}
