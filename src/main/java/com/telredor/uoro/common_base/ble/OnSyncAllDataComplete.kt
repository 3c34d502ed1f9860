/*
 * Runs the optional completion callback, and does nothing when it is null.
 */
package com.telredor.uoro.common_base.ble

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.onSyncAllDataComplete(onComplete: (() -> Unit)?) {
    onComplete?.invoke()
}
