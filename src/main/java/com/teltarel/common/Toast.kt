package com.teltarel.common

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.widget.AppUtils

/** Shows a short toast from any thread; blank messages are skipped. */
fun toast(msg: CharSequence?) {
    if (msg.isNullOrBlank()) return
    Handler(Looper.getMainLooper()).post { Toast.makeText(AppUtils.getApp(), msg, Toast.LENGTH_SHORT).show() }
}

fun String?.toast() = toast(this)

fun log(vararg msg: Any?) = LogUtils.d(*msg)
