// Stand-in for AgentWeb's config helper (not served): clears the app's WebView disk cache.
package com.just.agentweb

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

object AgentWebConfig {
    /** May be called from the JavaScript bridge thread; a WebView is made on the main thread. */
    @JvmStatic
    fun clearDiskCache(context: Context) {
        Handler(Looper.getMainLooper()).post { WebView(context).apply { clearCache(true) }.destroy() }
    }
}
