/*
 * A factory that returns a new MutableState starting at false on each call, so every caller gets
 * an independent flag.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * desc : 不要显示提示状态
 */
internal object DoNotShowRationaleState: () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)

}
