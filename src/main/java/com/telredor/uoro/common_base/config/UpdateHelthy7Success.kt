/*
 * Hides the loading dialog and reloads the page through mAgentWeb's urlLoader.
 */
package com.telredor.uoro.common_base.config

fun AndroidInterface.updateHelthy7Success() {
    loadding.dismiss()
    context.mAgentWeb.urlLoader.reload()
}
