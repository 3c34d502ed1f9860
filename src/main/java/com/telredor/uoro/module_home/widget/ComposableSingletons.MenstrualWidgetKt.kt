/*
 * Keeps two shared RowScope button-content lambdas, each showing one Text label, created once when
 * the object initialises and then reused.
 */
package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Keys differ per lambda and from the other widget's; false marks each untracked, and the cast
 * reattaches the RowScope receiver.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
object `ComposableSingletons$MenstrualWidgetKt` {
    // Content of the outlined "edit" button
    internal val lambda_1: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-985542323, false, @Composable { _: RowScope ->
            Text("\u4fee\u6539")
        }) as @Composable RowScope.() -> Unit

    // Content of the outlined "close" button
    internal val lambda_2: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-985541679, false, @Composable { _: RowScope ->
            Text("\u5173\u95ed")
        }) as @Composable RowScope.() -> Unit
}
