package com.teltarel.common.utils.log

import android.util.Log

/** Logs the given values joined by spaces under one tag. */
object LogUtils {
    private const val TAG = "uoro"

    private fun text(msg: Array<out Any?>) = msg.joinToString(" ")

    @JvmStatic
    fun d(vararg msg: Any?) = Log.d(TAG, text(msg))

    @JvmStatic
    fun i(vararg msg: Any?) = Log.i(TAG, text(msg))

    @JvmStatic
    fun w(vararg msg: Any?) = Log.w(TAG, text(msg))

    @JvmStatic
    fun e(vararg msg: Any?) = Log.e(TAG, text(msg))
}
