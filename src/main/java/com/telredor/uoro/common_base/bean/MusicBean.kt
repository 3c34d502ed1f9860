/*
 * Holds one music track's details; every field has an empty or zero default, so an instance can be
 * built from any subset of values.
 */
package com.telredor.uoro.common_base.bean

data class MusicBean(

    val createTime: String = "",
    val createUserId: Long = 0,
    val duration: Long = 0,
    val id: Long = 0,
    val musicStyleId: Long = 0,
    val musicStyleName: String = "",
    val name: String = "",
    val note: String = "",
    val playDuration: Int = 0,
    val playEndTime: String = "",
    val playStartTime: String = "",
    val playTimes: Int = 0,
    val size: Int = 0,
    val type: Int = 0,
    val url: String = ""

)
