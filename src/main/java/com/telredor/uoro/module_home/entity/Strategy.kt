/*
 * One named entry with ratio, status and type, held in ProjectStrategy's strategyList.
 */
package com.telredor.uoro.module_home.entity

data class Strategy(
    val name: String,
    val ratio: Float,
    val status: Int,
    val type: Int
)
