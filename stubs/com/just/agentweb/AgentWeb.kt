// Stand-in for AgentWeb (not served): a plain WebView added to the given parent, with the builder chain the
// code calls.
package com.just.agentweb

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

class AgentWeb private constructor(val webView: WebView) {
    val jsInterfaceHolder = JsInterfaceHolder()
    val urlLoader = UrlLoader()
    val webLifeCycle = WebLifeCycle()

    fun back(): Boolean = webView.canGoBack().also { if (it) webView.goBack() }

    inner class JsInterfaceHolder {
        @SuppressLint("JavascriptInterface")
        fun addJavaObject(name: String, obj: Any) = apply { webView.addJavascriptInterface(obj, name) }
    }

    inner class UrlLoader {
        fun reload() = webView.reload()
    }

    inner class WebLifeCycle {
        fun onPause() = webView.onPause()

        fun onResume() = webView.onResume()

        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    class Builder internal constructor(private val activity: Activity) {
        private lateinit var parent: ViewGroup
        private var params: ViewGroup.LayoutParams? = null

        fun setAgentWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams?) = apply {
            this.parent = parent
            this.params = params
        }

        /**
         * No progress bar is added. AgentWeb draws its default indicator line over the page here.
         */
        fun useDefaultIndicator() = this

        fun createAgentWeb() = this

        fun ready() = this

        @SuppressLint("SetJavaScriptEnabled")
        fun go(url: String?): AgentWeb {
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = WebViewClient()
            parent.addView(webView, params)
            if (!url.isNullOrEmpty()) webView.loadUrl(url)
            return AgentWeb(webView)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }
}
