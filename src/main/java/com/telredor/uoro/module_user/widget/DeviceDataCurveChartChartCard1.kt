/*
 * Internal singleton taking no arguments; calling invoke does nothing.
 */
package com.telredor.uoro.module_user.widget

internal object DeviceDataCurveChartChartCard1: () -> Unit {
    override fun invoke() {

    }
}
