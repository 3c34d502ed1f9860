/*
 * Request body that emailPasswordlogin posts, carrying channel, email and password.
 */
package com.telredor.uoro.module_login.bean

data class MemberEamilPasswordAO(
    var channel: Int,
    var email: String,
    var passWord: String
)
