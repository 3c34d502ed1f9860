/*
 * Holds shared Compose row-content lambdas, each rendering one fixed text label: acknowledge,
 * restart, disconnect or next step.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsChestDetectionWidgetKt {

    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text("知道了")
    }

    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text("重新开始")
    }

    /**
     * Shows the same disconnect text as lambda-12, but the two are separate objects, so changing
     * one does not change the other.
     */
    internal val `lambda-10`: @Composable RowScope.() -> Unit = {
        Text("断开连接")
    }

    /**
     * Identical to lambda-13, and editing this label leaves that one unchanged.
     */
    internal val `lambda-11`: @Composable RowScope.() -> Unit = {
        Text("下一步")
    }

    internal val `lambda-12`: @Composable RowScope.() -> Unit = {
        Text("断开连接")
    }

    internal val `lambda-13`: @Composable RowScope.() -> Unit = {
        Text("下一步")
    }
}
