/*
 * Moves the chest-type screen to its result page by setting the shared page state to 1.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState

class ChestTypeCheckNextAction(
    private val pageIndex: MutableState<Int>
) : () -> Unit by (
        {
            pageIndex.value = 1
        }
        )
