/*
 * No-argument handler that posts the integer 2 on the "switch_robot_status" LiveEventBus channel.
 */
package com.telredor.uoro.module_equipment.ui.device

import com.jeremyliao.liveeventbus.LiveEventBus

internal object RobotActionSwitchOn : Function0<Unit> {
    override fun invoke() {
        LiveEventBus.get<Int>("switch_robot_status").post(2)
    }
}
