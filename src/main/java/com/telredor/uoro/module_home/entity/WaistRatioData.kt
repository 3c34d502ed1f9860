/*
 * Holds a waist result: integer height and waist, a Float ratio, age, type and text fields, all
 * non-null.
 */
package com.telredor.uoro.module_home.entity

data class WaistRatioData(
    val age: Int,
    val desc: String,
    val harmProposal: String,
    val headUrl: String,
    val height: Int,
    val name: String,
    val ratio: Float,
    val type: Int,
    val waist: Int
)
