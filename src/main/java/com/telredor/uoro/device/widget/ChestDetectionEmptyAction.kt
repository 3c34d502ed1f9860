/*
 * No-argument action with an empty body, for places that require a callback.
 */
package com.telredor.uoro.device.widget

class ChestDetectionEmptyAction
    : () -> Unit {

    override fun invoke() {
        // do nothing
    }
}
