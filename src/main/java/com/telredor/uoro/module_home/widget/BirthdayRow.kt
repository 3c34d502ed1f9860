/*
 * Shows the birthday cell of a form row as a full-size clickable box that displays the
 * caller-owned birthdayState as a date string. A tap runs ShowBirthdayAction, which raises
 * isShowBirthdayDialog so the caller can open a date picker. The class is itself the RowScope
 * content lambda.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.telredor.uoro.common_base.extend.formatDate

class BirthdayRow(
    private val isShowBirthdayDialog: MutableState<Boolean>,
    private val birthdayState: MutableState<Long?>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        rowScope.run {
            val modifier = Modifier.fillMaxWidth().fillMaxHeight().align(Alignment.CenterVertically)
            // The click handler is remembered per flag state, so recompositions reuse one
            // ShowBirthdayAction instead of creating a new one each time.
            remember(isShowBirthdayDialog) { ShowBirthdayAction(isShowBirthdayDialog) }.run {
                val clickAction = this
                Box(
                    modifier = modifier.clickable(onClick = clickAction),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // A null birthday shows empty text; otherwise formatDate is given the
                    // yyyy/MM/dd pattern.
                    val birdayStr = birthdayState.value?.formatDate("yyyy/MM/dd") ?: ""
                    Text(
                        text = birdayStr,
                        maxLines = 1,
                        style = TextStyle(color = Color(0xFF616569), fontSize = 15.sp)
                    )
                }
            }
        }
    }

}
