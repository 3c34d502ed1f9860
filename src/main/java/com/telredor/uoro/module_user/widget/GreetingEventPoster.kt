/*
 * When invoked, posts 10086 to "main_tab" after 150 ms, then false to "myalldevice" after 300 ms.
 */
package com.telredor.uoro.module_user.widget

import com.jeremyliao.liveeventbus.LiveEventBus

object GreetingEventPoster : () -> Unit {
    override fun invoke() {
        LiveEventBus.get("main_tab", Int::class.java).postDelay(10086, 150L)
        LiveEventBus.get<Boolean>("myalldevice" ).postDelay(false, 300L)
    }
}
