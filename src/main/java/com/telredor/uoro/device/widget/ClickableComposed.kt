/*
 * Wraps an enabled flag and a click callback as a callable that, when invoked inside composition,
 * makes the given Modifier clickable without any visual press feedback.
 */
package com.telredor.uoro.device.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class ClickableComposed(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        //关闭点击的水波纹效果
        val interactionSource = remember { MutableInteractionSource() }
        return composed
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
    }
}
