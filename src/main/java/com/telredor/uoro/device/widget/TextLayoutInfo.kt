/*
 * Pairs a measured text width with its container's width.
 */
package com.telredor.uoro.device.widget

internal data class TextLayoutInfo(
    val textWidth: Int,
    val containerWidth: Int
)
