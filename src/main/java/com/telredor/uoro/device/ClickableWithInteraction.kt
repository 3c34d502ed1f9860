/*
 * Makes a modifier clickable with no press indication. Because it is composed, each use site gets
 * its own remembered interaction source.
 */
package com.telredor.uoro.device

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

private fun Modifier.clickableWithInteraction(
    enabled: Boolean,
    onClick: () -> Unit
): Modifier = composed {
    // Remembered so the same source survives recomposition rather than being rebuilt each time.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}
