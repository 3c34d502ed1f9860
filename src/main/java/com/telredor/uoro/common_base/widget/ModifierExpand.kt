/*
 * Provides a Modifier extension that makes an element clickable with no ripple or other press
 * indication.
 */
package com.telredor.uoro.common_base.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * modifier 拓展字段 无点击波纹
 */
fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // composed gives each element its own interaction source, remembered across recompositions.
    // When enabled is false, clicks are not handled.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}
