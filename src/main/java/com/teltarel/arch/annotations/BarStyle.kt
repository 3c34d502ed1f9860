package com.teltarel.arch.annotations

object BarStyle {
    /** dark icons on a light bar */
    const val DARK_CONTENT = 0

    /** light icons on a dark bar */
    const val LIGHT_CONTENT = 1
}
