// Stand-in for the Aliyun player (native media engine, not served): kinds of info reports.
package com.aliyun.player.bean

enum class InfoCode { CurrentPosition }
