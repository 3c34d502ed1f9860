/*
 * Shows an AlertDialog from a layout resource for a Fragment, then styles its window.
 * showAlertDialog builds and shows the dialog and dismisses it on the fragment's first ON_PAUSE.
 * It then passes the dialog to buildDialog, which sets a transparent background, the width, the
 * dim amount and the outside-touch behaviour.
 */
package com.telredor.uoro.module_equipment.extend

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telredor.uoro.common_base.getDisplayWidth
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import kotlin.math.roundToInt

/**
 * 显示Dialog
 * @param layoutRes Int
 * @param width Int
 * @param dimAmount Float
 * @param canceledOnTouchOutside Boolean
 * @return Dialog
 */
fun Fragment.showAlertDialog(
    layoutRes: Int,
    width: Int = -1,
    canceledOnTouchOutside: Boolean = false,
    dimAmount: Float? = null,
    context: Context = ReflectionUtils.getActivity()
): Dialog {
    // The builder uses the fragment's activity; the context parameter is used only to measure the
    // display width.
    val builder = AlertDialog.Builder(activity)
    val dialog = builder.setView(layoutRes).show()
    //因为dialog的生命周期依赖fragment 所以要在fragment运行时，跟着运行
    this.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                //生命周期挂起时，dialog销毁
                Lifecycle.Event.ON_PAUSE -> {
                    dialog.dismiss()
                    // Removing the observer after the first pause keeps it from firing again for a
                    // dialog that is already gone.
                    source.lifecycle.removeObserver(this)
                }
                else -> {}
            }
        }
    })
    // The window size is computed from the context passed by the caller.
    return buildDialog(dialog, width, canceledOnTouchOutside, dimAmount, context)
}

private fun buildDialog(
    dialog: AlertDialog,
    width: Int,
    canceledOnTouchOutside: Boolean,
    dimAmount: Float?,
    context: Context
): AlertDialog {
    // If the dialog has no window, sizing and dimming are skipped, but the outside-touch setting
    // below is still applied.
    val window = dialog.window
    window?.also {
        it.setBackgroundDrawable(ColorDrawable())//设置dialog背景透明
        //如果没有设置值那么dialog好默认将自己的大小计算为屏幕宽度的0.8
        val newWidth = if (width == -1) (getDisplayWidth(context) * 0.8).roundToInt() else width
        // With the default width of -1 the window takes 80% of the display width, e.g. 1080 px
        // gives 864 px, and its height wraps the content.
        it.setLayout(newWidth, WindowManager.LayoutParams.WRAP_CONTENT)//设置dialog宽高
        //设置整个窗体的黑暗值，可以理解为dialog的阴影
        it.setDimAmount(dimAmount ?: 0.5f)
    }
    dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)//设置点了外部区域，是否关闭dialog
    return dialog
}
