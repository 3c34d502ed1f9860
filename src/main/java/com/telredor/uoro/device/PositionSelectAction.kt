package com.telredor.uoro.device

import androidx.compose.runtime.MutableState

/**
 * Passes the selected [Position] to [onSelect] together with the second position state.
 */
internal class PositionSelectAction(

    private val onSelect: (MutableState<Position>, Position) -> Unit,
    private val secondPosition: MutableState<Position>
) : (Position) -> Unit {
    /**
     * Puts the stored state first and the chosen value second, matching onSelect's parameter
     * order.
     */
    override fun invoke(value: Position) =

        onSelect(secondPosition, value)

}
