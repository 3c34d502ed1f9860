/*
 * On a successful reply it toasts a confirmation and finishes the activity found from the context,
 * if there is one. Otherwise it toasts the response's message.
 */
package com.telredor.uoro.module_home.widget

import android.content.Context

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.extend.activity
import com.teltarel.common.utils.ToastUtils

internal class SubmitResponseHandler(private val context: Context) : (BaseResponse<Any?>) -> Unit {
    override fun invoke(response: BaseResponse<Any?>) {
        if (response.isSuccess) {
            ToastUtils.normal("提交成功")
            //关闭该页面
            context.activity?.finish()
        }else {
            ToastUtils.normal(response.message)
        }
    }

}
