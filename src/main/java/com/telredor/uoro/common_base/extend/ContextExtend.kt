package com.telredor.uoro.common_base.extend

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Vibrator

/** 向上查找 Context 所属的 Activity */
val Context.activity: Activity?
    get() = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity

/** 震动 ms 毫秒 */
fun Context.vibrator(ms: Long) = (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(ms)

/** 按名字取 drawable 资源 id，没有时为 0 */
fun Context.getResourceIdByName(name: String): Int = resources.getIdentifier(name, "drawable", packageName)
