// Stand-in for apng-view's ApngImageLoader (not served): the loader singleton, initialised with the app context.
package com.github.sahasbhop.apngview

import android.content.Context

class ApngImageLoader private constructor() {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    companion object {
        private val loader = ApngImageLoader()

        @JvmStatic
        fun getInstance() = loader
    }
}
