/*
 * Shows the image picker's tip messages as short toasts in the given context.
 */
package com.telredor.uoro.common_base.widget

import android.content.Context
import android.widget.Toast
import com.ypx.imagepicker.presenter.IPickerPresenter

/** 图片选择器的提示以 Toast 显示 */
class WeChatPresenter : IPickerPresenter {
    override fun tip(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
