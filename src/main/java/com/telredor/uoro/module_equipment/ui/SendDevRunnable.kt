/*
 * Calls UoroCommand.sendDev with argument 1 each time it is run.
 */
package com.telredor.uoro.module_equipment.ui

import com.telredor.uoro.common_base.ble.UoroCommand

class SendDevRunnable : Runnable {
    override fun run() {
        UoroCommand.sendDev(1)
    }
}
