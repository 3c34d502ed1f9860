/*
 * Renders one row of a grid built from a flat list: the row index selects a slice of nColumns
 * items, and each item goes to PositionRadio together with the shared selected-position state.
 */
package com.telredor.uoro.device

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lays out one row of the position grid; empty cells are filled with spacers.
 */
@Composable
internal fun LazyItemScope.PositionRowContent(
    nColumns: Int,
    data: List<Position>,
    position: MutableState<Position>,
    index: Int
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        for (columnIndex in 0 until nColumns) {
            // Row-major mapping: with nColumns 3 and index 2, this row reads cells 6, 7 and 8.
            val cellIndex = index * nColumns + columnIndex
            if (cellIndex < data.size) {
                Box(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(16.dp),
                    contentAlignment = Alignment.Center,
                    propagateMinConstraints = true
                ) {
                    PositionRadio(

                        data[cellIndex],
                        position

                    )
                }
            } else {
                // The spacer takes the same weight as a filled cell, so a short last row keeps
                // full-row cell widths: 7 items in 3 columns leave two spacers in row 2.
                Spacer(Modifier.weight(1f, fill = true))
            }
        }
    }
}
