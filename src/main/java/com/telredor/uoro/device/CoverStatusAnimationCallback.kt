/*
 * Animation callback whose start hook only calls the base class and adds no behavior.
 */
package com.telredor.uoro.device

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class CoverStatusAnimationCallback : Animatable2Compat.AnimationCallback() {

    override fun onAnimationStart(drawable: Drawable) {
        super.onAnimationStart(drawable)
    }
}
