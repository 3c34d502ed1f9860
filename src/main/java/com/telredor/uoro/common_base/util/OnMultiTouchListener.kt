/*
 * Counts taps by their lifts: each ACTION_UP bumps count and restarts one pending callback on the
 * main thread, which after the double-tap timeout calls the handler matching the count and resets
 * it. Every touch event is consumed.
 */
package com.telredor.uoro.common_base.util

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/** 区分单击、双击与多次连击: 最后一次抬起后双击间隔内没有新的点击才回调 */
abstract class OnMultiTouchListener : View.OnTouchListener {
    private val handler = Handler(Looper.getMainLooper())
    private var count = 0

    abstract fun onSingleClick(view: View?, event: MotionEvent?)

    abstract fun onDoubleClick(view: View?, event: MotionEvent?)

    abstract fun onMultiTouch(view: View?, event: MotionEvent?, count: Int)

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            count++
            val last = MotionEvent.obtain(event)
            // Cancelling the earlier callback means only the last lift of a burst reports; three
            // quick lifts give onMultiTouch with 3.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                when (count) {
                    1 -> onSingleClick(v, last)
                    2 -> onDoubleClick(v, last)
                    else -> onMultiTouch(v, last, count)
                }
                count = 0
            }, ViewConfiguration.getDoubleTapTimeout().toLong())
        }
        return true
    }
}
