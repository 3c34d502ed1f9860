/*
 * Declares the Retrofit calls behind login and onboarding: fetching phone area codes, sending SMS
 * or email codes, and logging in by SMS code, password, email body, one-tap access token or WeChat
 * token. It also covers refreshing the token and profile, and reading or answering the basic-info
 * questionnaire. Every method is a suspend function, so it must be called from a coroutine, and
 * each result comes wrapped in BaseResponse. Login-type calls yield a UserBean, while the
 * questionnaire calls, answer included, return lists of QuestionUserInfo. Base URL and converters
 * come from the Retrofit instance that creates this interface.
 */
package com.telredor.uoro.module_login.config

import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.UserBean
import com.telredor.uoro.common_base.bean.UserConfig
import com.telredor.uoro.module_login.bean.GetMemberEamilCodeAO
import com.telredor.uoro.module_login.bean.MemberEamilCodeAO
import com.telredor.uoro.module_login.bean.MemberEamilPasswordAO
import com.telredor.uoro.module_login.bean.QuestionUserInfo
import com.telredor.uoro.module_login.widget.PhoneCode
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LoginService {
    /**
     * 获取手机区号
     */
    @GET("/BBCC-BS-MEMBER-BASE/member/phonecode/list")
    suspend fun phoneCodeList(
        @Query("isContainChina") isContainChina: Int
    ): BaseResponse<List<PhoneCode>>

    /**
     * 快捷登录
     */
    @POST("/BBCC-BS-MEMBER-BASE/member/aliyun/quickLogin")
    suspend fun quickLogin(
        @Query("accessToken") accessToken: String,
        @Query("channel") channel: Int
    ): BaseResponse<UserBean>

    /**
     * 验证验证码是否正确
     */
    @POST("/BBCC-BS-MEMBER-BASE/code/checkVerifyCode")
    suspend fun checkImageCode(
        @Query("phone") phone: String,
        @Query("verifyCode") verifyCode: String
    ): BaseResponse<Boolean>


    /**
     * 用于获取验证码(发送短信)
     */
    @FormUrlEncoded
    @POST("/BBCC-BS-MEMBER-BASE/code/sendSMSCode")
    suspend fun sendSMSCode(
        @Field("phone") phone: String
    ): BaseResponse<String>

    /**
     *
     * 用于获取海外验证码(发送短信)，verifyCode可不传
     */
    @POST("/BBCC-BS-MEMBER-BASE/code/sendOverseasCode")
    suspend fun sendOverseasCode(
        @Query("phone") phone: String,
        @Query("areaCode") areaCode: String,
        @Query("verifyCode") verifyCode: String? =null
    ): BaseResponse<String>


    @POST("/BBCC-BS-MEMBER-BASE/code/sendOverseasEmail")
    suspend fun sendOverseasEmail(
        @Body code: GetMemberEamilCodeAO
    ): BaseResponse<String>

    /*
用于获取次数(发送短信)
 */
    @GET("/BBCC-BS-MEMBER-BASE/code/getCode/{phone}")
    suspend fun getSMSCodeCount(
        @Path("phone") phone: String
    ): BaseResponse<Boolean>

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("/BBCC-BS-MEMBER-BASE/member/phonelogin")
    suspend fun phoneLogin(
        @Field("phone") phone: String,
        @Field("verifyCode") verifyCode: String,
        @Field("deviceId") deviceId: String,
        @Query("channel") channel: Int
    ): BaseResponse<UserBean>


    /**
     * 海外手机号登录
     */
    @FormUrlEncoded
    @POST("/BBCC-BS-MEMBER-BASE/member/overseaslogin")
    suspend fun overseasLogin(
        @Field("phone") phone: String,
        @Field("areaCode") areaCode: String,
        @Field("verifyCode") verifyCode: String,
        @Field("deviceId") deviceId: String,
        @Query("channel") channel: Int
    ): BaseResponse<UserBean>

    /**
     * 账号密码
     */
    @FormUrlEncoded
    @POST("/BBCC-BS-MEMBER-BASE/member/login")
    suspend fun loginWithPassword(
        @Query("phone") phone: String,
        @Field("passWord") areaCode: String,
        @Query("channel") channel: Int
    ): BaseResponse<UserBean>

    /**
     * 海外账号密码
     */
    @FormUrlEncoded
    @POST("/BBCC-BS-MEMBER-BASE/member/overseas/passwordlogin")
    suspend fun overseasLoginWithPassword(
        @Query("phone") phone: String,
        @Field("passWord") passWord: String,
        @Query("areaCode") areaCode: String,
        @Header("deviceId") deviceId: String,
        @Query("channel") channel: Int
    ): BaseResponse<UserBean>

    /**
     * 微信授权登录
     */
    @POST("/BBCC-BS-MEMBER-BASE/member/wxlogin")
    suspend fun weChatLogin(
        @Query("accessToken") accessToken: String,
        @Query("wxOpenId") wxOpenId: String,
        @Query("phone") phone: String?,
        @Query("verifyCode") verifyCode: String?,
        @Query("channel") channel: Int?
    ): BaseResponse<UserBean>

    /**
     * 问题答案列表
     */
    @GET("BBCC-BS-MEMBER-BASE/memberinfo/info/basicquestion/answerlist")
    suspend fun getAlreadyQuestionList(
        @Query("caregiverUserId") caregiverUserId: String
    ): BaseResponse<List<QuestionUserInfo>>

    /**
     * 问题列表
     */
    @GET("BBCC-BS-MEMBER-BASE/memberinfo/info/basicquestion/list")
    suspend fun getQuestionList(
        @Query("id") id: Int,
        @Query("caregiverUserId") caregiverUserId: String
    ): BaseResponse<List<QuestionUserInfo>>

    // 刷新用户信息
    @GET( "BBCC-BS-MEMBER-BASE/memberinfo/info")
    suspend fun refreshUser(): BaseResponse<UserBean>

    // 刷新用户配置信息
    @GET( "BBCC-BS-MEMBER-BASE/memberinfo/info/behavior")
    suspend fun refreshUserConfig(): BaseResponse<UserConfig>

    /**
     * 是否填写基础信息
     */
    @GET("/BBCC-BS-MEMBER-BASE/memberinfo/info/check/basic")
    suspend fun checkUserBasisInfo(): BaseResponse<Boolean>

    /**
     * 保存问题列表
     * @param questionId     问题id
     * @param answer           答案
     * @param caregiverUserId  代理人id
     */
    @FormUrlEncoded
    @POST("BBCC-BS-MEMBER-BASE/memberinfo/info/basicquestion/answer")
    suspend fun answer(
        @Field("questionId") questionId: Int,
        @Field("answer") answer: String,
        @Query("caregiverUserId") caregiverUserId: String,
        @Query("source") source: Int
    ): BaseResponse<List<QuestionUserInfo>>

    /**
     * 用户的基本信息
     */
    @GET("BBCC-BS-MEMBER-BASE/memberinfo/info/check/basic")
    suspend fun getIsBaseData(): BaseResponse<Boolean>


    /**
     * 内容视频观看记录
     */
    @POST("BBCC-BS-UUP-COMMON/api/beautifulchest/addView/{beatifulchestId}")
    suspend fun addVideoCompleteAction(
        @Path("beatifulchestId") beatifulchestId: String
    ): BaseResponse<Any>

    /**
     * 刷新token
     */
    @GET("BBCC-BS-MEMBER-BASE/member/refreshToken")
    suspend fun refreshToken(@Header("deviceId") deviceId: String):BaseResponse<UserBean>

    /**
     * test
     */
    @GET("/BBCC-BS-MEMBER-BASE/code/query/demo")
    suspend fun sendSMSCode2(): BaseResponse<String>

/**
 * 根据邮箱或者手机号验证码登陆
 */
    @POST("/BBCC-BS-MEMBER-BASE/member/overseas/emailCodeLogin")
    suspend fun emailCodeLogin(
        @Body code: MemberEamilCodeAO
    ): BaseResponse<UserBean>

    /**
     * 根据邮箱或者手机号密码登录
     */
    @POST("/BBCC-BS-MEMBER-BASE/member/overseas/emailPasswordlogin")
    suspend fun emailPasswordlogin(
        @Body code: MemberEamilPasswordAO
    ): BaseResponse<UserBean>
}
