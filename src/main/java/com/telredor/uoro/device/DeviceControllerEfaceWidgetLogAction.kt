/*
 * Function object that writes one fixed debug log line when invoked.
 */
package com.telredor.uoro.device

import android.util.Log

object DeviceControllerEfaceWidgetLogAction: () -> Unit {
    override fun invoke() {
        Log.d("TAG","少时诵诗书")
    }
}
