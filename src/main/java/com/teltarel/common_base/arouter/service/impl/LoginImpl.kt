package com.teltarel.common_base.arouter.service.impl

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.arouter.ARouterConstant
import com.telredor.uoro.common_base.bean.UserBean
import com.teltarel.common_base.arouter.service.ModuleLoginService

/** The app's entry to the account, over the login module's ModuleLoginService. */
object LoginImpl {
    private val service: ModuleLoginService
        get() = ARouter.getInstance().build(ARouterConstant.LOGIN_SERVICE).navigation() as ModuleLoginService

    /** Whether someone is logged in, for pages that follow it. */
    val hasLogin = MutableLiveData(isLogin())

    /** The stored user each time it is saved, for pages that show it. */
    val updateUserInfo = MutableLiveData(userInfo)

    val userInfo: UserBean?
        get() = service.getUserInfo()

    fun isLogin() = service.isLogin()

    fun updateUserInfo(userBean: UserBean?) {
        service.updateUserInfo(userBean)
        if (hasLogin.value != isLogin()) hasLogin.postValue(isLogin())
    }

    fun login(context: Context? = null) = service.login(context)

    fun loginOut() = service.loginOut()

    fun refreshToken() = service.refreshToken()

    fun refreshUser() = service.refreshUser()

    fun refreshUserConfig() = service.refreshUserConfig()

    fun isFlagFillBaseDataSkip() = service.isFlagFillBaseDataSkip()

    fun isMFillBaseDataSkip() = service.isMFillBaseDataSkip()

    fun addBloodValue() = service.addBloodValue()

    fun addVideoComplete(beatifulchestId: String) = service.addVideoComplete(beatifulchestId)
}
