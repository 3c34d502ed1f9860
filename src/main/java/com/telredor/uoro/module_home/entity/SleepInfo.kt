/*
 * Mutable sleep record whose fields all default to null, so SleepInfo() needs no arguments.
 */
package com.telredor.uoro.module_home.entity

data class SleepInfo(
    //梦境！
    var dreamFrequency:Int?=null,
    var interrupt:Int?=null,
        //睡眠时间
    var sleepDuration:Int?=null,
    var sleepQuality:Int?=null,
    var startSleep:Int?=null,
)
