/*
 * Moves the guide to step 1 by writing 1 into the shared guideIndex state.
 */
package com.telredor.uoro.module_home.ui

import androidx.compose.runtime.MutableState

/**
 * Description:切换到第1步引导
 */
class GuideIndexOneAction(private val guideIndex: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        guideIndex.value = 1
    }
}
