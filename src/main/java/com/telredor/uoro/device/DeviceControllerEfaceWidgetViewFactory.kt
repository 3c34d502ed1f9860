/*
 * Builds a center-cropped ImageView from a Context. Its image is an animated PNG loaded from
 * assets and chosen by the shared work state: efacebg_working.png when BaseCommand.workState is
 * START, and efacebg_ide.png for any other state.
 */
package com.telredor.uoro.device

import android.content.Context
import android.widget.ImageView
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.module_equipment.R
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader

object DeviceControllerEfaceWidgetViewFactory: (Context) -> ImageView {
    override fun invoke(context: Context): ImageView {
        return ImageView(context).apply {
            // The APNG drawable set below replaces this launcher icon.
            setImageResource(R.mipmap.ic_launcher)
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The state is read once here, so the view does not follow later changes to workState.
            val str = if (BaseCommand.workState.value == WorkState.START) "efacebg_working.png" else "efacebg_ide.png"
            val drawable = APNGDrawable(AssetStreamLoader(context, str))
            setImageDrawable(drawable)
            drawable.setLoopLimit(0)
            val coverStatusAnimation = CoverStatusAnimationCallback()
            drawable.registerAnimationCallback(coverStatusAnimation)
        }
    }
}
