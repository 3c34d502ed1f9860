/*
 * Composable that remembers a flag, false at first, and passes it with an empty content lambda to
 * ComposeBottomDialog.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.telredor.uoro.common_base.widget.ComposeBottomDialog

@Composable
fun CaregiverWidget() {

    val isShowDialog = remember { mutableStateOf(false) }

    ComposeBottomDialog(isShowDialog , {
    })

}
