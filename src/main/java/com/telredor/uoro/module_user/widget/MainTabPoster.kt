/*
 * When invoked, posts 1 on the "main_tab" LiveEventBus channel after 100 ms.
 */
package com.telredor.uoro.module_user.widget

import com.jeremyliao.liveeventbus.LiveEventBus

object MainTabPoster : () -> Unit {
    override fun invoke() {
        LiveEventBus.get("main_tab", Int::class.java).postDelay(1, 100L)
    }
}
