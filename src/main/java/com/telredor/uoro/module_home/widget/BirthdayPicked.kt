/*
 * Callback that stores a picked date as epoch milliseconds in shared Compose state, logging it
 * first.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState

import java.util.Date

class BirthdayPicked(private val birthday: MutableState<Long>) : (Date) -> Unit {
    override fun invoke(date: Date) {
        println("生日:$date")
        birthday.value = date.time
    }
}
