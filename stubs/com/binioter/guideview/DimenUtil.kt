// Stand-in for GuideView's DimenUtil (not served).
package com.binioter.guideview

import android.content.Context

object DimenUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
