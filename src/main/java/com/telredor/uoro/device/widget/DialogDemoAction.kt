/*
 * Defines an action lambda with an empty body, so invoking it does nothing.
 */
package com.telredor.uoro.device.widget

internal val DialogDemoAction: () -> Unit = {
}
