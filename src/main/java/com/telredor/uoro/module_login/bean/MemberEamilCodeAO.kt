/*
 * Request body that emailCodeLogin posts, carrying channel, email and verification code.
 */
package com.telredor.uoro.module_login.bean

data class MemberEamilCodeAO(
    var channel: Int,
    var email: String,
    var verifyCode: String
)
