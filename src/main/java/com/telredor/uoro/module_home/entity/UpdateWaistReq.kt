/*
 * Groups a birth day string with integer height and waist; every field is non-null.
 */
package com.telredor.uoro.module_home.entity

data class UpdateWaistReq(
    val birthDay: String,
    val height: Int,
    val waist: Int
)
