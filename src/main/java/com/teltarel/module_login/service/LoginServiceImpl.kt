/*
 * Implements the login module's service behind an ARouter path, so other modules reach user state
 * and account requests through ModuleLoginService. Stored user data is read and written through
 * UserManager. Network work goes through one API proxy, mApi, called inside
 * withContext(Dispatchers.IO) from coroutines that GlobalScope starts on the main dispatcher.
 * Login state is published through LoginImpl.hasLogin: loginOut posts false, and a successful
 * refreshToken may post true.
 */
package com.teltarel.module_login.service

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant

import com.telredor.uoro.common_base.arouter.ARouterUtils
import com.telredor.uoro.common_base.bean.UserBean
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.module_home.bussiness.impl.HomeIsBaseDataInterfaceImpl
import com.telredor.uoro.module_home.bussiness.impl.SportVideoInterfaceImpl
import com.telredor.uoro.module_login.config.LoginService
import com.telredor.uoro.module_login.config.UserManager
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.tencent.mmkv.MMKV
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.ModuleLoginService
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.Constants
import com.teltarel.network.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered under ARouterConstant.LOGIN_SERVICE, so callers get this instance from ARouter by
 * path instead of constructing it.
 */
@Route(path = ARouterConstant.LOGIN_SERVICE)
class LoginServiceImpl: ModuleLoginService {

    /**
     * Built once per service instance and shared by every network method below.
     */
    private val mApi = Http.create(LoginService::class.java)

    override fun getUserInfo(): UserBean {
        return UserManager.getUserBean()
    }

    override fun updateUserInfo(userBean: UserBean?) {
        LogUtils.d("刷新用户信息:${userBean}")
        UserManager.setUserBean(userBean!!);
    }

    override fun loginOut() {
        // The stored user is cleared before false is posted, so observers reacting to hasLogin
        // already see the logged-out store.
        UserManager.loginOut()
        LoginImpl.hasLogin.postValue(false)

    }

    override fun isLogin(): Boolean {
        return UserManager.isLogin()
    }

    override fun isFlagFillBaseDataSkip(): Boolean {
        var flag = false
        object :Thread(){
            override fun run() {
                super.run()
                var impl = HomeIsBaseDataInterfaceImpl()
                impl.activity = ReflectionUtils.getActivity()
                impl.TAG = "isFlagFillBaseDataSkip"
                impl.stringBuilder = StringBuilder()
                flag = impl.isUserLoginBaseData()
                Log.d("返回值4",":"+flag)
            }
        }.start()
        return flag
    }

    override fun addBloodValue() {
        // The helper gets the current activity from ReflectionUtils on the calling thread, then
        // activeAddMethod runs on a new thread, so this method returns before that work ends.
        var impl = SportVideoInterfaceImpl()
        impl.activity = ReflectionUtils.getActivity()
        impl.stringBuilder = StringBuilder()
        impl.TAG = "AddBloodValue"
        object :Thread(){
            override fun run() {
                super.run()
                impl.activeAddMethod()
            }
        }.start()
    }

    override fun addVideoComplete(beatifulchestId: String) {
        // Fire-and-forget: the result is only logged on success, and any exception is caught on
        // the IO thread and printed.
        GlobalScope.launch(Dispatchers.Main) {
            // 获取网络请求数据
            withContext(Dispatchers.IO) {
                try {
                    val addVideoCompleteAction = mApi.addVideoCompleteAction(beatifulchestId)
                    if (addVideoCompleteAction.isSuccess) {
                        LogUtils.d("添加成功:${addVideoCompleteAction}")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns an empty event at once and fills it later on the main thread. Status "0" gives true,
     * "2" gives false, and "abc" makes toInt throw, which the catch turns into false. Callers must
     * observe the event rather than read it right after the call.
     */
    override fun isMFillBaseDataSkip(): SingleLiveEvent<Boolean>{
        val flag: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
        GlobalScope.launch(Dispatchers.Main) {
            try {
                var isBaseData = withContext(Dispatchers.IO) {
                    mApi.getIsBaseData()
                }
                Log.d("返回值",isBaseData.status+":1")
                if(isBaseData.status.toInt() == 0){
                    Log.d("返回值",isBaseData.status+":")
                    // setValue works here because the coroutine resumes on Dispatchers.Main after
                    // withContext.
                    flag.setValue(true)
                }else {
                    Log.d("返回值",isBaseData.status+":")
                    flag.setValue(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("返回值",":11")
                flag.setValue(false)
            }
        }
        return flag
    }

    override fun login(context: Context?) {
        // The context argument is not used; navigation is by route string only.
        ARouterUtils.navActivity("/login/LoginActivity")
    }

    override fun refreshToken() {
        GlobalScope.launch(Dispatchers.Main) {
            // 获取网络请求数据
            try {
                val refreshToken = withContext(Dispatchers.IO) {
                    // The key is "android-$" followed by the stored phone, so phone 13800000000
                    // sends "android-$13800000000".
                    mApi.refreshToken("android-$" + getUserInfo().phone)
                }
                if (refreshToken.isSuccess) {
                    LogUtils.d("刷新Token")
                    //刷新Token
                    Constants.token = refreshToken.data?.userToken ?: ""
                    updateUserInfo(getUserInfo().apply {
                        userToken = refreshToken.data?.userToken ?: ""
                    })
                    // Only a value of exactly false is switched; if hasLogin holds null, it is
                    // left as it is.
                    if(LoginImpl.hasLogin.value == false ){
                        LoginImpl.hasLogin.postValue(true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun refreshUser() {
        GlobalScope.launch(Dispatchers.Main) {
            // 获取网络请求数据
            try {
                val refreshUser = withContext(Dispatchers.IO) {
                    mApi.refreshUser()
                }
                if (refreshUser.isSuccess) {
                    // 用户信息更新
                    updateUserInfo(refreshUser.data?.apply {
                        // The user returned by the server keeps the locally stored token before it
                        // is saved.
                        userToken = getUserInfo().userToken
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun refreshUserConfig() {
        GlobalScope.launch(Dispatchers.Main) {
            // 获取网络请求数据
            withContext(Dispatchers.IO) {
                try {
                    val refreshUserConfig = mApi.refreshUserConfig()
                    LogUtils.d("刷新用户配置:${refreshUserConfig}")
                    if (refreshUserConfig.isSuccess) {
                        // The config is saved under the key "config" in the default MMKV store
                        // only on success. On failure the existing entry stays.
                        MMKV.defaultMMKV().encode("config", refreshUserConfig.data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Nothing to set up here, because mApi is created when the instance is constructed.
     */
    override fun init(context: Context) {
    }

}
