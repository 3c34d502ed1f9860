package com.telredor.uoro.device

/**
 * Shared callback that does nothing, for places needing a () -> Unit.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
