/*
 * Closes the loading dialog, then reloads the page through the context's URL loader.
 */
package com.telredor.uoro.common_base.config

private fun AndroidInterface.dismissAndReload() {
    loadding.dismiss()
    context.mAgentWeb.urlLoader.reload()
}
