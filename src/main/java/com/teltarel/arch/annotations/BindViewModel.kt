package com.teltarel.arch.annotations

/**
 * A lateinit ViewModel field the framework fills: from the activity's store when isActivity, else the page's own.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindViewModel(val isActivity: Boolean = false)
