/*
 * Ends the guide by setting step 5, posting false on the "Mask" LiveEventBus channel and storing 5
 * under "Mask" in the default MMKV.
 */
package com.telredor.uoro.module_home.ui

import androidx.compose.runtime.MutableState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV

/**
 * Description:关闭引导层动作
 */
class MaskDismissAction(private val guideIndex: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        guideIndex.value = 5
        LiveEventBus.get<Boolean>("Mask").post(false)
        MMKV.defaultMMKV().encode("Mask", 5)
    }
}
