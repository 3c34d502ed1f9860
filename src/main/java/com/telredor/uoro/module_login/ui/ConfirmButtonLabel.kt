/*
 * Composable button label that shows a fixed confirm text, callable only inside a RowScope such as
 * a button's content.
 */
package com.telredor.uoro.module_login.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.ConfirmButtonLabel() {
    Text("确定")
}
