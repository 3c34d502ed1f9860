/*
 * Groups a birth day string, last period string and integer period error; no field may be null.
 */
package com.telredor.uoro.module_home.entity

data class UpdatePeriodReq(
    val birthDay: String,
    val lastPeriod: String,
    val periodError: Int
)
