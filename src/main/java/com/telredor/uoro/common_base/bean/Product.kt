/*
 * Immutable product record with an integer id, two price fields, settlement period and status,
 * plus a name.
 */
package com.telredor.uoro.common_base.bean

data class Product (
    val id: Int,
    val maxPrice: Int,
    val minPrice: Int,
    val name: String,
    val settlementPeriod: Int,
    val status: Int,
)
