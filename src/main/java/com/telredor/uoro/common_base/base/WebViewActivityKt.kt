/*
 * Builds the full page URL for a relative path. The host comes from the MMKV key "web_host"; if
 * that is blank, it falls back to one of two test hosts, chosen by whether the path starts with
 * "#/pages". When the current host environment is 1, one of two fixed HTTPS hosts is used instead,
 * chosen by the same rule.
 */
@file:JvmName("WebViewActivityKt")

package com.telredor.uoro.common_base.base

import com.tencent.mmkv.MMKV
import com.teltarel.common_base.config.BaseAPI

fun getWebUrl(path: String?): String {
    // No path gives no page: the blank url makes WebViewActivity.open refuse it.
    if (path == null) return ""
    var host = MMKV.defaultMMKV().getString("web_host", "").orEmpty()
    host = if (host.isBlank()) {
        if (path?.startsWith("#/pages") == true) {
            "http://test-pages.example"
        } else {
            "http://test-web.example"
        }
    } else {
        if (host.startsWith("http")) {
            host
        } else {
            "http://$host"
        }
    }

    return if (BaseAPI.getCurrentHostEnvironment() == 1) {
        val onlineHost = if (path?.startsWith("#/pages") == true) {
            "https://pages.example/"
        } else {
            "https://web.example/"
        }
        // The online hosts already end in "/", so the path is appended directly, while the other
        // branch inserts the slash.
        onlineHost + path
    } else {
        "$host/$path"
    }
}
