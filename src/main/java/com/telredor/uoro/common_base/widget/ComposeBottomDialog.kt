/*
 * Shows a sheet anchored to the bottom of a Compose Dialog while the caller's Boolean state is
 * true, and hides it by setting that state to false. The caller owns that state. A full-size
 * transparent Box acts as a backdrop whose click closes the dialog. A white Column with rounded
 * top corners consumes its own clicks, so taps on the content do not reach the Box.
 */
package com.telredor.uoro.common_base.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ComposeBottomDialog(
    isShow: MutableState<Boolean>,
    content: @Composable ColumnScope.() -> Unit
) {
    if (isShow.value) {
        // onDismissRequest is empty, so dismiss requests from the Dialog leave isShow unchanged.
        // In this function, only a click on the Box clears isShow.
        Dialog(onDismissRequest = { }, properties = DialogProperties()) {
            // Only the top corners are set to 28dp. The bottom corners keep the values from the
            // theme's large shape.
            val shape = MaterialTheme.shapes.large.copy(
                topStart = CornerSize(28.dp),
                topEnd = CornerSize(28.dp)
            )
            Box(
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth()
                    .clickable { isShow.value = false }
                    .fillMaxHeight(1f),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The empty clickable with no indication consumes taps on the sheet. Without it,
                // those taps would fall through to the Box and close the dialog.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(shape)
                        .background(Color.White)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { }
                        .padding(26.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The caller's content is laid out in ColumnScope, stacked from the top and
                    // start-aligned inside 26dp padding.
                    content()
                }
            }
        }
    }
}
