/*
 * Immutable value holding bad and happy mood scores, a rate, tips and a motto with its author.
 */
package com.telredor.uoro.module_home.entity

data class MoodCountVO(
    val author: String,
    val badScore: Int,
    val happyScore: Int,
    val isEdit: Int,
    val mottoContent: String,
    val rate: Float,
    val tips: String
)
