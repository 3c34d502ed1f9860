/*
 * Immutable sleep view data; every field except isEdit may be null.
 */
package com.telredor.uoro.module_home.entity

data class SleepVO(
    val bloodList: List<Blood>?,
    val hourStr: String?,
    val isEdit: Int,
    val moment: String?,
    val monentContent: String?,
    val sleepUrl: String?
)
