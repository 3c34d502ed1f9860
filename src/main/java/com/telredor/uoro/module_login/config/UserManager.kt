package com.telredor.uoro.module_login.config

import com.telredor.uoro.common_base.bean.UserBean
import com.tencent.mmkv.MMKV
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseConfig
import com.teltarel.common_base.db.AppDatabase
import com.teltarel.network.utils.GsonUtils

/**
 * The logged-in user (with its token) in MMKV "user" and in the user table, its member id in "USER_PHONE" (the key the
 * pages read the table with); an empty UserBean when nobody is.
 */
object UserManager {
    val kv: MMKV get() = BaseConfig.kv

    fun getUserBean(): UserBean =
        kv.decodeString("user", null)?.let { GsonUtils.gsonToBean(it, UserBean::class.java) } ?: UserBean()

    fun setUserBean(userBean: UserBean) {
        // Kept as the login's profile check keeps a member: the phone as newphone, the member id as phone.
        if (userBean.phone.isNotEmpty() && userBean.phone != userBean.memberId) userBean.newphone = userBean.phone
        userBean.phone = userBean.memberId
        kv.encode("user", GsonUtils.gsonString(userBean))
        kv.encode("USER_PHONE", userBean.phone)
        // The row the login stored as the server sent it (keyed by the phone itself) gives way to this one.
        AppDatabase.instance.userDao().run { deleteItem(userBean.copy(phone = userBean.newphone)); insertItem(userBean) }
        LoginImpl.updateUserInfo.postValue(userBean)
    }

    fun loginOut() {
        kv.remove("user")
        kv.remove("USER_PHONE")
    }

    fun isLogin() = getUserBean().userToken.isNotEmpty()
}
