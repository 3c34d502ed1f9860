/*
 * Keeps one Compose column-content lambda as a shared object field. It places a single
 * caregiver-switch label centered in a full-width row at the top of whatever column slot it is
 * given.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ComposableSingletonsCaregiverWidgetKt {

    /**
     * Runs only with a ColumnScope receiver. fillMaxWidth lets Arrangement.Center center the text
     * across the whole column width.
     */
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The label reads "switch caregiver".
            Text("切换护理人")
        }
    }
}
