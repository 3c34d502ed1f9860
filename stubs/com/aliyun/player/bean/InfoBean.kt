// Stand-in for the Aliyun player (native media engine, not served): one info report.
package com.aliyun.player.bean

class InfoBean(val code: InfoCode, val extraValue: Long)
