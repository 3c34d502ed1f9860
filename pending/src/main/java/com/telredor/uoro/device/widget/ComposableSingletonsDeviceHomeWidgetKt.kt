/*
 * Defines two replaceable composable row contents, each a white 12sp label followed by a 10 by 14
 * dp arrow icon, centred vertically in a nested Row.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telredor.uoro.module_equipment.R

@Suppress("TestFunctionName")
object `ComposableSingletons$DeviceHomeWidgetKt` {
    /**
     * As a var, this lambda can be swapped by code in the module before it is composed; it needs a
     * RowScope receiver, so it can only be invoked inside a row scope.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "查看", color = Color.White, fontSize = 12.sp)
            Image(
                painterResource(R.mipmap.ic_more_arrow),
                null,
                Modifier.width(10.dp).height(14.dp)
            )
        }
    }

    /**
     * Same layout and sizes as lambda_1; only the label string differs.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "更多", color = Color.White, fontSize = 12.sp)
            Image(
                painterResource(R.mipmap.ic_more_arrow),
                null,
                Modifier.width(10.dp).height(14.dp)
            )
        }
    }
}
