// Stand-in for ARouter's Postcard: the path, extras and flags of one navigation.
package com.alibaba.android.arouter.facade

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter

class Postcard(val path: String) {
    var extras = Bundle()
        private set
    var flags = 0
        private set

    fun with(bundle: Bundle?) = apply { if (bundle != null) extras = bundle }

    fun withBundle(key: String?, value: Bundle?) = apply { extras.putBundle(key, value) }

    fun withFlags(flag: Int) = apply { flags = flag }

    fun navigation(): Any? = navigation(null)

    fun navigation(context: Context?): Any? = navigation(context, null)

    fun navigation(context: Context?, callback: NavigationCallback?): Any? =
        ARouter.getInstance().navigation(context, this, callback)

    override fun toString() = "Postcard{path=$path, extras=$extras, flags=$flags}"
}
