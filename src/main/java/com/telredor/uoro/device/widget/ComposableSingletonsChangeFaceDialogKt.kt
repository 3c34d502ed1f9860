/*
 * Provides one shared Compose row-content lambda that shows a message saying this month's
 * face-change quota is used up.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsChangeFaceDialogKt {

    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text("本月换脸次数已用完，下个月再换吧")
    }
}
