/*
 * Callback that writes each received boolean into the toolbar visibility state.
 */
package com.telredor.uoro.device

import androidx.compose.runtime.MutableState

/**
 * 处理 isShowToolBar 状态改变
 */
class ToolBarVisibility(private val isShowToolBar: MutableState<Boolean>) : (Boolean)->Unit{
    override fun invoke(data: Boolean) {
        isShowToolBar.value = data
    }
}
