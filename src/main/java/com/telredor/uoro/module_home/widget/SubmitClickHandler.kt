/*
 * Runs when submit is tapped. A blank name or phone shows a prompt toast and stops. Otherwise it
 * packs the form values, the birthday as yyyy-MM-dd, and the chosen images into a GuestMessage. It
 * then passes that message to model.onCommit, with a SubmitResponseHandler to handle the reply.
 */
package com.telredor.uoro.module_home.widget

import android.content.Context

import androidx.compose.runtime.MutableState

import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.module_home.entity.GuestMessage
import com.telredor.uoro.module_home.viewmodel.GuestMessageViewModel
import com.teltarel.common.utils.ToastUtils

internal class SubmitClickHandler(
    private val model: GuestMessageViewModel,
    private val expertMemberId: String,
    private val gender: MutableState<Int>,
    private val userMemberId: String,
    private val context: Context,
    private val nameState: MutableState<String>,
    private val phoneState: MutableState<String?>,
    private val birthdayState: MutableState<Long?>,
    private val questionState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val name = nameState.value
        // Name is checked before phone, so if both are blank only the name prompt appears.
        if (name.isNullOrBlank()) {
            ToastUtils.normal("请填写您的姓名")
            return
        }
        val phone = phoneState.value
        if (phone.isNullOrBlank()) {
            ToastUtils.normal("请填写您的联系电话")
            return
        }
        //填写完整则创建bean
        val birthdayString = birthdayState.value?.let { it.formatDate("yyyy-MM-dd") }
        val question = questionState.value
        // Drops the null add-photo slot that GuestMessageFormContent appends, so only picked
        // images are sent.
        val images = model.images.filterNotNull()
        val guestMessage = GuestMessage(birthdayString, question, expertMemberId, phoneState.value, nameState.value, images, gender.value, userMemberId)
        //提交
        model.onCommit(guestMessage,SubmitResponseHandler(context))
    }
}
