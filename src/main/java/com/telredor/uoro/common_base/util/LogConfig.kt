/*
 * Mutable holder for three integer log settings, each defaulting to zero.
 */
package com.telredor.uoro.common_base.util

data class LogConfig(
    var everyUploadNum: Int = 0,
    var everyUploadSecond: Int = 0,
    var openLog: Int = 0
)
