package com.telredor.uoro.module_home.ui

import android.content.Context

import com.telredor.uoro.module_home.widget.GuideMask

// 引导遮罩工厂。
// 用捕获的 context 建出 GuideMask(context)。
internal class GuideMaskFactory(private val context: Context) : Function1<Context, GuideMask> {
    override fun invoke(it: Context): GuideMask {
        // The passed context is ignored; the mask always uses the captured one.
        return GuideMask(context)
    }
}
