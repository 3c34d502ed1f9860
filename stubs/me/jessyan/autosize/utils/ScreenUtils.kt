// Stand-in for AndroidAutoSize's ScreenUtils (not served): the screen size in pixels.
package me.jessyan.autosize.utils

import android.content.Context

object ScreenUtils {
    /** [0] is the width, [1] the height. */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray =
        context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }
}
