package com.telredor.uoro.module_login.config

import com.telredor.uoro.common_base.bean.UserBean
import com.tencent.mmkv.MMKV
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseConfig
import com.teltarel.network.utils.GsonUtils

/** The logged-in user (with its token) in MMKV "user", its phone in "USER_PHONE"; an empty UserBean when nobody is. */
object UserManager {
    val kv: MMKV get() = BaseConfig.kv

    fun getUserBean(): UserBean =
        kv.decodeString("user", null)?.let { GsonUtils.gsonToBean(it, UserBean::class.java) } ?: UserBean()

    fun setUserBean(userBean: UserBean) {
        kv.encode("user", GsonUtils.gsonString(userBean))
        kv.encode("USER_PHONE", userBean.phone)
        LoginImpl.updateUserInfo.postValue(userBean)
    }

    fun loginOut() {
        kv.remove("user")
        kv.remove("USER_PHONE")
    }

    fun isLogin() = getUserBean().userToken.isNotEmpty()
}
