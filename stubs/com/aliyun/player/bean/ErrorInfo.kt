// Stand-in for the Aliyun player (native media engine, not served): a playback error.
package com.aliyun.player.bean

data class ErrorInfo(val msg: String?)
