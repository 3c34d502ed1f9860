package com.telredor.uoro.module_user.ui

import com.telredor.uoro.common_base.ble.UoroCommand

internal class MovingHealthCheck(private val fragment: UserFragment) : () -> Unit {
    override fun invoke() {
        // Movement uses its own switch command, which dismissal never turns off.
        UoroCommand.sendSwitchMoving()
        fragment.showGetHealthFileDialog("运动")
    }
}
