/*
 * onDraw spaces the 26 letters evenly down the view; onTouchEvent turns the touch's y into a
 * letter index and reports it on every event of the gesture except the final lift.
 */
package com.telredor.uoro.module_login.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A column of the letters A–Z; touching one reports it (and its index) to the callback. */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val letters = ('A'..'Z').map { it.toString() }
    private var callBack: ISideBarSelectCallBack? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#077F6A")
        textAlign = Paint.Align.CENTER
        // 11 scaled pixels, so the letters follow the user's font size setting.
        textSize = 11 * resources.displayMetrics.scaledDensity
    }

    fun setOnStrSelectCallBack(callBack: ISideBarSelectCallBack) {
        this.callBack = callBack
    }

    override fun onDraw(canvas: Canvas) {
        val cell = height / letters.size.toFloat()
        letters.forEachIndexed { i, s -> canvas.drawText(s, width / 2f, cell * (i + 0.7f), paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With height 520 and y 130: 130 / 520 × 26 = 6.5, truncated to 6, which is G. The clamp
        // keeps a finger dragged past either end on A or Z.
        val i = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        if (event.action != MotionEvent.ACTION_UP) callBack?.onSelectStr(i, letters[i])
        // Consuming the down event keeps the move events of the same gesture coming.
        return true
    }

    interface ISideBarSelectCallBack {
        fun onSelectStr(index: Int, selectStr: String)
    }
}
