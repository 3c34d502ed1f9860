/*
 * Loads params["imgSrc"] through handleShareImg, then sends any resulting bitmap to WeChat on the
 * main dispatcher.
 */
package com.telredor.uoro.common_base.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AndroidInterface.shareImageToWeChat(params: Map<String, Any>, type: Int) {
    // A missing key ends the call silently.
    val imgSrc = params["imgSrc"] ?: return
    val bitmap = handleShareImg(imgSrc as String)
    bitmap?.let { img ->
        withContext(Dispatchers.Main) {
            sendToWeChat(img, type, params)
        }
    }
}
