// Stand-in for GuideView's Guide (not served): an overlay on the activity's decor view, dimmed with the set
// alpha except the highlighted target, with the components placed around the target.
package com.binioter.guideview

import android.app.Activity
import android.content.Context
import android.graphics.*
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

class Guide internal constructor(private val b: GuideBuilder) {
    private var mask: Mask? = null

    fun show(activity: Activity) {
        val m = Mask(activity)
        b.components.forEach { m.addView(it.getView(LayoutInflater.from(activity))) }
        (activity.window.decorView as ViewGroup).addView(m, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mask = m
        b.listener?.onShown()
    }

    fun dismiss() {
        val m = mask ?: return
        (m.parent as ViewGroup?)?.removeView(m)
        mask = null
        b.listener?.onDismiss()
    }

    private inner class Mask(context: Context) : FrameLayout(context) {
        private val dp = context.resources.displayMetrics.density
        private val target = RectF()
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init {
            setWillNotDraw(false)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, bottom: Int) {
            val own = IntArray(2).also { getLocationInWindow(it) }
            b.target?.let { v ->
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                val x = (at[0] - own[0]).toFloat(); val y = (at[1] - own[1]).toFloat()
                target.set(x, y, x + v.width, y + v.height)
                target.inset(-b.padding * dp, -b.padding * dp)
            }
            b.components.forEachIndexed { i, c ->
                val child = getChildAt(i)
                val w = child.measuredWidth; val h = child.measuredHeight
                val fit = c.getFitPosition()
                val alongX = when (fit) { Component.FIT_END -> target.right - w; Component.FIT_CENTER -> target.centerX() - w / 2; else -> target.left }
                val alongY = when (fit) { Component.FIT_END -> target.bottom - h; Component.FIT_CENTER -> target.centerY() - h / 2; else -> target.top }
                val x = when (c.getAnchor()) { Component.ANCHOR_LEFT -> target.left - w; Component.ANCHOR_RIGHT -> target.right; else -> alongX }
                val y = when (c.getAnchor()) {
                    Component.ANCHOR_TOP -> target.top - h; Component.ANCHOR_BOTTOM -> target.bottom
                    Component.ANCHOR_OVER -> target.top; else -> alongY
                }
                val cx = (x + c.getXOffset() * dp).toInt(); val cy = (y + c.getYOffset() * dp).toInt()
                child.layout(cx, cy, cx + w, cy + h)
            }
        }

        override fun dispatchDraw(canvas: Canvas) {
            val s = canvas.saveLayer(null, null)
            canvas.drawColor(b.alpha shl 24)
            canvas.drawRoundRect(target, b.corner * dp, b.corner * dp, clear)
            canvas.restoreToCount(s)
            super.dispatchDraw(canvas)
        }

        override fun onTouchEvent(e: MotionEvent): Boolean {
            if (b.autoDismiss) {
                if (e.action == MotionEvent.ACTION_UP) dismiss()
                return true
            }
            return !b.outsideTouchable
        }
    }
}
