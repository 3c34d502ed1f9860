/*
 * Extension on UserViewModel that returns its api's sendSMSCode response for the given phone,
 * unchanged.
 */
package com.telredor.uoro.module_user.viewmodel

import com.telredor.uoro.common_base.bean.BaseResponse

suspend fun UserViewModel.sendSmsCode(phone: String): BaseResponse<String?> {
    return api.sendSMSCode(phone)
}
