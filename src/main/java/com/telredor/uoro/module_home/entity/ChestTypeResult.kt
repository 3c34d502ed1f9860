/*
 * Immutable record of six strings: a breast's id, number, shape, feature, trouble and URL.
 */
package com.telredor.uoro.module_home.entity

data class ChestTypeResult(
    val breastFeature: String,
    val breastId: String,
    val breastNumber: String,
    val breastShape: String,
    val breastTrouble: String,
    val breastUrl: String
)
