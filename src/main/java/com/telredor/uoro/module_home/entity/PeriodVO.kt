/*
 * Immutable value holder whose equality and copies compare all six fields.
 */
package com.telredor.uoro.module_home.entity

data class PeriodVO(
    val isPeriod: Int,
    val lastPeriod: String,
    val periodDays: Int,
    val periodDesc: String,
    val ratio: Float,
    val type: Int
)
