/*
 * Builds radio-style selection in Compose around one shared MutableState: Radio makes its content
 * clickable and tells it whether the group's value equals its own item, while RadioGroup emits one
 * Radio per list entry. Selection changes only when something writes group.value; if a custom
 * onClick is given, that handler must do the write itself.
 */
package com.telredor.uoro.common_base.widget.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
fun <T> Radio(
    group: MutableState<T>,
    current: T,
    onClick: ((T) -> Unit)? = null,
    modifier: Modifier = Modifier
        .wrapContentWidth()
        .wrapContentHeight(),
    content: @Composable (Boolean) -> Unit
) {
    // Without a custom handler, a click selects this item in the group
    val clicked = onClick ?: remember(group) {
        { value: T -> group.value = value }
    }
    // The caller's modifier is extended here, so RadioGroup's single modifier is applied to every
    // item.
    Box(
        modifier = modifier.composed {
            clickable {
                clicked(current)
            }
        },
        contentAlignment = Alignment.TopStart
    ) {
        // Uses equals, so equal entries in data are all shown selected together.
        content(group.value == current)
    }
}

@Composable
fun <T> RadioGroup(
    group: MutableState<T>,
    modifier: Modifier = Modifier
        .wrapContentWidth()
        .wrapContentHeight(),
    data: List<T>,
    onClick: ((T) -> Unit)? = null,
    tab: @Composable (T, Int, Boolean) -> Unit
) {
    // Items go straight into the caller's layout; no container is added here.
    data.forEachIndexed { index, item ->
        Radio(
            group = group,
            current = item,
            modifier = modifier,
            onClick = onClick,
            content = { selected ->
                tab(item, index, selected)
            }
        )
    }
}
