/*
 * Adds a tap handler that shows no press feedback. Wrapping it in composed lets remember run
 * during composition, so a plain modifier chain can use it and each element keeps its own
 * interaction source.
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
    // 创建或记住一个 MutableInteractionSource
    val interactionSource = remember { MutableInteractionSource() }

    // 返回配置好的 clickable 修饰符
    clickable(
        interactionSource = interactionSource, // 设置交互源
        indication = null, // 移除水波纹效果
        enabled = enabled, // 设置可点击性
        onClick = onClick // 设置点击事件回调
    )
}
