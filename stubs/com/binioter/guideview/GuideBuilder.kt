// Stand-in for GuideView's GuideBuilder (not served): collects the settings of a Guide.
package com.binioter.guideview

import android.view.View

class GuideBuilder {
    interface OnVisibilityChangedListener {
        fun onShown()
        fun onDismiss()
    }

    internal var target: View? = null
    internal var alpha = 255
    internal var corner = 0
    internal var padding = 0
    internal var outsideTouchable = false
    internal var autoDismiss = true
    internal var listener: OnVisibilityChangedListener? = null
    internal val components = ArrayList<Component>()

    fun setTargetView(v: View?) = apply { target = v }
    fun setAlpha(a: Int) = apply { alpha = a }
    fun setHighTargetCorner(dp: Int) = apply { corner = dp }
    fun setHighTargetPadding(dp: Int) = apply { padding = dp }
    fun setOutsideTouchable(b: Boolean) = apply { outsideTouchable = b }
    fun setAutoDismiss(b: Boolean) = apply { autoDismiss = b }
    fun setOnVisibilityChangedListener(l: OnVisibilityChangedListener) = apply { listener = l }
    fun addComponent(c: Component) = apply { components.add(c) }
    fun createGuide() = Guide(this)
}
