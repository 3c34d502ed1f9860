/*
 * A LinearLayoutManager whose smooth scrolls use a speed held in a mutable field. Each
 * smoothScrollToPosition builds a fresh scroller that reads that field, so a setter call affects
 * later scrolls.
 */
package com.telredor.uoro.module_equipment.widget

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 控制滚动速度
 */

class ScrollSpeedLinearLayoutManger(private val contxt: Context) : LinearLayoutManager(contxt) {

    /**
     * The value is in milliseconds per inch and is divided by density per pixel. With the initial
     * 0.3 on a density-3 screen, each pixel takes 0.1 ms.
     */
    private var MILLISECONDS_PER_INCH = 0.3f

    override fun smoothScrollToPosition(recyclerView: androidx.recyclerview.widget.RecyclerView, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@ScrollSpeedLinearLayoutManger
                    .computeScrollVectorForPosition(
                        targetPosition
                    )
            }

            // Each setter multiplies by density, which this division cancels, giving 0.6 or 0.03
            // ms per pixel on any screen.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return MILLISECONDS_PER_INCH / displayMetrics.density
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    fun setSpeedSlow() {
        MILLISECONDS_PER_INCH = contxt.resources.displayMetrics.density * 0.6f
    }

    fun setSpeedFast() {
        MILLISECONDS_PER_INCH = contxt.resources.displayMetrics.density * 0.03f
    }
}
