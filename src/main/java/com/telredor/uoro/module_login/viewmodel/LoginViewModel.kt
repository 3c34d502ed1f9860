/*
 * Handles sign-in for the login module: phone or email password, SMS, overseas SMS and email
 * codes, one-tap token and WeChat, plus sending codes, loading region codes and checking the
 * profile. Each method wraps a LoginService call in the base helpers requestApi or
 * launchOnlyResult and reports results through LiveData. A successful login publishes the returned
 * UserBean to phoneData and stores it with userDao, so screens and the local user table get the
 * same bean. getCode, sendOverseasCode and sendOverseasEmailCode each return a new SingleLiveEvent
 * holding a status number, and put the returned code in codeData.
 */
package com.telredor.uoro.module_login.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.base.CommonViewModel
import com.telredor.uoro.common_base.bean.MsgBus
import com.telredor.uoro.common_base.bean.MsgType
import com.telredor.uoro.common_base.bean.UserBean
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.common_base.extend.getMd5
import com.telredor.uoro.module_login.bean.GetMemberEamilCodeAO
import com.telredor.uoro.module_login.bean.MemberEamilCodeAO
import com.telredor.uoro.module_login.bean.MemberEamilPasswordAO
import com.telredor.uoro.module_login.config.LoginConfig
import com.telredor.uoro.module_login.config.LoginService
import com.telredor.uoro.module_login.config.UserManager
import com.telredor.uoro.module_login.widget.PhoneCode
import com.teltarel.common.toast
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.db.AppDatabase
import com.teltarel.http.exception.ResponseThrowable
import com.teltarel.network.SingleLiveEvent
import java.util.regex.Pattern

class LoginViewModel: CommonViewModel() {

    /**
     * Local user table. Each successful login inserts its bean here, right after publishing it to
     * phoneData.
     */
    private val userDao = AppDatabase.instance.userDao()
    val mApi = Http.create(LoginService::class.java)

    val msgPhone = "请输入正确的手机号"

    /**
     * Holds the data string from the code-sending calls, or "" when that data is null.
     */
    val codeData = MutableLiveData<String>()

    /**
     * Holds the user from the latest successful login. Observers treat a new value as a finished
     * login.
     */
    val phoneData = MutableLiveData<UserBean>()
    val codeList = MutableLiveData<List<PhoneCode>>()

    /**
     * Returns 1 when getSMSCodeCount reports true, and then no SMS is sent. Otherwise it sends one
     * and returns 0 on success, or 2 with a toast on failure. A new event is made per call, so an
     * observer hears only the outcome of its own request.
     */
    fun getCode(phone: String): SingleLiveEvent<Int> {
        val liveData = SingleLiveEvent<Int>()

        requestApi({
            mApi.getSMSCodeCount(phone)
        }, 0L, {}, {}, {
            if (it.data==true) {
                liveData.value = 1
            }else{
                requestApi({
                    mApi.sendSMSCode(phone)
                }, 0L, {}, {}, {
                    if (it.isSuccess) {
                        liveData.value = 0
                        this.codeData.value = it.data ?: ""
                    } else {
                        liveData.value = 2
                        toast(it.message)
                    }
                })
            }
        })
        return liveData
    }



    /**
     * Status values: 1 when the response code is "023", 2 when data is null and status is not "1",
     * otherwise 0. For example, data null with status "1" gives 0 and leaves codeData as "".
     */
    fun sendOverseasCode(
        phone: String,
        areaCode: String,
        verifyCode: String? = null
    ): SingleLiveEvent<Int> {

        msg.value = MsgBus(MsgType.SHOW_LOADING)

        val liveData = SingleLiveEvent<Int>()

        requestApi({
            mApi.sendOverseasCode(phone, areaCode, verifyCode)
        }, 0L, {}, {}, {
            if(it.code=="023"){
                liveData.postValue(1)
                toast(it.message)
            }else if (it.data == null&&it.status!="1") {
                liveData.postValue(2)
                toast(it.message)
            } else {
                liveData.postValue(0)
                this.codeData.postValue(it.data ?: "")
            }
        })
        return liveData
    }

    //账号密码登录
    fun loginWithPassword(phone: String, password: String) {
        requestApi({
            // The password is sent as its lowercase MD5 hex digest, never as plain text.
            mApi.loginWithPassword(phone, password.getMd5().lowercase(), LoginConfig.loginChanel)
        }, 0L, {
        }, onComplete = null) { bean ->
            if (bean != null) {
                phoneData.value = bean
                Log.d("loginPage", bean.phone)
                userDao.insertItem(bean)
            }
        }
    }


    //短信验证码登陆
    fun getPhoneLogin(phone: String, verifyCode: String) {
        launchOnlyResult({
            // The third argument is "android-" followed by the phone, e.g. "android-13812345678".
            // The same form is used by the overseas logins.
            mApi.phoneLogin(phone, verifyCode,"android-$phone",LoginConfig.loginChanel)
        }, {
            phoneData.value = it
            userDao.insertItem(it)
        }, {
            // Only ResponseThrowable errors are shown to the user. Other failures end silently.
            if (it is ResponseThrowable) {
                toast(it.errMsg)
            }
        })
    }

    //本机号码快速登录
    fun quickLogin(token: String) {
        msg.value = MsgBus(MsgType.SHOW_LOADING)
        launchOnlyResult({
            mApi.quickLogin(token,LoginConfig.loginChanel)
        }, {
            phoneData.value = it
            userDao.insertItem(it)
        }, {
            if (it is ResponseThrowable) {
                toast(it.errMsg)
            }
        })
    }

    //海外验证码登录
    fun getOverseasLogin(phone: String, verifyCode: String,areaCode: String) {
        msg.value = MsgBus(MsgType.SHOW_LOADING)
        launchOnlyResult({
            mApi.overseasLogin(phone, areaCode,verifyCode,"android-$phone",LoginConfig.loginChanel)
        }, {
            phoneData.value = it
            userDao.insertItem(it)
        }, {
            if (it is ResponseThrowable) {
                toast(it.errMsg)
            }
        })
    }

    //海外账号密码登录
    fun getOverseasLoginWithPassword(phone: String, password: String,areaCode: String) {
        msg.value = MsgBus(MsgType.SHOW_LOADING)
        launchOnlyResult({
            mApi.overseasLoginWithPassword(phone, password.getMd5().lowercase(),areaCode,"android-$phone",LoginConfig.loginChanel)
        }, {
            phoneData.value = it
            userDao.insertItem(it)
        }, {
            if (it is ResponseThrowable) {
                toast(it.errMsg)
            }
        })
    }

    //获取海外地区代码
    fun getPhoneCodeList(isContainChina : Int) {
        msg.value = MsgBus(MsgType.SHOW_LOADING)
        launchOnlyResult({
            mApi.phoneCodeList(isContainChina)
        }, {
            codeList.value = it
        }, {
            if (it is ResponseThrowable) {
                toast(it.errMsg)
            }
        })
    }

    /**
     * Checks the basic profile first, then refreshes the user and stores the normalized bean. The
     * third callback of the first request posts false.
     */
    fun checkUserInfo(): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        requestApi({
            mApi.checkUserBasisInfo()
        }, 0L, {
            liveData.postValue(false)
        }, {}, {
            requestApi({
                mApi.refreshUser()
            }, 0L, {}, {}, null) { bean ->
                if (bean == null) {
                    liveData.postValue(false)
                    return@requestApi
                }
                // The refreshed bean takes the token of the current session, or "" when there is
                // no user info.
                bean.userToken = LoginImpl.userInfo?.userToken ?: ""
                    // When memberId is set, phone is replaced by memberId. A different, non-empty
                    // phone is kept as newphone and saved under NEW_USER_PHONE. For example,
                    // memberId "A1" with phone "138…" gives newphone "138…" and phone "A1".
                    // Without a memberId, phone becomes "".
                    if (bean.memberId!=null&&bean.memberId!=""){
                        if (bean.phone!=null&&bean.phone!=""&&bean.phone!! != bean.memberId!!){
                            bean.newphone =bean.phone
                            UserManager.kv.encode("NEW_USER_PHONE",bean.newphone)
                        }else{
                            UserManager.kv.encode("NEW_USER_PHONE","")
                        }
                        bean.phone =bean.memberId
                        Constant.myInfoSelectedCaregiverId = bean.memberId
                    }else{
                        bean.phone =""
                    }
                LoginImpl.updateUserInfo(bean)
                Log.d("checkUserInfo", "" + it.isSuccess)
                // it refers to the outer checkUserBasisInfo response, not the refreshUser one. So
                // true depends on the basic-info check once a non-null bean has arrived.
                if (it.isSuccess) {
                    liveData.postValue(true)
                } else {
                    liveData.postValue(false)
                }
            }
            Log.d("checkUserInfox", "" + it.isSuccess)
        })

        return liveData
    }

    fun checkMobilePhoneNum(phoneNum: String): Boolean {
        // Length is checked before the regex, so "1381234567" (10 digits) returns false at once.
        if (phoneNum.length != 11) return false

        // "13812345678" passes via 13[0-9] plus eight digits. "15412345678" fails because 15[^4]
        // excludes 154.
        val regExp =
            "^((13[0-9])|(14[5,6,7,9])|(15[^4])|(16[5,6])|(17[0-9])|(18[0-9])|(19[1,8,9]))\\d{8}$"
        val pattern = Pattern.compile(regExp)
        val matcher = pattern.matcher(phoneNum)
        return matcher.matches()
    }

    //微信登录基本信息 openId
    var accessToken: String? = null
    /**
     * Set on every wechatLogin call, so they hold the values from the latest attempt.
     */
    var openId: String? = null

    /**
     * The event carries only true, posted when the response code is "021". A success publishes the
     * bean to phoneData instead, and any other result only shows a toast.
     */
    fun wechatLogin(
        accessToken: String,
        openId: String,
        phone: String? = null,
        verifyCode: String? = null,
    ): SingleLiveEvent<Boolean> {
        this.accessToken = accessToken
        this.openId = openId
        val liveData = SingleLiveEvent<Boolean>()

        requestApi({
            mApi.weChatLogin(accessToken, openId, phone, verifyCode, LoginConfig.loginChanel)
        }, getDefDelayTime(), {}, {}, {
            // Hides the loading indicator before branching, so it is hidden whatever the outcome.
            msg.postValue(MsgBus(MsgType.HIDE_LOADING))
            if (it.code == "021") {
                liveData.postValue(true)
            } else if (it.isSuccess) {
                it.data?.let {bean->
                    phoneData.postValue(bean)
                    userDao.insertItem(bean)
                }
                LogUtils.i("微信登录成功:" + it.data)
            } else {
                toast(it.message)
            }
        })
        return liveData
    }

    //发送图片验证码
    fun checkImageCodeAndSend(
        phone: String,
        code: String,
    ): SingleLiveEvent<Boolean> {
        // A blank code shows a toast and returns an event that never emits. Otherwise it emits
        // true on success, or false with a toast.
        var liveData = SingleLiveEvent<Boolean>()
        if (code.isBlank()) {
            toast("验证码不能为空")
            return liveData
        }
        requestApi({
            mApi.checkImageCode(phone, code)
        }, getDefDelayTime(), {}, {}, {
            LogUtils.d("检查图片验证码:" + it)
            if (it.isSuccess) {
                liveData.value = true
            } else {
                liveData.value = false
                toast(it.message)
            }
        })

        return liveData
    }

    //发送海外邮箱验证码
    fun sendOverseasEmailCode(code: GetMemberEamilCodeAO): SingleLiveEvent<Int> {

        msg.value = MsgBus(MsgType.SHOW_LOADING)

        val liveData = SingleLiveEvent<Int>()

        requestApi({
            mApi.sendOverseasEmail(code)
        }, 0L, {}, {}, {
            if(it.code=="023"){
                liveData.postValue(1)
                toast(it.message)
            }else if (it.data == null&&it.status!="1") {
                liveData.postValue(2)
                toast(it.message)
            } else {
                liveData.postValue(0)
                this.codeData.postValue(it.data ?: "")
            }
        })
        return liveData
    }

    //邮箱验证码登陆
    fun getEmailCodeLogin(code: MemberEamilCodeAO) {
        msg.value = MsgBus(MsgType.SHOW_LOADING)
        launchOnlyResult({
            mApi.emailCodeLogin(code)
        }, {
                // Applies the same memberId and phone normalization as checkUserInfo, but keeps
                // the token returned by this login.
                if (it.memberId!=null&&it.memberId!=""){
                    if (it.phone!=null&&it.phone!=""&&it.phone!! != it.memberId!!){
                        it.newphone =it.phone
                        UserManager.kv.encode("NEW_USER_PHONE",it.newphone)
                    }else{
                        UserManager.kv.encode("NEW_USER_PHONE","")
                    }
                    it.phone =it.memberId
                    Constant.myInfoSelectedCaregiverId = it.memberId
                }else{
                    it.phone =""
                }
            phoneData.value = it
            userDao.insertItem(it)
        }, {
            if (it is ResponseThrowable) {
                toast(it.errMsg)
            }
        })
    }

    //邮箱密码登陆
    fun getEmailLoginWithPassword(code: MemberEamilPasswordAO) {
        msg.value = MsgBus(MsgType.SHOW_LOADING)
        launchOnlyResult({
            mApi.emailPasswordlogin(code)
        }, {
            // Only a null phone falls back to memberId. An empty phone is kept, unlike in
            // getEmailCodeLogin.
            if (it.phone==null){
                it.phone =it.memberId
            }
            phoneData.value = it
            userDao.insertItem(it)
        }, {
            if (it is ResponseThrowable) {
                toast(it.errMsg)
            }
        })
    }

}
