/*
 * Stores two ready-made RowScope content lambdas, each drawing one Text label, so any caller gets
 * the same instances on every composition.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda gets its own integer key and an untracked flag from composableLambdaInstance; the
 * cast restores the RowScope receiver type.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
object `ComposableSingletons$WaistToHeightRatioWidgetKt` {
    // Content of the outlined "edit" button
    internal val lambda_1: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-985534957, false, @Composable { _: RowScope ->
            Text("\u4fee\u6539")
        }) as @Composable RowScope.() -> Unit

    // Content of the outlined "close" button
    internal val lambda_2: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-985542505, false, @Composable { _: RowScope ->
            Text("\u5173\u95ed")
        }) as @Composable RowScope.() -> Unit
}
