/*
 * Immutable diet and recipe content record; brief, cover and yesterday may be null.
 */
package com.telredor.uoro.module_home.entity

data  class DietInfoVO (
    val brief: String?,
    val cover: String?,
    val dietContent: String,
    val eatWarn: String,
    val isEdit: Int,
    val recipeContent: String,
    val recipeId: Int,
    val yesterday: Int?,
)
