package com.telredor.uoro.device.widget

/**
 * Shared mutable no-op. Reassigning it changes behaviour for every caller that reads it.
 */
@Suppress("TestFunctionName")
object ComposableSingletonsRobotWidgetKt4_1_1 {
    // Click handler that does nothing.
    var lambda2: () -> Unit = {}
}
