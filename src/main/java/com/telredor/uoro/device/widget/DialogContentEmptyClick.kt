/*
 * Shared stateless callback whose invoke does nothing and returns Unit.
 */
package com.telredor.uoro.device.widget

internal object DialogContentEmptyClick : () -> Unit {
    override fun invoke() = Unit
}
