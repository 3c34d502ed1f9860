/*
 * Draws an editable single-line phone cell in a form row, using a phone keyboard. The field shows
 * phoneState, with null treated as empty text, and sends each edit to a PhoneChangeHandler. That
 * handler writes the edit back only when it fits the length limit. So the state stays null until
 * the first accepted edit, and the displayed text never exceeds 11 characters.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class PhoneField(
    private val phoneState: MutableState<String?>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Remembering the handler per phoneState keeps one instance across recompositions, while a
        // new state object gets a new handler bound to it.
        BasicTextField(
            value = phoneState.value ?: "",
            onValueChange = remember(phoneState) { PhoneChangeHandler(phoneState) },
            modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(0.dp)
                .background(Color.Transparent),
            textStyle = TextStyle(
                color = Color(0xFF616569), fontSize = 15.sp
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone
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
