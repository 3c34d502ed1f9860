// Stand-in for BackgroundLibrary's ResourceUtils (not served): a colour looked up by its name, e.g. "R.color.transparent".
package com.noober.background.common

import android.content.Context
import androidx.core.content.ContextCompat

object ResourceUtils {
    @JvmStatic
    fun getColor(context: Context, name: String): Int =
        ContextCompat.getColor(context, context.resources.getIdentifier(name.substringAfterLast('.'), "color", context.packageName))
}
