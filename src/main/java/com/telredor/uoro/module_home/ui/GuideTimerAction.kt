/*
 * Launched as a callback, it scrolls the page past the helper area and then moves the guide mask
 * to step 3. Each call starts a coroutine in the given scope and reads helperRect at that moment.
 * The scroll target is the helper height plus DpUtils.dp2px(298) rounded. For example, a 100 px
 * height plus a 894 px conversion gives 994.
 */
package com.telredor.uoro.module_home.ui

import android.content.Context

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

import com.teltarel.common.utils.DpUtils

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 滚动对齐 Lambda：滚到小助手区域下方后推进引导步骤。
// 实现 Function0<Unit>。
internal class GuideTimerAction(
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
    private val helperRect: MutableState<Rect>,
    private val context: Context,
    private val guideIndex: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            scrollState.scrollTo(
                (helperRect.value.height + DpUtils.dp2px(context, 298.0f)).roundToInt()
            )
            // scrollTo suspends until the scroll ends, so the extra 150 ms wait delays setting
            // step 3 further.
            delay(150L)

            // 对齐完成后把遮罩推进到步骤 3。
            guideIndex.value = 3
        }
    }
}
