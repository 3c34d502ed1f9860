/*
 * Closes the loading dialog, then toasts the exception's message when it has one.
 */
package com.telredor.uoro.common_base.config

import com.teltarel.common.toast

private fun AndroidInterface.dismissAndToast(e: Exception) {
    loadding.dismiss()
    e.message?.toast()
}
