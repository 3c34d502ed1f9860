/*
 * Back handler: on page 1 it returns to the selection page, and on any other page value it
 * finishes the activity through AppManager.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.runtime.MutableState
import com.teltarel.arch.utils.AppManager

class ChestTypeCheckCloseAction(
    private val pageIndex: MutableState<Int>
) : () -> Unit by (
        {
            if (pageIndex.value == 1) {
                pageIndex.value = 0
            } else {
                AppManager.finishActivity()
            }
        }
        )
