/*
 * Builds a Toast that shows a caller-supplied view, with chainable gravity and duration setters.
 * show() first uses reflection to replace the Toast's internal TN handler with a ToastHandler,
 * which forwards each message to the original handler and discards any exception it throws, and
 * then displays the toast.
 */
package com.telredor.uoro.common_base.util

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.Toast

class ExtendToast constructor(context: Context, view: View) {
    private val toast: Toast = Toast(context)

    init {
        toast.view = view
    }

    fun gravity(gravity: Int, xOffset: Int = 0, yOffset: Int = 0): ExtendToast {
        toast.setGravity(gravity, xOffset, yOffset)
        return this
    }

    // Any value other than LENGTH_SHORT / LENGTH_LONG falls back to LENGTH_SHORT
    fun duration(duration: Int): ExtendToast {
        if (duration != Toast.LENGTH_LONG && duration != Toast.LENGTH_SHORT) {
            toast.duration = Toast.LENGTH_SHORT
        } else {
            toast.duration = duration
        }
        return this
    }

    fun show() {
        // Hooking has to happen before show() queues work on the TN handler. Each call wraps the
        // current handler again, so showing the same toast twice nests one wrapper inside another.
        hookToast(toast)
        toast.show()
    }

    companion object {
        // Replaces the toast's internal TN handler with a wrapping ToastHandler via reflection
        fun hookToast(toast: Toast) {
            try {
                val tnField = Toast::class.java.getDeclaredField("mTN")
                tnField.isAccessible = true
                val tnObject = tnField.get(toast)
                val mHandlerField = tnObject.javaClass.getDeclaredField("mHandler")
                mHandlerField.isAccessible = true
                try {
                    mHandlerField[tnObject] = ToastHandler(mHandlerField[tnObject] as Handler)
                } catch (e: NoSuchFieldException) {
                    Log.d("extendToast", "NoSuchFieldException本功能暂未开启,敬请期待哟~")
                }
            } catch (e: Exception) {
                // A missing field on a given Android version ends up here, and the toast is still
                // shown without the hook.
                Log.d("extendToast", "Exception本功能暂未开启,敬请期待哟~")
            }
        }
    }

    /**
     * The no-argument Handler() binds to the calling thread's Looper, so this wrapper belongs to
     * the thread that calls show().
     */
    class ToastHandler(handler: Handler) : Handler() {
        private var handler: Handler? = handler

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                Log.d("extendToast", "本功能暂未开启,敬请期待哟~")
                handler?.handleMessage(msg)
            } catch (ignored: Exception) {

            }
        }
    }
}
