/*
 * Shared callback that does nothing when invoked.
 */
package com.telredor.uoro.device

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
