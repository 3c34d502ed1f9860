/*
 * Declared in order INIT, RUNNING, COMPLETE, so ordinal comparisons follow that sequence.
 */
package com.telredor.uoro.device.widget

/**自动模式 循环节点状态*/
 enum class  AutoModeState {
     INIT,
     RUNNING,
     COMPLETE
}
