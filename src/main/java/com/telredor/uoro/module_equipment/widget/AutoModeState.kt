/*
 * Enumerates three states, INIT, RUNNING and COMPLETE, whose ordinals follow that order.
 */
package com.telredor.uoro.module_equipment.widget

enum class AutoModeState {
    INIT, RUNNING, COMPLETE
}
