package com.teltarel.arch.annotations

/**
 * Page options read by the framework: the status bar style (BarStyle), a translucent status bar,
 * and subPage for a page opened over another one (it gets an opaque background).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindRes(
    val subPage: Boolean = false,
    val statusBarStyle: Int = BarStyle.DARK_CONTENT,
    val statusBarTranslucent: Boolean = false
)
