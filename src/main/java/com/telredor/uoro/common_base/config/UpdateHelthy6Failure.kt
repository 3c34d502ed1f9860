/*
 * Hides the loading dialog and toasts the exception message when present.
 */
package com.telredor.uoro.common_base.config

import com.teltarel.common.toast

fun AndroidInterface.updateHelthy6Failure(e: Exception) {
    loadding.dismiss()
    e.message?.let { toast(it) }
}
