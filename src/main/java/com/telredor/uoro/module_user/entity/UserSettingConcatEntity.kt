package com.telredor.uoro.module_user.entity

/** The customer service contact: phone and WeChat id. */
class UserSettingConcatEntity {
    var concatPhone: String? = null
    var concatWeixin: String? = null
}
