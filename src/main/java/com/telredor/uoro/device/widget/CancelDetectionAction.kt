/*
 * Wraps a Boolean detection callback as a no-argument action whose argument is fixed.
 */
package com.telredor.uoro.device.widget

/** 调用 onClickDetection(false) */
class CancelDetectionAction(
    private val onClickDetection: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onClickDetection(false)
    }
}
