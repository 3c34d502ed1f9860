/*
 * Contract that the login module implements and other modules reach through ARouter as an
 * IProvider. It covers the stored user, the login state, logging in and out, and refreshes of the
 * token, the user and the user config.
 */
package com.teltarel.common_base.arouter.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.telredor.uoro.common_base.bean.UserBean
import com.teltarel.network.SingleLiveEvent

/** The login module's service, found at ARouterConstant.LOGIN_SERVICE. */
interface ModuleLoginService : IProvider {
    fun getUserInfo(): UserBean
    fun updateUserInfo(userBean: UserBean?)
    fun loginOut()
    fun isLogin(): Boolean
    fun isFlagFillBaseDataSkip(): Boolean
    fun isMFillBaseDataSkip(): SingleLiveEvent<Boolean>
    fun addBloodValue()
    fun addVideoComplete(beatifulchestId: String)
    fun login(context: Context?)
    fun refreshToken()
    fun refreshUser()
    fun refreshUserConfig()
}
