// Stand-in for the Aliyun player (native media engine, not served): makes the stand-in player.
package com.aliyun.player

import android.content.Context

object AliPlayerFactory {
    @JvmStatic
    fun createAliPlayer(context: Context?) = AliPlayer()
}
