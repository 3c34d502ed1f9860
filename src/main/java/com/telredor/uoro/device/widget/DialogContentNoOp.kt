/*
 * Stateless singleton callback; invoking it has no effect, returning Unit.
 */
package com.telredor.uoro.device.widget

internal object DialogContentNoOp : () -> Unit {
    override fun invoke() = Unit
}
