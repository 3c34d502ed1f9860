/*
 * Draws an editable single-line name cell inside a form row. BasicTextField reads nameState on
 * each composition and reports edits to a NameChangeHandler, which writes them back into the same
 * state. The field therefore shows exactly what the caller-owned state holds.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class NameField(
    private val nameState: MutableState<String>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The handler is remembered per nameState, so recompositions reuse one instance. The
        // decorationBox only wraps the inner field in a Box that centers it vertically at the
        // start.
        BasicTextField(value = nameState.value,
            onValueChange = remember(nameState) { NameChangeHandler(nameState) },
            modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(0.dp)
                .background(Color.Transparent),
            textStyle = TextStyle(
                color = Color(0xFF616569), fontSize = 15.sp
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    innerTextField()
                }
            }
        )


    }
}
