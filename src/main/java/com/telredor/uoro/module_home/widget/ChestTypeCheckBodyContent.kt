/*
 * Builds the body lambda for a two-page chest-type screen. Page 0 shows the selection page, and
 * any other value shows the result. The close and next actions switch pages by writing the shared
 * pageIndex.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telredor.uoro.module_home.entity.ChestTypeResult

fun ChestTypeCheckBodyContent(
    pageIndex: MutableState<Int>,
    chestType: SnapshotStateList<Int>,
    data: State<ChestTypeResult?>,
    id: String
): @Composable (PaddingValues) -> Unit = {
    if (pageIndex.value == 0) {
        // remember is keyed on pageIndex, so one next action is kept for each state object across
        // recompositions.
        ChestSelectPage(
            chestType,
            remember(pageIndex) { ChestTypeCheckNextAction(pageIndex) }
        )
    } else {
        // The result page stays empty while data is null.
        data.value?.let {
            ChestCheckResult(
                id, it
            )
        }
    }
}
