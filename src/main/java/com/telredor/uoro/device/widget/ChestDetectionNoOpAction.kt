/*
 * Callback-shaped action that does nothing when invoked, returning immediately with no effects.
 */
package com.telredor.uoro.device.widget

class ChestDetectionNoOpAction
    : () -> Unit {

    override fun invoke() {
        // do nothing
    }
}
