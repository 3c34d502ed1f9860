/*
 * Builds a Modifier extension that sends clicks to onClick without any visual indication, and
 * ignores them while enabled is false.
 */
package com.telredor.uoro.device

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * @description 逻辑 lambda
 */
class GearEfaceClickable(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    fun Modifier.applyClickable(): Modifier {
        // remember ties one interaction source to the caller's composition so it survives
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        return clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick
        )
    }
}
