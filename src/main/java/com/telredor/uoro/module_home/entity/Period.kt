/*
 * Immutable value holding last-period and next-period strings, a ratio, a head URL and integer
 * age, period and type fields.
 */
package com.telredor.uoro.module_home.entity

data class Period(
    val age: Int,
    val headUrl: String,
    val lastPeriod: String,
    val nextPeriodMessage: String,
    val ratio: Float,
    val period: Int,
    val type: Int
)
