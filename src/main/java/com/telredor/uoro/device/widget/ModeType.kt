package com.telredor.uoro.device.widget

/** Mode type of a care session as the device screens show it (work_data.mode_type). */
enum class ModeType(val alias: String) {
    AUTO("自动模式"),
    SINGLE("单一模式"),
}
