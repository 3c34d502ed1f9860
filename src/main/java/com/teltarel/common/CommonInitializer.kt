package com.teltarel.common

import android.content.Context
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV
import com.teltarel.widget.WidgetInitializer

/** Opens the app's key-value store before anything reads it. */
class CommonInitializer : Initializer<String> {
    override fun create(context: Context): String = MMKV.initialize(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(WidgetInitializer::class.java)
}
