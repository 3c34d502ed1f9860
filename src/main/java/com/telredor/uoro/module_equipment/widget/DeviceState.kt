package com.telredor.uoro.module_equipment.widget

/** What the controller prototype shows: connected and idle, running, paused, or disconnected. */
enum class DeviceState {
    CONNECT, START, PAUSE, DISCONNECT
}
