/*
 * Carries every MsgEvent over one LiveEventBus channel named by KEY. post with the default delay
 * of 0 sends at once. observe ties the listener to the owner's lifecycle.
 */
package com.teltarel.arch.common

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus

class MsgEvent<T>(val msgType: Any? = null, val msg: String? = null, val data: T? = null)

/** App-wide message channel: every post reaches each observer. */
object Bus {
    private const val KEY = "com.teltarel.arch.common.Bus"

    @JvmStatic
    @JvmOverloads
    fun post(event: MsgEvent<*>, delay: Long = 0) {
        LiveEventBus.get<MsgEvent<*>>(KEY).postDelay(event, delay)
    }

    fun observe(owner: LifecycleOwner, observer: (MsgEvent<*>) -> Unit) {
        LiveEventBus.get<MsgEvent<*>>(KEY).observe(owner) { observer(it) }
    }
}
