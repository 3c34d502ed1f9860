package com.telredor.uoro.device

import androidx.compose.runtime.MutableState

/**
 * Update the position to the specified [Position] value.
 */
internal object SetPositionValue : (MutableState<Position>, Position) -> Unit {
    /**
     * Assigning value makes Compose recompose whatever reads this state.
     */
    override fun invoke(position: MutableState<Position>, value: Position) {
        position.value = value
    }
}
