package com.telredor.uoro.module_login.bean

/**
 * Request body for LoginService.sendOverseasEmail, written by the Retrofit converter.
 */
data class GetMemberEamilCodeAO(
    var email: String
)
