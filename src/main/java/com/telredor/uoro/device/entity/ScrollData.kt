/*
 * Pairs a headUrl string with a name, and neither may be null.
 */
package com.telredor.uoro.device.entity

data class ScrollData (
    val headUrl: String,
    val name: String
)
