/*
 * Immutable value linking member and project ids with day count, ratio and times fields.
 */
package com.telredor.uoro.module_home.entity

data class MyProjectVO(
    val blanceDays: Int,
    val categroyId: Int,
    val memberId: String,
    val projectId: String,
    val ratio: Float,
    val severalTimes: Int
)
