package com.teltarel.common.utils

import android.content.Context
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtils {

    /** darkText: dark icons and text, for a light status bar. */
    fun setStatusBarStyle(window: Window, darkText: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkText
    }

    /** translucent: the content is laid out under the status bar. */
    @Suppress("DEPRECATION")
    fun setStatusBarColor(window: Window, color: Int, translucent: Boolean = false) {
        window.statusBarColor = color
        if (translucent) window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
