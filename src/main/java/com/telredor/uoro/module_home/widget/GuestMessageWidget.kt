package com.telredor.uoro.module_home.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Top-level values give every caller the same lambda instance on each recomposition.
 */
internal val `GuestMessageWidgetLambda$1`: @Composable (@Composable () -> Unit) -> Unit = @Composable { content ->
}

internal val `GuestMessageWidgetLambda$2`: @Composable (@Composable () -> Unit) -> Unit = @Composable {
}

internal val `GuestMessageWidgetLambda$3`: @Composable () -> Unit = @Composable {
}

/**
 * The RowScope receiver lets the body use row-only modifiers such as weight.
 */
internal val `GuestMessageWidgetLambda$4`: @Composable RowScope.() -> Unit = {
}

internal val `GuestMessageWidgetLambda$5`: @Composable RowScope.() -> Unit = @Composable {
}

internal val `GuestMessageWidgetLambda$6`: @Composable RowScope.() -> Unit = @Composable {
}

internal val `GuestMessageWidgetLambda$7`: @Composable RowScope.() -> Unit = @Composable {
}
