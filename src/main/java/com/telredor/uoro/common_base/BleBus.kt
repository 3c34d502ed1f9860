package com.telredor.uoro.common_base

import com.telredor.uoro.common_base.bean.ConnectBus
import com.jeremyliao.liveeventbus.LiveEventBus

/** Posts a Bluetooth event on LiveEventBus "BleBus", after [delay] ms when given. */
fun BleBus(bus: ConnectBus, delay: Long = 0) {
    val event = LiveEventBus.get(ConnectBus.KEY, ConnectBus::class.java)
    if (delay > 0) event.postDelay(bus, delay) else event.post(bus)
}
